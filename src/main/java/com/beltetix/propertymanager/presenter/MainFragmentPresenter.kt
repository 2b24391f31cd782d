/*
 * Home-page presenter. Most methods fill params from the UserInfoCons session through session()
 * and send them through MainFragmentModel. The callback from callBack() parses the JSON into the
 * given class and passes it to one view method. Errors from those requests go to showNetError. The
 * launch-ad request uses its own callback, forwards only the raw success string, and ignores its
 * failures.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.params.BuildParams
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.MessageParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.MessageListBean
import com.beltetix.propertymanager.bean.WeatherBean
import com.beltetix.propertymanager.contract.MainFragmentContract
import com.beltetix.propertymanager.model.MainFragmentModel

/**
 * 功能描述:首页Presenter
 */
class MainFragmentPresenter : BasePresenter<MainFragmentContract.View>(), MainFragmentContract.Presenter {
    private val mModel: MainFragmentContract.Model = MainFragmentModel()
    companion object {
        fun create(): MainFragmentPresenter {
            return MainFragmentPresenter()
        }
    }

    /**
     * Overwrites mobile, token and buildingId on the receiver and returns it, so it can be chained
     * right after a constructor.
     */
    private fun <T : BaseParamBean> T.session(): T {
        mobile = UserInfoCons.instance().sP_mobile
        token = UserInfoCons.instance().sP_token
        buildingId = UserInfoCons.instance().sP_defaultBuildingId
        return this
    }

    /** 解析返回并交给View，错误提示 */
    private fun <T> callBack(clazz: Class<T>, success: (T) -> Unit) = object : StatusCallBack<String>() {
        override fun onSimpleResponse(response: String) {
            // Unchecked cast to T; clazz drives the parsing. For example, WeatherBean::class.java
            // yields the WeatherBean passed to getWeatherSuccess.
            success(JsonUtil.getResponseObject(response, clazz) as T)
        }

        override fun onException(errorLog: String) {
            super.onException(errorLog)
            mRootView?.showNetError(errorLog)
        }
    }

    override fun onGetWeatherInfo() {
        mModel.onGetWeatherInfo(BaseParamBean().session(),
            callBack(WeatherBean::class.java) { mRootView?.getWeatherSuccess(it) })
    }

    override fun onGetLaunchAdv(params: LaunchAdverParams) {
        // Non-success results and errors are ignored here, unlike MainPresenter, which reports
        // them to its view.
        mModel.onGetLaunchAdv(params, object : MyAdverCallBack<String>() {
            override fun onSuccess(string: String) {
                mRootView?.getAdverInfoSuccess(string)
            }
            override fun onResult(string: String) {}
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /** 钥匙列表只带mobile和token(同MyKeyPresenter) */
    override fun onKeyInfo() {
        val baseParamBean = BaseParamBean()
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        mModel.onKeyInfo(baseParamBean, callBack(MyKeyBean::class.java) { mRootView?.getKeySuccess(it) })
    }

    override fun onGetBuildInfo() {
        mModel.onGetBuildInfo(BuildParams().session(),
            callBack(BuildBean::class.java) { mRootView?.getBuildSuccess(it) })
    }

    override fun onGetBuildMessageInfo(time: String?) {
        // session() fills the shared fields first, then time is added.
        val params = MessageParams().session()
        // time may be null and is sent as given.
        params.time = time
        mModel.onGetBuildMessageInfo(params,
            callBack(MessageListBean::class.java) { mRootView?.getBuildMessageSuccess(it) })
    }
}
