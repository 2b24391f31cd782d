/*
 * Presenter for logging in by phone and code. One request asks the server for a code. The other
 * logs in with the phone and code and gives the parsed LoginBean to the view. Failures of either
 * request reach the view through showNetError.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.CodeParams
import com.beltetix.lib_common.bean.params.LoginParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.propertymanager.bean.LoginBean
import com.beltetix.propertymanager.contract.LoginContract
import com.beltetix.propertymanager.model.LoginModel

/**
 * 功能描述:登录Presenter
 */
class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    private var mModel: LoginContract.Model? = LoginModel()
    companion object {
        fun create(): LoginPresenter {
            return LoginPresenter()
        }
    }

    override fun getCodeFromNet(userPhone: String?) {
        val codeParams = CodeParams()
        codeParams.mobile = userPhone
        // The current time in milliseconds, as a decimal string.
        codeParams.timestamp = System.currentTimeMillis().toString()
        mModel?.getCodeFromNet(codeParams, object : StatusCallBack<String>() {
            // A successful code request is not reported; only errors reach the view.
            override fun onSimpleResponse(response: String) {}

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }

    override fun getLoginFromNet(userPhone: String, code: String) {
        // mRootView is used without ?. here and in onComplete, so the view must stay attached
        // until the request ends. The loading shown here is hidden in onComplete.
        mRootView.showLoading()
        val loginParams = LoginParams()
        loginParams.mobile = userPhone
        loginParams.code = code
        mModel?.getLoginFromNet(loginParams, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                // The cast throws if the parsed result is null or not a LoginBean.
                val loginBean = JsonUtil.getResponseObject(response, LoginBean::class.java) as LoginBean
                mRootView?.loginSuccess(loginBean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }
}
