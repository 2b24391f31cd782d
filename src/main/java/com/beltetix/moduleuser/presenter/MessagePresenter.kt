/*
 * Loads the message-centre list. onGetMessageInfo sends the stored mobile, token and default
 * building id through MessageModel, parses the response into MessageListBean and hands it to the
 * view. No paging parameters are sent. Only the success callback is overridden, so this class
 * passes no errors to the view.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.bean.MessageListBean
import com.beltetix.moduleuser.contract.MessageContract
import com.beltetix.moduleuser.model.MessageModel

/**
 * 功能描述:消息中心页面Presenter
 */
class MessagePresenter : BasePresenter<MessageContract.View>(), MessageContract.Presenter{
    //每次访问都新建一个Model
    private val mModel: MessageContract.Model
        get() = MessageModel()
    companion object{
        fun create(): MessagePresenter {
            return MessagePresenter()
        }
    }

    override fun onGetMessageInfo() {
        val baseParamBean = BaseParamBean()
        baseParamBean.mobile = UserInfoCons.instance().sP_mobile
        baseParamBean.token = UserInfoCons.instance().sP_token
        baseParamBean.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // Because the getter builds a new MessageModel here, no model state carries over between
        // calls.
        mModel.onGetMessageInfo(baseParamBean,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val messageListBean = JsonUtil.getResponseObject(response, MessageListBean::class.java) as MessageListBean
                mRootView.getMessageSuccess(messageListBean)
            }
        })
    }

}
