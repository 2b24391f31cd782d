/*
 * Defines how creating a visitor is split into three layers: the Presenter builds the request
 * parameters, the Model sends each request with a string callback, and the View receives the
 * parsed result. Each of the three operations appears once on every layer, so adding one means
 * changing Model, View and Presenter together.
 */
package com.beltetix.modulevisitor.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.VisitorInfoParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulevisitor.bean.VisitorInfoBean

/**
 * <pre>
 *      desc   : 创建访客 契约接口类
 *  </pre>
 */
interface VisitorInfoContract {

    interface Model : IBaseModel {

        fun onCreateVisitor(params: VisitorInfoParams, callBack: StatusCallBack<String>): Unit

        fun onGetEnterpriseInfo(params: BaseParamBean, callBack: StatusCallBack<String>): Unit

        fun onGetRoomInfo(params: BuildInfoParams, callBack: StatusCallBack<String>): Unit
    }

    interface View : IBaseView {
        /**
         * Receives the parsed creation response, which carries the enter and exit passwords.
         */
        fun createSuccess(bean: VisitorInfoBean): Unit

        fun getEnterpriseInfoSuccess(bean: EnterpriseInfoBean): Unit

        fun getRoomInfoSuccess(bean: BuildInfoBean): Unit
    }

    interface Presenter : IBasePresenter {

        fun onCreateVisitor(params: VisitorInfoParams): Unit

        fun onGetEnterpriseInfo(): Unit

        /**
         * The id is sent as the enterprise id of the room query.
         */
        fun onGetRoomInfo(id: Long): Unit
    }
}
