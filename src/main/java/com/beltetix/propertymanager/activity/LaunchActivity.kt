/*
 * Decides where the app goes at launch. A stored flag, which defaults to true, means the user
 * agreement has not been accepted yet, and in that case the agreement dialog is shown. Agreeing
 * stores false and moves on. Declining shows a second tip dialog, and declining that one finishes
 * the activity. Moving on opens the launch advert screen if an advert exists; otherwise it opens
 * the main screen when a token is stored and the login screen when it is not.
 */
package com.beltetix.propertymanager.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.utils.SharedPreferenceLauchUtils
import com.beltetix.lib_common.utils.manager.AppManager
import com.beltetix.lib_common.view.UserAgreementDialog
import com.beltetix.lib_common.view.UserAgreementTipDialog

@Suppress("PrivatePropertyName", "DEPRECATION")
class LaunchActivity : AppCompatActivity() {

    companion object {
        /** 是否第一次请求用户协议 */
        const val IS_AGREE_USER_PROTOCOL = "isAgreeUserProtocol"
    }
    /**
     * True means the agreement has not been accepted yet.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        // The default is true, so when nothing has been stored yet the agreement dialog is shown.
        isFirst = SharedPreferenceLauchUtils.getBoolean(this, "isAgreeUserProtocol", true)
        if (isFirst){
            showUserDialog()
        }else{
            jumpActivity()
        }
    }

    private fun showUserDialog() {
        val userAgreementDialog = UserAgreementDialog(this, object : UserAgreementDialog.OnButtonClickListener{
            override fun onClick(dialog: Dialog, agree: Boolean) {
                if (agree) {
                    SharedPreferenceLauchUtils.putBoolean(this@LaunchActivity, "isAgreeUserProtocol", false)
                    jumpActivity()
                }else{
                    showTipDialog()
                }
                // The dialog is dismissed after the chosen branch runs, so in the agree case the
                // next screen is started first.
                dialog.dismiss()
            }

        })

        userAgreementDialog.setOnKeyListener(object :DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Key code 84 is consumed and ignored. Any other key event finishes the activity
                // and returns false, so the dialog handles that key as usual.
                return if (keyCode == 84) {
                    true
                }else{
                    finish()
                    false
                }
            }

        })
        userAgreementDialog.show()
    }

    private fun showTipDialog() {
        val userAgreementTipDialog = UserAgreementTipDialog(this, object :UserAgreementTipDialog.OnButtonClickListener{
            override fun onClick(dialog: Dialog, agree: Boolean) {
                if (agree){
                    SharedPreferenceLauchUtils.putBoolean(this@LaunchActivity, "isAgreeUserProtocol", false)
                    jumpActivity()
                }else{
                    // Declining the tip dialog ends the launch screen without storing anything, so
                    // the agreement is shown again on the next launch.
                    finish()
                }
                dialog.dismiss()
            }

        })
        userAgreementTipDialog.setOnKeyListener(object :DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return if (keyCode == 84) {
                    true
                }else{
                    finish()
                    false
                }
            }

        })
        userAgreementTipDialog.show()
    }

    private fun jumpActivity() {
        val advBean = AdvHelper.queryPositionAdv(AdvHelper.LAUNCH_ADV_POSITION)
        // With no launch advert, the stored token decides the target: main screen when the token
        // is non-empty, login screen otherwise.
        if (advBean == null) {
            val cons = UserInfoCons.instance()
            if (!TextUtils.isEmpty(cons.sP_token)) {
                JumpHelper.startMainActivity()
            }else{
                JumpHelper.startLoginActivity()
            }
            // Only this branch finishes the activity; the advert branch does not call finish here.
            finish()
        }else{
            JumpHelper.startLauncherAdverActivity(true)
        }
    }
}
