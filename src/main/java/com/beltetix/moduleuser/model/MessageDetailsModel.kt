/*
 * Maps the message-details Model to two HttpHelper requests: getBuildingNoticeDetail for details
 * and readBuildingNotice for marking a message read. Both take the same MessageDetailsParams type
 * converted by GsonParamUtils.beanToMd5. The caller's callBack is passed through, and the class
 * holds no state.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.bean.params.MessageDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.MessageDetailsContract

class MessageDetailsModel : MessageDetailsContract.Model {
    override fun onGetMessageDetailsInfo(params: MessageDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getBuildingNoticeDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onReadMessage(params: MessageDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().readBuildingNotice(GsonParamUtils.beanToMd5(params), callBack)
    }
}
