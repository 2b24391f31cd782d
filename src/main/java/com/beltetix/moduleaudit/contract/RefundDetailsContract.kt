/*
 * Declares the refund details and audit contract, reusing the payment types. The Model takes
 * PayDetailsParams or PayAuditParams and reports a String through StatusCallBack, and the View
 * receives AuditPayDetailsBean for details or BaseResBean after an audit. The Presenter loads
 * details by payId or audits with payId, isState and an optional reason.
 */
package com.beltetix.moduleaudit.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.PayAuditParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleaudit.bean.AuditPayDetailsBean

interface RefundDetailsContract {
    interface Model : IBaseModel {

        fun onAudit(params: PayAuditParams, callBack: StatusCallBack<String>)
        fun onGetRefundDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>)


    }

    interface View : IBaseView {
        fun getRefundDetailsSuccess(bean: AuditPayDetailsBean)
        fun auditSuccess(bean: BaseResBean)

    }

    interface Presenter : IBasePresenter {
        fun onGetRefundDetailsInfo(payId: Long)
        fun onAudit(payId: Long,isState: Boolean,reason: String?)

    }
}
