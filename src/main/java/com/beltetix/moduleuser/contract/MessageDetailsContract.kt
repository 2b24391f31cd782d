/*
 * Defines the MVP contract for a single message: loading its details and marking it read, both
 * keyed by a Long messageId. The Model sends each request as a MessageDetailsParams and reports a
 * String through StatusCallBack. The View receives a MessageDetailsBean or a BaseResBean.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.MessageDetailsParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.MessageDetailsBean

interface MessageDetailsContract {

    interface Model : IBaseModel {
        fun onGetMessageDetailsInfo(params: MessageDetailsParams, callBack: StatusCallBack<String>)
        fun onReadMessage(params: MessageDetailsParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getDetailsSuccess(bean: MessageDetailsBean)
        /**
         * Reading a message yields only the generic BaseResBean, not the message content.
         */
        fun getReadMessageSuccess(bean: BaseResBean)
    }

    interface Presenter : IBasePresenter {
        fun onGetMessageDetailsInfo(messageId: Long)
        fun onReadMessage(messageId: Long)
    }
}
