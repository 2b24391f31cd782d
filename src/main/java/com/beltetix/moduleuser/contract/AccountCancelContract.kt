/*
 * Defines the MVP contract for logging off. Presenter.onLogOutAccount takes no arguments, so it
 * builds the BaseParamBean the Model sends, and the View's logoutSuccess receives the nullable
 * response String.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.network.callback.StatusCallBack

interface AccountCancelContract {

    interface Model : IBaseModel {
        fun onLogOutAccount(params: BaseParamBean, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun logoutSuccess(response: String?)
    }

    interface Presenter : IBasePresenter {
        fun onLogOutAccount()
    }
}
