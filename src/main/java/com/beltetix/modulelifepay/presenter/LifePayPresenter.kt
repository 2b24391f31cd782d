/*
 * Feeds the life-pay list screen with three lookups: a paged payment-record query with optional
 * filters, the building info, and the list of payment types. Each builds its parameter bean from
 * the credentials stored in UserInfoCons, sends it through a newly built LifePayModel and parses
 * the JSON reply into a bean for the view. None of these requests shows a loader, and none depends
 * on another having run first.
 */
package com.beltetix.modulelifepay.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.contract.LifePayContract
import com.beltetix.modulelifepay.model.LifePayModel

class LifePayPresenter : BasePresenter<LifePayContract.View>(), LifePayContract.Presenter {

    /**
     * A fresh LifePayModel is constructed on every access.
     */
    private val mModel: LifePayContract.Model
        get() = LifePayModel()

    companion object {
        fun create(): LifePayPresenter {
            return LifePayPresenter()
        }
    }

    /**
     * state, buildId and typeList are nullable filters copied straight into LivePayParams; a null
     * is set as null rather than skipped by this code.
     */
    override fun onPayRecordInfo(page: Int, state: Short?, buildId: Long?, typeList: List<Short>?) {
        val baseBean = LivePayParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        // Page size is fixed at 10 and page is sent unchanged as startPage, so page 3 requests
        // startPage 3 with a page size of 10.
        baseBean.pageSize = 10
        baseBean.startPage = page
        baseBean.status = state
        baseBean.paymentTypeList = typeList
        baseBean.buildingStructureId = buildId

        mModel.onPayRecordInfo(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val payRecordBean: PayRecordBean =
                    JsonUtil.getResponseObject(response, PayRecordBean::class.java)
                // Page 0 goes to getPayRecordSuccess; any other page, negative values included,
                // goes to loadPayRecordSuccess.
                if (page == 0) {
                    mRootView.getPayRecordSuccess(payRecordBean)
                } else {
                    mRootView.loadPayRecordSuccess(payRecordBean)
                }
            }
        })
    }

    override fun onGetBuildInfo(isFirst: Boolean) {
        val baseBean = BuildInfoParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        // Only this request adds enterpriseId, and showAllItem is always true.
        baseBean.enterpriseId = cons.sP_enterpriseId
        baseBean.showAllItem = true

        mModel.onGetBuildInfo(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val buildInfoBean: BuildInfoBean =
                    JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                // isFirst is never sent to the server; it is only echoed back to the view together
                // with the result.
                mRootView.getBuildInfoSuccess(buildInfoBean, isFirst)
            }
        })
    }

    override fun onPaymentType() {
        // The payment-type request carries only the three shared fields of BaseParamBean.
        val baseBean = BaseParamBean()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId

        mModel.onPaymentType(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val buildInfoBean: PaymentTypeBean =
                    JsonUtil.getResponseObject(response, PaymentTypeBean::class.java)
                mRootView.getPaymentTypeSuccess(buildInfoBean)
            }
        })

    }
}
