/*
 * Runs the login screen as a user would. A malformed phone is refused with a toast. A valid phone
 * asks for a code once the tip dialog is confirmed. A wrong code shows the server's message. The
 * right code opens MainActivity and stores the token, name, user type and default building in
 * UserInfoCons. The helpers go in the order askCode, confirmTip, commit, and the test reads the
 * server's code only after the tip is confirmed.
 */
package com.beltetix.propertymanager

import android.app.Dialog
import com.beltetix.TestApp
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.propertymanager.activity.LoginActivity
import com.beltetix.stubs.server.PropertyServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = TestApp.setUp()

    private fun LoginActivity.askCode(phone: String) {
        v<android.widget.EditText>(R.id.edit_login_phone).setText(phone)
        v<android.view.View>(R.id.tv_code).tap()
    }

    private fun LoginActivity.confirmTip() {
        // The most recent dialog Robolectric recorded, here the tip shown by the code request.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.tv_dialog_confirm).tap()
    }

    private fun LoginActivity.commit(code: String) {
        v<android.widget.EditText>(R.id.edit_login_code).setText(code)
        // slowTap is needed because the commit button ignores a tap within a second of the last
        // one, and the wrong-code and right-code attempts come close together.
        v<android.view.View>(R.id.btn_commit).slowTap()
    }

    @Test
    fun codeThenLoginStoresUserAndOpensMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.askCode("12345")
        assertEquals("手机号码不正确，请重新输入", lastToast())

        val mobile = "13800000002"
        login.askCode(mobile)
        login.confirmTip()
        assertNotNull(PropertyServer.lastCode(mobile))
        // Chooses a code sure to be wrong: "111111" if the server issued "000000", otherwise
        // "000000".
        login.commit(if (PropertyServer.lastCode(mobile) == "000000") "111111" else "000000")
        assertEquals("验证码错误", lastToast())

        // A fresh code is requested before the real attempt.
        login.askCode(mobile)
        login.confirmTip()
        login.commit(PropertyServer.lastCode(mobile))
        assertEquals("MainActivity", nextScreen())
        val cons = UserInfoCons.instance()
        assertEquals(PropertyServer.token(mobile), cons.sP_token)
        assertEquals("钱二", cons.sP_userName)
        assertEquals(2, cons.sP_keyUserType)
        assertEquals(1L, cons.sP_defaultBuildingId)
    }
}
