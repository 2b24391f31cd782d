/*
 * On the Mine tab, shows the user's name and masked phone and checks what each row opens. The
 * agreement opens in WebViewActivity with its title and loaded URL, the version row shows a
 * dialog, and the about and feedback rows open AboutActivity and UserFeedBackActivity.
 */
package com.beltetix.propertymanager

import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import com.beltetix.TestApp
import com.beltetix.propertymanager.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @Before
    fun setUp() = TestApp.setUp()

    @Test
    fun mineTabShowsUserAndOpensItsPages() {
        val main = TestApp.login("13800000002") as MainActivity
        main.v<RadioButton>(R.id.rb_mine).tap()
        assertEquals("钱二", main.text(R.id.tv_user_name))
        // The phone keeps its first three and last four digits, and the middle four are masked.
        assertEquals("138****0002", main.text(R.id.tv_user_phone))

        main.v<View>(R.id.tv_user_agreement).tap()
        val web = TestApp.next<WebViewActivity>()
        assertEquals("用户协议", web.text(R.id.tv_title))
        // Robolectric's WebView shadow records the last URL loaded, so no page is actually
        // fetched.
        assertEquals("http://www.property.example/user.html", shadowOf(web.v<WebView>(R.id.web_view)).lastLoadedUrl)

        main.v<View>(R.id.tv_version_up).tap()
        // The version row shows an AlertDialog instead of starting a screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        main.v<View>(R.id.tv_about).tap()
        assertEquals("AboutActivity", nextScreen())
        main.v<View>(R.id.tv_user_back).tap()
        assertEquals("UserFeedBackActivity", nextScreen())
    }
}
