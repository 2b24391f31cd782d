/*
 * Defines the MVP contract for querying and unbinding devices. The Presenter takes plain values: a
 * search name, page and state, or a device id. The Model takes DeviceParams or UnDeviceParams and
 * answers with a String through StatusCallBack, and the View gets a DeviceBean through one of four
 * success methods.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.DeviceParams
import com.beltetix.lib_common.bean.params.UnDeviceParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.DeviceBean

interface DeviceBindContract {

    interface Model : IBaseModel {
        fun onQueryDevice(param: DeviceParams, callBack: StatusCallBack<String>)
        fun onUnBindDevice(param: UnDeviceParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getDeviceInfoSuccess(bean: DeviceBean)
        fun loadDeviceInfoSuccess(bean: DeviceBean)
        fun refreshDeviceInfoSuccess(bean: DeviceBean)
        /**
         * Unbinding also reports a DeviceBean rather than a bare status.
         */
        fun unBindSuccess(bean: DeviceBean)
    }

    interface Presenter : IBasePresenter {
        fun onQueryDevice(searchName: String, page: Int, state: Int)
        fun onUnBindDevice(deviceId: Long)
    }
}
