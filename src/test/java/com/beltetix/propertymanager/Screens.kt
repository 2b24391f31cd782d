package com.beltetix.propertymanager

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
    SystemClock.sleep(1100)
    performClick()
    TestApp.idle()
}

/** A finger pulled down over [v]. */
fun View.pull() {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 600f, 0))
    TestApp.idle()
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The simple class name of the next screen the app started. */
fun nextScreen(): String? = TestApp.nextIntent()?.component?.className?.substringAfterLast('.')
