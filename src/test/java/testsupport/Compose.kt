/*
 * These helpers drive an activity's Compose screen. root finds the first Compose host in the decor
 * view, descendants flattens its unmerged semantics tree, and the finders, clicks, text input and
 * touches all work on that flat list. Clicks and text input call semantics actions directly, while
 * touch sends a MotionEvent after laying the screen out, so the node's bounds are current.
 */
package testsupport

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * The search is depth first and the first Compose root found wins. A Compose root's own children
 * are not searched further.
 */
private fun root(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

/** The Compose semantics nodes under [node], itself first, in the order the screen holds them. */
fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }

/** Every semantics node of the activity's Compose screen. */
fun composeNodes(activity: Activity): List<SemanticsNode> =
    root(activity.window.decorView)?.let { descendants(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

/**
 * Several text parts are joined with ", ", so a node holding A and B gives "A, B".
 */
fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/** The texts on the screen. */
fun composeTexts(activity: Activity): List<String> = composeNodes(activity).mapNotNull { it.text() }

/**
 * The match is exact, against the joined text. first throws NoSuchElementException when no node
 * has that text.
 */
fun nodeWithText(activity: Activity, text: String): SemanticsNode = composeNodes(activity).first { it.text() == text }

fun SemanticsNode.isClickable() = SemanticsActions.OnClick in config

/** Clicks the node, or the nearest node around it that takes clicks. */
fun click(node: SemanticsNode) {
    var target: SemanticsNode? = node
    // The walk starts at the node itself, so a clickable node is clicked directly. Reaching the
    // root without finding one leaves target null, and the !! below then throws.
    while (target != null && !target.isClickable()) target = target.parent
    target!!.config[SemanticsActions.OnClick].action!!.invoke()
}

fun clickText(activity: Activity, text: String) = click(nodeWithText(activity, text))

/** The clickable node just before (negative [offset]) or after the (first) text field. */
fun besideTextField(activity: Activity, offset: Int): SemanticsNode = composeNodes(activity).let { nodes ->
    val field = nodes.indexOfFirst { SemanticsActions.SetText in it.config }
    if (offset < 0) nodes.subList(0, field).last { it.isClickable() }
    else nodes.subList(field + 1, nodes.size).first { it.isClickable() }
}

/** Types [text] into the (first) text field. */
fun typeText(activity: Activity, text: String) {
    // SetText replaces the field's whole text in one action instead of entering it key by key.
    composeNodes(activity).first { SemanticsActions.SetText in it.config }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Sends a touch [action] at [node]'s centre, moved by [dy] pixels, to the Compose view. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun touch(activity: Activity, node: SemanticsNode, action: Int, dy: Float = 0f) {
    val root = root(activity.window.decorView)!!
    // The screen is laid out first, so boundsInRoot reflects it before the event is aimed.
    root.measureAndLayoutForTest()
    val centre = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    // Down time and event time are the same and metaState is 0. dy shifts only y, so a DOWN, then
    // a MOVE with dy, then an UP give a vertical drag.
    val event = MotionEvent.obtain(time, time, action, centre.x, centre.y + dy, 0)
    (root as View).dispatchTouchEvent(event)
    // recycle hands the event back to the pool after dispatch, so it must not be used after this
    // line.
    event.recycle()
}

/**
 * Lays the activity's Compose screen out: the host draws no frames, so a change that only a draw
 * would lay out (a pager's new page, a lazy list's new items) waits for this.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun layOut(activity: Activity) = root(activity.window.decorView)?.measureAndLayoutForTest()
