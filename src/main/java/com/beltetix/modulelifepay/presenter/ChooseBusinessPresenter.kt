/*
 * Looks up enterprises by name for the business picker. onGetBusinessInfo packs the stored mobile,
 * token, default building id and the search text into EnterpriseParams, hands them to a
 * ChooseBusinessModel, parses the JSON reply as EnterpriseInfoBean and passes it to the attached
 * view.
 */
package com.beltetix.modulelifepay.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulelifepay.bean.EnterpriseParams
import com.beltetix.modulelifepay.contract.ChooseBusinessContract
import com.beltetix.modulelifepay.model.ChooseBusinessModel

class ChooseBusinessPresenter : BasePresenter<ChooseBusinessContract.View>(), ChooseBusinessContract.Presenter {

    /**
     * Each read builds a fresh ChooseBusinessModel, so no model state carries over between
     * requests.
     */
    private val mModel: ChooseBusinessContract.Model
        get() = ChooseBusinessModel()

    companion object {
        fun create(): ChooseBusinessPresenter {
            return ChooseBusinessPresenter()
        }
    }

    override fun onGetBusinessInfo(searchStr: String) {
        val baseBean = EnterpriseParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        // The raw search text goes through unchanged; the presenter does no trimming or empty
        // check.
        baseBean.name = searchStr

        mModel.onGetBusinessInfo(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val enterpriseInfoBean: EnterpriseInfoBean =
                    JsonUtil.getResponseObject(response, EnterpriseInfoBean::class.java)
                mRootView.getBusinessSuccess(enterpriseInfoBean)
            }
        })
    }
}
