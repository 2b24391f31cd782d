/*
 * Defines the MVP contract for the message list. onGetMessageInfo takes no arguments, the Model
 * sends a BaseParamBean and reports a String through StatusCallBack, and the View receives a
 * non-null MessageListBean.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.MessageListBean

interface MessageContract {

    interface Model : IBaseModel {
        fun onGetMessageInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getMessageSuccess(bean: MessageListBean)
    }

    interface Presenter : IBasePresenter {
        fun onGetMessageInfo()
    }
}
