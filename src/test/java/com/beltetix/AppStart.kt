package com.beltetix

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltetix.propertymanager.activity.LaunchActivity
import com.beltetix.stubs.server.StandIns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): the stand-in servers on their default ports, then MyApplication from the manifest and
 * the launcher activity under Robolectric; each screen the app starts is handed on, and what it shows is printed.
 * Run with -Dtest=AppStart; not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        StandIns.main(arrayOf())
        var activity: Activity? = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var shown = 0
        while (activity != null && shown++ < 10) {
            TestApp.idle()
            show(activity)
            val intent = TestApp.nextIntent() ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
    }

    private fun show(activity: Activity) {
        println("== screen: ${activity.javaClass.name}  title: ${activity.title}")
        println("   texts: " + texts(activity.window.decorView).joinToString(" | "))
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) println("   dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
