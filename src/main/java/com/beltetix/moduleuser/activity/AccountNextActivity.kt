/*
 * Final screen after account cancellation, with no presenter; the loading, error and finish hooks
 * are left empty. Both the back icon and the system back key close every activity tracked by
 * AppManager, clear stored preferences and start the login screen.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.widget.ImageView
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseActivity
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.manager.AppManager
import com.beltetix.moduleuser.R

@Route(path = ARouterConstant.AccountNextActivity)
class AccountNextActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_account_next
    }

    override fun isShowDialog(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            AppManager.getAppManager().finishAllActivity()
            SharedPreferenceUtils.clearInfo()
            JumpHelper.startLoginActivity()
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showNetError(errorMsg: String?) {
    }

    override fun finishActivity() {
    }

    /**
     * super is not called, so the default back handling is replaced entirely by the close-all,
     * clear and login sequence.
     */
    override fun onBackPressed() {
        AppManager.getAppManager().finishAllActivity()

        SharedPreferenceUtils.clearInfo()
        JumpHelper.startLoginActivity()
        finish()
    }
}
