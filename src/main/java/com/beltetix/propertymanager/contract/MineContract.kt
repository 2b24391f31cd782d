/*
 * Contract for the profile screen's user details and version check. The Model requests both with
 * param beans and String callbacks, and the View receives GetUserDetailBean and VersionUpdateBean.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.VersionUpdateBean
import com.beltetix.lib_common.bean.params.VersionInfoParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.GetUserDetailBean

interface MineContract {
    interface View:IBaseView{
        fun getUserInfoSuccess(bean: GetUserDetailBean)
        /**
         * The View gets the whole VersionUpdateBean and decides for itself whether to report "up
         * to date" or start an update.
         */
        fun getVersionSuccess(bean: VersionUpdateBean)
    }
    interface Presenter:IBasePresenter{
        /**
         * Both calls take no arguments, so the Presenter builds VersionInfoParams or
         * BaseParamBean.
         */
        fun onVersionUpdate()
        fun onGetUserInfo()
    }
    interface Model:IBaseModel{
        fun onGetUserInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
        fun onVersionUpdate(params: VersionInfoParams, callBack: StatusCallBack<String>)
    }
}
