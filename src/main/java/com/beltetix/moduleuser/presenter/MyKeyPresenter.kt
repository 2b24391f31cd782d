/*
 * Fetches the user's keys and the password for a single key. onMyKeyInfo sends only the stored
 * mobile and token and passes the parsed MyKeyBean to the view. onSingleKeyInfo also sends the
 * default building id and the app device id. It shows a loading indicator around the request and
 * passes the parsed KeyPasswordBean to the view.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.MyKeyBean
import com.beltetix.lib_common.bean.params.KeyPasswordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.KeyPasswordBean
import com.beltetix.moduleuser.contract.MyKeyContract
import com.beltetix.moduleuser.model.MyKeyModel

/**
 * 功能描述:钥匙Presenter
 */
class MyKeyPresenter : BasePresenter<MyKeyContract.View>(), MyKeyContract.Presenter{
    //每次访问都新建一个Model
    private val mModel: MyKeyContract.Model
        get() = MyKeyModel()
    companion object{
        fun create(): MyKeyPresenter {
            return MyKeyPresenter()
        }
    }

    /**
     * Unlike the other requests in these presenters, no building id is set on these params.
     */
    override fun onMyKeyInfo() {
        val baseParamBean = BaseParamBean()
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        mModel.onMyKeyInfo(baseParamBean,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val myKeyBean = JsonUtil.getResponseObject(response, MyKeyBean::class.java) as MyKeyBean
                mRootView.getKeySuccess(myKeyBean)
            }

        })
    }


    /**
     * mDeviceId is copied into the params as-is, including null; nothing here checks it before
     * sending.
     */
    override fun onSingleKeyInfo(mDeviceId: String?) {
        mRootView.showLoading()
        val keyPasswordParams = KeyPasswordParams()
        keyPasswordParams.mobile = UserInfoCons.instance().sP_mobile
        keyPasswordParams.token = UserInfoCons.instance().sP_token
        keyPasswordParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        keyPasswordParams.appDeviceId = mDeviceId
        mModel.onSingleKeyInfo(keyPasswordParams,object : StatusCallBack<String>(){
            // Clears the indicator shown at the start of onSingleKeyInfo. onMyKeyInfo shows no
            // indicator, so it has no matching hide.
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }
            override fun onSimpleResponse(response: String) {
                val keyPasswordBean = JsonUtil.getResponseObject(response, KeyPasswordBean::class.java) as KeyPasswordBean
                mRootView.getSingleKeySuccess(keyPasswordBean)
            }
        })
    }
}
