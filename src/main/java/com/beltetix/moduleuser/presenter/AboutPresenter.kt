/*
 * Fetches the signed-in user's detail record for the About screen. onUserDetailInfo builds a
 * request from the mobile, token and default building id held by UserInfoCons and hands it to
 * AboutModel. On a response it parses the JSON into GetUserDetailBean and passes it to the
 * attached view.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.GetUserDetailBean
import com.beltetix.moduleuser.contract.AboutContract
import com.beltetix.moduleuser.model.AboutModel

/**
 * 功能描述:关于我们Presenter
 */
class AboutPresenter : BasePresenter<AboutContract.View>(), AboutContract.Presenter {
    /**
     * Created once per presenter and reused by every later call.
     */
    private var mModel: AboutContract.Model? = AboutModel()
    companion object{
        fun create(): AboutPresenter {
            return AboutPresenter()
        }
    }

    override fun onUserDetailInfo() {
        val baseParamBean = BaseParamBean()
        //请求参数
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        baseParamBean.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // Only the success callback is overridden, so this presenter adds no failure handling of
        // its own.
        mModel?.onUserDetailInfo(baseParamBean,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val getUserDetailBean = JsonUtil.getResponseObject(response, GetUserDetailBean::class.java) as GetUserDetailBean
                mRootView?.getUserDetailSuccess(getUserDetailBean)
            }
        })
    }
}
