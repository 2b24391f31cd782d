/*
 * Contract for fetching launch advertisement info. The Presenter hands LaunchAdverParams to the
 * Model, whose MyAdverCallBack yields a String that reaches the View as a String through
 * getAdverInfoSuccess.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.network.callback.MyAdverCallBack

interface LaunchContract {
    interface View:IBaseView{
        fun getAdverInfoSuccess(response:String)
        /**
         * The error callback carries no message or code.
         */
        fun getAdverInfoError()
    }
    interface Presenter:IBasePresenter{
        fun onGetAdverLauncherInfo(params: LaunchAdverParams)
    }
    interface Model:IBaseModel{
        fun onGetAdverLauncherInfo(params: LaunchAdverParams,callBack:MyAdverCallBack<String>)
    }
}
