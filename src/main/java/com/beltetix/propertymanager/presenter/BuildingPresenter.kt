/*
 * Presenter for choosing a building. It queries buildings filtered by a name and switches the
 * user's default building. Each request takes mobile and token from the stored UserInfoCons
 * session, and each parsed response is passed to the view. Query failures go to getBuildInfoError;
 * switch failures go to showNetError.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.propertymanager.contract.BuildingContract
import com.beltetix.propertymanager.model.BuildingModel

/**
 * 功能描述:选择楼宇Presenter
 */
class BuildingPresenter : BasePresenter<BuildingContract.View>(), BuildingContract.Presenter {
    /**
     * Nullable, but assigned at construction. The ?. calls would skip the request if it were ever
     * null.
     */
    private var mModel: BuildingContract.Model? = BuildingModel()
    companion object {
        // Factory equivalent to the plain constructor.
        fun create(): BuildingPresenter {
            return BuildingPresenter()
        }
    }

    override fun queryBuildInfo(mSchoolName: String?) {
        val buildParams = BuildParams()
        buildParams.mobile = UserInfoCons.instance().sP_mobile
        buildParams.token = UserInfoCons.instance().sP_token
        // The current default building id is sent alongside the name filter.
        buildParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        buildParams.name = mSchoolName
        mModel?.queryBuildInfo(buildParams, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                // The cast throws if JsonUtil returns null or an object of another type.
                val buildBean = JsonUtil.getResponseObject(response, BuildBean::class.java) as BuildBean
                mRootView?.getBuildInfoSuccess(buildBean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.getBuildInfoError(errorLog)
            }
        })
    }

    override fun changeDefaultBuilding(buildingId: Long) {
        // mRootView is used without ?. here and in onComplete, so the view must be attached both
        // now and when the request completes.
        mRootView.showLoading()
        val baseParamBean = BaseParamBean()
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        // The chosen building is sent, not the stored default it is meant to replace.
        baseParamBean.buildingId = buildingId
        mModel?.changeDefaultBuilding(baseParamBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                // Hides the loading shown at the start of changeDefaultBuilding.
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val baseResBean = JsonUtil.getResponseObject(response, BaseResBean::class.java) as BaseResBean
                // The parsed response is passed whole to the view.
                mRootView?.getChangeSuccess(baseResBean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }
}
