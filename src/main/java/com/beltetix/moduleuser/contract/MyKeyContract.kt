/*
 * Defines the MVP contract for keys. It has a list query that takes no arguments and a single-key
 * query by device id. The Model sends a BaseParamBean or a KeyPasswordParams and reports a String
 * through StatusCallBack, and the View gets a MyKeyBean or a KeyPasswordBean.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.params.KeyPasswordParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.KeyPasswordBean

interface MyKeyContract {

    interface Model : IBaseModel {
        fun onMyKeyInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
        fun onSingleKeyInfo(params: KeyPasswordParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getKeySuccess(myKeyBean: MyKeyBean)
        fun getSingleKeySuccess(bean: KeyPasswordBean)
    }

    interface Presenter : IBasePresenter {
        fun onMyKeyInfo()
        /**
         * mDeviceId is a nullable String here, unlike the Long ids used in the device and message
         * contracts.
         */
        fun onSingleKeyInfo(mDeviceId: String?)
    }
}
