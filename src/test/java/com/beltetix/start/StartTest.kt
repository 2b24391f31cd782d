/*
 * Covers LaunchActivity's first-run flow: the agreement dialog, the tip dialog after a refusal,
 * the agreement link, and where launch goes afterwards. Agreeing opens LoginActivity and is
 * remembered, so a later launch shows no dialog. Refusing twice finishes the screen. Once the user
 * has agreed, a stored token routes to MainActivity and a stored splash ad routes to
 * LauncherAdverActivity.
 */
package com.beltetix.start

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.beltetix.TestApp
import com.beltetix.lib_common.R
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.AdvDownLoadEntity
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.view.UserAgreementDialog
import com.beltetix.lib_common.view.UserAgreementTipDialog
import com.beltetix.propertymanager.MainActivity
import com.beltetix.propertymanager.activity.LaunchActivity
import com.beltetix.propertymanager.activity.LauncherAdverActivity
import com.beltetix.propertymanager.activity.LoginActivity
import com.beltetix.propertymanager.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = TestApp.setUp()

    /**
     * Builds and runs a new LaunchActivity through setup on each call, so repeated calls act like
     * repeated app starts.
     */
    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /**
     * The most recent dialog; after a tap it can be a different dialog than before.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the button [id] after checking that it reads [label]. */
    private fun click(dialog: Dialog, id: Int, label: String) {
        // Checks the label first, so a wrong button fails on its text rather than on what the
        // click does.
        assertEquals(label, dialog.findViewById<TextView>(id).text.toString())
        dialog.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Full class name of the next started activity, or null if none was started.
     */
    private fun started() = TestApp.nextIntent()?.component?.className

    @Test
    fun agreeingStoresTheAnswerAndOpensLogin() {
        launch()
        assertTrue(dialog() is UserAgreementDialog && dialog().isShowing)
        click(dialog(), R.id.tv_dialog_confirm, "同意")
        assertEquals(LoginActivity::class.java.name, started())
        // Forgets the first dialog, so the null below proves the second launch showed none.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun disagreeingTwiceClosesTheScreen() {
        val activity = launch()
        click(dialog(), R.id.tv_dialog_cancel, "不同意")
        // Refusing replaces the agreement dialog with a tip dialog that offers one more chance.
        assertTrue(dialog() is UserAgreementTipDialog)
        click(dialog(), R.id.tv_dialog_cancel, "不同意")
        assertTrue(activity.isFinishing)
        // The second refusal starts no activity.
        assertNull(started())
    }

    @Test
    fun agreeingInTheTipGoesOn() {
        launch()
        click(dialog(), R.id.tv_dialog_cancel, "不同意")
        click(dialog(), R.id.tv_dialog_confirm, "同意")
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        launch()
        val content = dialog().findViewById<TextView>(R.id.tv_dialog_content)
        val text = content.text as Spanned
        // Clicks the first clickable span in the dialog text, which opens the agreement page.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(content)
        val web = TestApp.next<WebViewActivity>()
        // The page receives its address through the web_url extra.
        assertTrue(web.intent.getStringExtra("web_url")!!.startsWith("http"))
    }

    @Test
    fun storedTokenOpensMainAndStoredSplashAdOpensTheAdScreen() {
        val activity = launch()
        click(dialog(), R.id.tv_dialog_confirm, "同意")
        assertEquals(LoginActivity::class.java.name, started())
        UserInfoCons.instance().sP_token = "token"
        launch()
        assertEquals(MainActivity::class.java.name, started())
        // A stored ad for position 20 makes the next launch go to the ad screen instead of
        // MainActivity.
        ObjectBox.get().boxFor(AdvDownLoadEntity::class.java).put(AdvDownLoadEntity(appPositionId = 20L))
        val withAd = launch()
        assertEquals(LauncherAdverActivity::class.java.name, started())
        // The launch that opened the ad screen is not finishing, while the first instance, which
        // went to LoginActivity, is.
        assertFalse(withAd.isFinishing)
        assertTrue(activity.isFinishing)
    }
}
