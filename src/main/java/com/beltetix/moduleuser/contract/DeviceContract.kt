/*
 * Defines the MVP contract for binding a device. The Model sends a BindDeviceParams and reports a
 * String, and the View's bindDeviceSuccess carries no data.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.BindDeviceParams
import com.beltetix.lib_common.network.callback.StatusCallBack

interface DeviceContract {
    interface Model : IBaseModel {
        fun onBindDeviceInfo(params: BindDeviceParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun bindDeviceSuccess()
    }

    interface Presenter : IBasePresenter {
        /**
         * The types don't fix the count or order of the arguments, so callers and the
         * implementation must agree on positions.
         */
        fun onBindDeviceInfo(vararg param: String?)
    }
}
