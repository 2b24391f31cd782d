/*
 * Loads one message and marks it as read. Both methods build the same MessageDetailsParams from
 * the stored mobile, token and building id, plus the message id. They differ only in the model
 * method called and the bean the response is parsed into: MessageDetailsBean for the detail, and
 * the generic BaseResBean for the read acknowledgement. Nothing here orders the two calls; each is
 * sent independently.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.MessageDetailsParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.MessageDetailsBean
import com.beltetix.moduleuser.contract.MessageDetailsContract
import com.beltetix.moduleuser.model.MessageDetailsModel

/**
 * 功能描述:消息详情页面Presenter
 */
class MessageDetailsPresenter : BasePresenter<MessageDetailsContract.View>(), MessageDetailsContract.Presenter{
    //每次访问都新建一个Model
    private val mModel: MessageDetailsContract.Model
        get() = MessageDetailsModel()
    companion object{
        fun create(): MessageDetailsPresenter {
            return MessageDetailsPresenter()
        }
    }

    /**
     * Neither method in this class overrides onException, so this presenter forwards no network
     * errors to the view.
     */
    override fun onGetMessageDetailsInfo(messageId: Long) {
        val messageDetailsParams = MessageDetailsParams()
        messageDetailsParams.mobile = UserInfoCons.instance().sP_mobile
        messageDetailsParams.token = UserInfoCons.instance().sP_token
        messageDetailsParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        messageDetailsParams.id = messageId
        mModel.onGetMessageDetailsInfo(messageDetailsParams,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val messageDetailsBean = JsonUtil.getResponseObject(response, MessageDetailsBean::class.java) as MessageDetailsBean
                mRootView.getDetailsSuccess(messageDetailsBean)
            }
        })
    }

    override fun onReadMessage(messageId: Long) {
        val messageDetailsParams = MessageDetailsParams()
        messageDetailsParams.mobile = UserInfoCons.instance().sP_mobile
        messageDetailsParams.token = UserInfoCons.instance().sP_token
        messageDetailsParams.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        messageDetailsParams.id = messageId
        mModel.onReadMessage(messageDetailsParams,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                // The response is parsed only as the generic BaseResBean wrapper, and that object
                // is what the view receives.
                val baseBean = JsonUtil.getResponseObject(response, BaseResBean::class.java) as BaseResBean
                mRootView.getReadMessageSuccess(baseBean)
            }
        })
    }

}
