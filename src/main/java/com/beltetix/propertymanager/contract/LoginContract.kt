/*
 * Contract for login with a phone number and a code, in two steps. getCodeFromNet requests a code
 * for the phone number, then getLoginFromNet sends the phone and the code. The Model takes
 * CodeParams and LoginParams with String callbacks, and only a successful login reaches the View,
 * as a LoginBean.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.CodeParams
import com.beltetix.lib_common.bean.params.LoginParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.propertymanager.bean.LoginBean

interface LoginContract {
    interface View:IBaseView{
        fun loginSuccess(bean:LoginBean)
    }
    interface Presenter:IBasePresenter{
        fun getCodeFromNet(userPhone:String?)
        fun getLoginFromNet(userPhone: String, code: String)
    }
    interface Model:IBaseModel{
        fun getCodeFromNet(params: CodeParams, callBack: StatusCallBack<String>)
        fun getLoginFromNet(params:LoginParams,callBack: StatusCallBack<String>)
    }
}
