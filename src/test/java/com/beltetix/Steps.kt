/*
 * These functions drive screens the way a finger would under Robolectric. settle advances the main
 * looper two seconds so delayed posts run. find walks the visible view tree depth first. tap finds
 * a text or hint, climbs to the nearest clickable ancestor and clicks it between two settles.
 * popup reads the application's latest popup window, which pickRoom steps through, while pickDate
 * and tab drive a date dialog and a tab layout.
 */
package com.beltetix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.lib_common.R
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A user's steps on the list and picker screens, shared by the bill and repair tests. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

fun find(v: View, ok: (View) -> Boolean): View? {
    if (v.visibility == View.VISIBLE && ok(v)) return v
    // An invisible group is skipped with all its children, so hidden rows never match.
    if (v is ViewGroup && v.visibility == View.VISIBLE) for (i in 0 until v.childCount) find(v.getChildAt(i), ok)?.let { return it }
    return null
}

private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

/** Taps the shown text (or hint) [text], or the row holding it, as a finger would. */
fun tap(root: View, text: String) {
    settle()
    var v = find(root) { it is TextView && (it.text.toString() == text || it.text.isEmpty() && it.hint?.toString() == text) }
        ?: throw AssertionError("no \"$text\" in " + texts(root))
    // Climbing stops below a RecyclerView, so a plain text inside a row clicks its row and never
    // the whole list.
    while (!v.isClickable && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
    v.performClick()
    settle()
}

fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

/** Walks the building picker down to [room]. */
fun pickRoom(room: String) {
    tap(popup(), "星河科技园A座")
    // A room name starting with 1 is looked for on floor 1层, and every other room on 2层.
    tap(popup(), if (room.startsWith("1")) "1层" else "2层")
    tap(popup(), room)
}

fun pickDate(a: Activity, field: Int, y: Int, m: Int, d: Int) {
    a.findViewById<View>(field).performClick()
    val box = ShadowDialog.getLatestDialog().window!!.decorView
    (find(box) { it is DatePicker } as DatePicker).updateDate(y, m, d)
    box.findViewById<View>(R.id.tv_sure).performClick()
    settle()
}

fun tab(a: Activity, label: String) {
    val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == label }.select()
    settle()
}
