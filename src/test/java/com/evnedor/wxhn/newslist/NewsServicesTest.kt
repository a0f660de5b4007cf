/*
 * Calls the news service and the list service the way their callers do, through VocServiceLoader,
 * and checks the answers they get from the test's server. Replies arrive on other threads. The
 * observer puts each success or failure into answers, and ids waits up to ten seconds for the next
 * one, so each request is followed by exactly one read. The first test also covers the news cache
 * in shared preferences, the Rx subscription and the homepage fragment. The second test acts on a
 * list already shown in an activity.
 */
package com.evnedor.wxhn.newslist

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerFragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.NewsServerRule
import testsupport.awaitUntil
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The news service and the list service, found through VocServiceLoader as their callers find them. */
@RunWith(RobolectricTestRunner::class)
class NewsServicesTest {
    @get:Rule val server = NewsServerRule()

    /**
     * Holds at most four replies; put blocks if more than that pile up unread.
     */
    private val answers = ArrayBlockingQueue<Any>(4)
    private val observer = object : MvvmNetworkObserver<BaseBean>() {
        override fun onSuccess(t: BaseBean, isFromCache: Boolean) { answers.put(t) }
        override fun onFailure(e: ResponseThrowable) { answers.put(e) }
    }

    /**
     * Casts the next reply to NewsListBean, so a failure reply here ends the test with a cast
     * error, and so does a reply still missing after ten seconds.
     */
    private fun ids() = (answers.poll(10, TimeUnit.SECONDS) as NewsListBean).data.data.map { it.ID }

    @Test
    fun newsServiceAsksTheServer() {
        val news = VocServiceLoader.load(INewsService::class.java)!!
        // Set before requestNews, because the reply is cached under this key in
        // news_service_cache.
        news.setCacheKey("home")
        news.requestNews("home", "3", "10", observer) // the last page of the home column
        assertEquals(listOf("n5", "n6"), ids())
        val cached = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("news_service_cache", 0)
        // The cache is written after the reply has been delivered, so it is polled for.
        awaitUntil { cached.getString("home", null) != null }
        news.requestColumnData("430100", "1", "10", observer)
        assertEquals(listOf("c1"), ids())
        news.requestVideos("home", "1", "10", observer)
        assertEquals(listOf("g1"), ids())
        news.requestNews("nosuchcolumn", "1", "10", observer)
        // An unknown column comes back through onFailure, with 404 as its code.
        assertEquals(404, (answers.poll(10, TimeUnit.SECONDS) as ResponseThrowable).code)

        VocServiceLoader.load(INewsListFragmentService::class.java)!!.clearCache()
        // clearCache on the list service removes the key the news service wrote, and the removal
        // takes effect at once.
        assertNull(cached.getString("home", null))

        // The subscription path takes a plain Rx Observer rather than the MVVM one, and only
        // onNext is recorded.
        val subscribed = ArrayBlockingQueue<BaseBean>(2)
        val beans = object : Observer<BaseBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseBean) { subscribed.put(t) }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        news.subscribeNews("n1", beans)
        assertEquals(1, subscribed.poll(10, TimeUnit.SECONDS)!!.oldStateCode)
        news.subscribeNews("zz", beans)
        // An unknown id still arrives through onNext, carrying a message rather than an error.
        assertEquals("no such news", subscribed.poll(10, TimeUnit.SECONDS)!!.message)

        news.initHomepage(ApplicationProvider.getApplicationContext())
        // initHomepage builds the homepage fragment, whose NewsListParams are stored as a
        // Serializable argument under PARAMS, here for the home column.
        val params = news.fragment!!.requireArguments().getSerializable(NewsListWithBannerFragment.PARAMS) as NewsListParams
        assertEquals("home", params.classId)
    }

    @Test
    fun listServiceActsOnTheListsShown() {
        val service = VocServiceLoader.load(INewsListFragmentService::class.java)!!
        val list = service.newNewsListFragment("Wenzheng", NewsListStringType.NORMAL.value, null, 0, "wenzheng",
            true, true, 1, false, null, null) as NewsListWithBannerFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // The plain list fragment shows all seven wenzheng items.
        awaitUntil { list.adapter.itemCount == 7 }
        // updateTitle finds the shown list by its type and changes its title view.
        service.updateTitle("Questions", NewsListStringType.NORMAL.value)
        assertEquals("Questions", list.titleView.text.toString())

        list.adapter.setData(emptyList())
        // The adapter is emptied first, so the seven rows can only come back if reload asks the
        // server again.
        service.reload()
        awaitUntil { list.adapter.itemCount == 7 }

        val topic = Zhuanti_data().apply { ID = "z1"; Title = "In the topic" }
        val rows = service.convertTopicData(listOf(topic), "topic9")
        // Each topic entry becomes a NoPictureViewModel tagged with the given topic id.
        assertEquals("topic9", (rows.single() as NoPictureViewModel).zhuanti_id)
        val adapter = service.createAdapterWithTitle(rows, "Related") as BaseNewsListRecyclerViewAdapter
        // createAdapterWithTitle puts one title row first and then the given rows, which have no
        // itemTitle.
        assertEquals(listOf("Related", null), adapter.dataList.map { (it as? TitleLabelViewModel)?.itemTitle })
    }
}
