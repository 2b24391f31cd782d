/*
 * Contract for the main screen's background work: fetching launch ads, reporting when they are
 * shown and clicked, uploading unlock records and registering a push id. Model calls take param
 * beans and report through three different callback types. The View only hears about ad loading
 * and the push upload.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.UserUnlockBean
import com.beltetix.lib_common.bean.params.AdverClickParams
import com.beltetix.lib_common.bean.params.AdverShowParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.PushParams
import com.beltetix.lib_common.bean.params.UpUnlockParams
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack

interface MainContract {
    interface View:IBaseView{
        fun getAdverInfoSuccess(response: String?)
        fun getAdverInfoError()
        fun upPushSuccess(bean: BaseResBean)
    }
    interface Presenter:IBasePresenter{
        fun onGetLaunchAdv(params: LaunchAdverParams)
        fun onShowAdvInfo()
        fun onClickAdvInfo()
        /**
         * The Presenter accepts either one UserUnlockBean or a list of them, but the Model offers
         * only a single request that takes UpUnlockParams, so the list form has to be served
         * through that one request shape.
         */
        fun onUplockInfo(bean: UserUnlockBean)
        fun onUplockInfoList(bean: List<UserUnlockBean>)
        /**
         * The Presenter receives a bare id string, while the Model expects PushParams, so the id
         * has to be wrapped before the request is sent.
         */
        fun onUpPushInfo(id:String)
    }
    interface Model:IBaseModel{
        fun onGetLaunchAdv(param: LaunchAdverParams, callBack: MyAdverCallBack<String>)
        fun onShowAdvInfo(params: AdverShowParams, callBack:MyAdverOperateCallBack<String>)
        fun onClickAdvInfo(params: AdverClickParams, callBack:MyAdverOperateCallBack<String>)
        fun onUplockInfo(param:UpUnlockParams,callBack: StatusCallBack<String>)
        fun onUpPushInfo(params:PushParams,callBack: StatusCallBack<String>)
    }
}
