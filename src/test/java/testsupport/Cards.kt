/*
 * These helpers support card tests. Pages.route or routePages makes ARouter open the Pages
 * activities; a test then clicks a card it finds through findAll or semanticsNodes, and opened
 * waits for the resulting activity start and checks its target class. showColumn builds the news
 * list through the list service, hosts it in a FragmentActivity and waits until every row is bound
 * and on screen. Views are walked depth first, each parent before its children, and semanticsNodes
 * reads each Compose root's unmerged tree in the same order.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Stand-ins for the pages of other modules that the cards open. */
object Pages {
    class Detail : Activity()
    class Zhuanti : Activity()
    class VideoDetail : Activity()
    class Channel : Activity()
    class Column : Activity()
    class Witness : Activity()
    class Web : Activity()

    /**
     * routePages takes each group from the path's first segment, so /video/ben/detail is
     * registered in group video.
     */
    fun route() = routePages(mapOf("/xhnnews/detail" to Detail::class.java, "/xhnnews/zhuanti" to Zhuanti::class.java,
        "/video/ben/detail" to VideoDetail::class.java, "/xhnnews/channel" to Channel::class.java,
        "/xhnnews/cloumn/first" to Column::class.java, "/video/witness/detail" to Witness::class.java,
        "/social_sdk_library/web" to Web::class.java))
}

/** Sends each route to its stand-in page. */
fun routePages(pages: Map<String, Class<out Activity>>) = pages.forEach { (path, page) ->
    val group = path.substring(1, path.indexOf('/', 1))
    ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, 0) }
}

/** The next page opened, checked to be [page]. */
fun opened(page: Class<out Activity>): Intent {
    var intent: Intent? = null
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    // nextStartedActivity removes the start it returns, so each call of opened sees a given page
    // start only once.
    awaitUntil(30) { shadowOf(app).nextStartedActivity?.also { intent = it } != null } // ARouter's first page waits for its interceptors
    // The class names are compared because the intent holds only a component name. If no start
    // came within 30 s, awaitUntil has already thrown before this line.
    assertEquals(page.name, intent!!.component!!.className)
    return intent!!
}

/** The news list of column [classId], made by the list service, with all its rows laid out. */
fun showColumn(classId: String, rows: Int): NewsListWithBannerFragment {
    // The !! throws when no implementation of the service is registered, and the cast throws if
    // the service returns another fragment type.
    val list = VocServiceLoader.load(INewsListFragmentService::class.java)!!
        .newNewsListFragment("Cards", "normal", null, 0, classId, true, false, 1, false, null, null) as NewsListWithBannerFragment
    // commitNow attaches the fragment synchronously, so its view exists before the wait below
    // starts.
    Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
    // The list is ready only when the adapter holds exactly rows items and that many are on
    // screen. A different count, or more rows than fit on screen, times out after 20 s.
    awaitUntil(20) { list.adapter.itemCount == rows && list.recyclerView.childCount == rows }
    list.requireView().rootView.dispatchWindowVisibilityChanged(View.VISIBLE) // the host leaves the window's views gone
    return list
}

/** The views under [view] (itself included) of type [T]. */
inline fun <reified T : View> findAll(view: View): List<T> = allViews(view).filterIsInstance<T>()

/**
 * The walk is depth first with the parent first, so a layout holding A and then B gives the
 * layout, then A's subtree, then B's subtree.
 */
fun allViews(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

/** The Compose semantics nodes (unmerged) under [view]. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // Each Compose root contributes its whole tree, and the trees follow the order the roots have
    // in the view tree.
    return allViews(view).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/**
 * This is null when the node carries no test tag.
 */
fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

fun SemanticsNode.click() {
    // The walk starts at this node itself and climbs until parent is null. first throws
    // NoSuchElementException when no node on the way takes clicks, and the !! throws when the
    // action has no lambda.
    generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
