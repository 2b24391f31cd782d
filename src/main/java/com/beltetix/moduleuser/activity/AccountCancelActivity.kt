/*
 * Confirms account cancellation. The next button asks AccountCancelPresenter to log the account
 * out, and the presenter answers through logoutSuccess or showNetError. On success the user moves
 * to AccountNextActivity and this screen closes.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.widget.Button
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.contract.AccountCancelContract
import com.beltetix.moduleuser.presenter.AccountCancelPresenter

@Route(path = ARouterConstant.AccountCancelActivity)
class AccountCancelActivity : BaseMvpActivity<AccountCancelPresenter>(), AccountCancelContract.View {

    override fun getPresenter(): AccountCancelPresenter {
        return AccountCancelPresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_account_cancel
    }


    override fun init() {

    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            mPresenter?.onLogOutAccount() //注销账号
        }

    }

    override fun loadData() {
    }

    override fun logoutSuccess(response: String?) {
        JumpHelper.startAccountNextActivity()
        // Finishing here means back cannot return to the confirmation screen once the account is
        // cancelled.
        finish()
    }

    override fun showNetError(errorMsg: String?) {
        // The base handling runs first, then the message is shown as a short toast; a null message
        // is passed along as is.
        super.showNetError(errorMsg)
        ToastUtils.showShort(errorMsg)
    }

}
