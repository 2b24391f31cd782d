/*
 * Shows the app version and three actions: back, account cancellation and logout. Cancellation
 * first asks AboutPresenter for the user's details, and getUserDetailSuccess picks the next screen
 * from the returned status. Logout asks for confirmation in a dialog, clears stored preferences
 * and opens the login screen.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.widget.ImageView
import android.widget.TextView
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.helper.DialogHelper
import com.beltetix.lib_common.helper.IDialogResultListener
import com.beltetix.lib_common.utils.CommonUtil
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.bean.GetUserDetailBean
import com.beltetix.moduleuser.contract.AboutContract
import com.beltetix.moduleuser.presenter.AboutPresenter

@Route(path = ARouterConstant.AboutActivity)
class AboutActivity : BaseMvpActivity<AboutPresenter>(), AboutContract.View {

    override fun getPresenter(): AboutPresenter {
        return AboutPresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_about
    }

    override fun init() {
        // The label is the fixed prefix plus whatever CommonUtil.getVersionCode returns, so a code
        // of 12 shows as 版本号：V12.
        findViewById<TextView>(R.id.tv_version).text = "版本号：V" + CommonUtil.getVersionCode(this)
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.rl_cancel_account).setOnClickListener {
            // Nothing navigates here; the decision waits until the presenter calls
            // getUserDetailSuccess.
            mPresenter?.onUserDetailInfo()
        }

        findViewById<TextView>(R.id.tv_out).setOnClickListener {
            DialogHelper.showAppExitDialog(supportFragmentManager, object : IDialogResultListener<String> {
                override fun onDataResult(result: String?) {
                    // Stored info is cleared before routing, so the login screen starts without
                    // the previously stored user data.
                    SharedPreferenceUtils.clearInfo()
                    JumpHelper.startLoginActivity()
                }
            }, true)
        }
    }

    override fun loadData() {
    }

    override fun getUserDetailSuccess(bean: GetUserDetailBean?) {
        // A null bean or null data does nothing, leaving the user on this screen.
        bean?.data?.let {
            // Status 3 or 2 opens AccountNextActivity; any other value, such as 1 or 0, opens
            // AccountCancelActivity.
            when (it.status) {
                3, -> {
                    JumpHelper.startAccountNextActivity()
                }
                2 -> {
                    JumpHelper.startAccountNextActivity()
                }
                else -> {
                    JumpHelper.startAccountCancelActivity()
                }
            }
        }
    }
}
