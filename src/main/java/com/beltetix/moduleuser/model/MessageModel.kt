/*
 * Implements the message-list Model by converting params with GsonParamUtils.beanToMd5 and sending
 * them through HttpHelper's queryBuildingNotice. The String response goes straight to callBack.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.MessageContract

class MessageModel : MessageContract.Model {
    override fun onGetMessageInfo(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingNotice(GsonParamUtils.beanToMd5(params), callBack)
    }
}
