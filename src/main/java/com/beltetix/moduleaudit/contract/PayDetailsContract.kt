/*
 * Declares the payment details and audit contract, member for member the same as
 * ContractDetailsContract. The Presenter fetches details by payId or audits with payId, isState
 * and an optional reason. The Model takes PayDetailsParams or PayAuditParams and reports a String
 * through StatusCallBack, and the View receives AuditPayDetailsBean or BaseResBean.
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

interface PayDetailsContract {
    interface Model : IBaseModel {

        fun onAudit(params: PayAuditParams, callBack: StatusCallBack<String>)
        fun onGetPayDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>)


    }

    interface View : IBaseView {
        fun getPayDetailsSuccess(bean: AuditPayDetailsBean)
        fun auditSuccess(bean: BaseResBean)

    }

    interface Presenter : IBasePresenter {
        fun onGetPayDetailsInfo(payId: Long)
        fun onAudit(payId: Long,isState: Boolean,reason: String?)

    }
}
