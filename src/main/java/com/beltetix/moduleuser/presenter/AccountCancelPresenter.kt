/*
 * Sends the account-cancellation request. onLogOutAccount shows a loading indicator, then posts
 * the stored token and mobile through AccountCancelModel. It forwards either the raw response
 * string or the error text to the view. The indicator is hidden in onComplete, not in the success
 * or error branches.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.contract.AccountCancelContract
import com.beltetix.moduleuser.model.AccountCancelModel

class AccountCancelPresenter : BasePresenter<AccountCancelContract.View>(), AccountCancelContract.Presenter{
    private var mModel: AccountCancelContract.Model? = AccountCancelModel()
    companion object{
        fun create(): AccountCancelPresenter {
            return AccountCancelPresenter()
        }
    }

    override fun onLogOutAccount() {
        mRootView.showLoading()
        val baseParamBean = BaseParamBean()
        //请求参数
        baseParamBean.token = UserInfoCons.instance().sP_token
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        mModel?.onLogOutAccount(baseParamBean,object : StatusCallBack<String>(){
            // Hiding the indicator here, rather than in both branches below, keeps one place that
            // undoes the showLoading call at the start of onLogOutAccount.
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            // The response is not parsed; the view receives the raw response text.
            override fun onSimpleResponse(response: String) {
                mRootView?.logoutSuccess(response)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }

}
