package com.beltetix.propertymanager

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import org.robolectric.shadows.ShadowToast

/** Small view steps shared by the app-shell tests. */
fun <T : View> Activity.v(id: Int): T = findViewById(id)

fun Activity.text(id: Int): String = v<TextView>(id).text.toString()

fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun View.tap() {
    performClick()
    TestApp.idle()
}

/** A tap on a view that ignores taps within a second of the last one (real clock). */
fun View.slowTap() {
    Thread.sleep(1100)
    tap()
}

/** A finger pulled down over [v]. */
fun View.pull() {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 600f, 0))
    TestApp.idle()
}

/** The text of the latest toast (utilcode's toasts carry it in their own view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The simple class name of the next screen the app started. */
fun nextScreen(): String? = TestApp.nextIntent()?.component?.className?.substringAfterLast('.')
