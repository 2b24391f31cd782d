/*
 * Builds request parameters from the logged-in user's stored mobile, token and related values,
 * sends them through the model, and turns each JSON reply into a bean for the view. Network errors
 * go to the view's showNetError in both requests, and only the version check shows a loading
 * indicator.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.VersionUpdateBean
import com.beltetix.lib_common.bean.params.VersionInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.CommonUtil
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.MyApplication
import com.beltetix.moduleuser.bean.GetUserDetailBean
import com.beltetix.propertymanager.contract.MineContract
import com.beltetix.propertymanager.model.MineModel

/**
 * 功能描述:我的Presenter
 */
class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter {
    /**
     * Created along with the presenter; the null-safe calls below skip a request if it is ever
     * null.
     */
    private var mModel: MineContract.Model? = MineModel()
    companion object {
        fun create(): MinePresenter {
            return MinePresenter()
        }
    }

    /**
     * The loading shown here is hidden only in onComplete; the success and error handlers leave
     * the indicator alone.
     */
    override fun onVersionUpdate() {
        mRootView.showLoading()
        val params = VersionInfoParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.platform = "android"
        // Server time is the long stored under "servertime" in shared preferences.
        params.servertime = SharedPreferenceUtils.getLongData("servertime")
        // The app's version code is sent as a decimal string, so 42 becomes "42".
        params.version = CommonUtil.getVersionCode(MyApplication.get()).toString()
        mModel?.onVersionUpdate(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                // JsonUtil parses the reply into the bean type passed in, and the bean then goes
                // to the view.
                val bean = JsonUtil.getResponseObject(response, VersionUpdateBean::class.java) as VersionUpdateBean
                mRootView?.getVersionSuccess(bean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }

    override fun onGetUserInfo() {
        val baseParamBean = BaseParamBean()
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        // Unlike the version check, this request also carries the default building id and shows no
        // loading.
        baseParamBean.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        mModel?.onGetUserInfo(baseParamBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, GetUserDetailBean::class.java) as GetUserDetailBean
                mRootView?.getUserInfoSuccess(bean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }
}
