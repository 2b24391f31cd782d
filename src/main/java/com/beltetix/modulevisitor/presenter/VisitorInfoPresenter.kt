/*
 * Drives visitor creation and the two lookups used alongside it, enterprise info and room info.
 * The two lookups fill mobile, token and default building id from the UserInfoCons singleton,
 * while creation sends the caller's params as given. Each request goes to a fresh
 * VisitorInfoModel, and onSimpleResponse parses the string with JsonUtil into the bean the View
 * expects. Only creation shows a loading state, and the inherited mRootView is used without a
 * check, so a view must be set before any method runs.
 */
package com.beltetix.modulevisitor.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.VisitorInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulevisitor.bean.VisitorInfoBean
import com.beltetix.modulevisitor.contract.VisitorInfoContract
import com.beltetix.modulevisitor.model.VisitorInfoModel

/**
 * <pre>
 *      desc   : 创建访客
 *  </pre>
 */
class VisitorInfoPresenter : BasePresenter<VisitorInfoContract.View>(), VisitorInfoContract.Presenter {

    /**
     * A new model is built on every call, which works because VisitorInfoModel has no fields.
     */
    private fun getMModel(): VisitorInfoContract.Model = VisitorInfoModel()

    override fun onCreateVisitor(params: VisitorInfoParams): Unit {
        // Loading is shown before the request and hidden in onComplete, so the two calls must stay
        // paired.
        mRootView.showLoading()

        getMModel().onCreateVisitor(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                mRootView.createSuccess(JsonUtil.getResponseObject(response, VisitorInfoBean::class.java))
            }

            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }
        })
    }

    override fun onGetEnterpriseInfo(): Unit {
        getMModel().onGetEnterpriseInfo(
            BaseParamBean().apply {
                mobile = UserInfoCons.instance().sP_mobile
                token = UserInfoCons.instance().sP_token
                buildingId = UserInfoCons.instance().sP_defaultBuildingId
            },
            object : StatusCallBack<String>() {
                override fun onSimpleResponse(response: String) {
                    // Only the success path is handled here; this callback touches neither a
                    // loading nor an error view.
                    mRootView.getEnterpriseInfoSuccess(JsonUtil.getResponseObject(response, EnterpriseInfoBean::class.java))
                }
            })
    }

    override fun onGetRoomInfo(id: Long): Unit {
        getMModel().onGetRoomInfo(
            BuildInfoParams().apply {
                mobile = UserInfoCons.instance().sP_mobile
                token = UserInfoCons.instance().sP_token
                buildingId = UserInfoCons.instance().sP_defaultBuildingId
                // The caller's id becomes enterpriseId and is sent together with showAllItem set
                // to false.
                enterpriseId = id
                showAllItem = false
            },
            object : StatusCallBack<String>() {
                override fun onSimpleResponse(response: String) {
                    mRootView.getRoomInfoSuccess(JsonUtil.getResponseObject(response, BuildInfoBean::class.java))
                }
            })
    }

    companion object {
        /**
         * 获取 Presenter 对象
         */
        fun create(): VisitorInfoPresenter = VisitorInfoPresenter()
    }
}
