/*
 * Sends the feedback requests through HttpHelper. The upload passes the multipart fields and the
 * optional Part to getUpLoadFileResult unchanged, with no beanToMd5 step. The feedback params go
 * through GsonParamUtils.beanToMd5 and then to userFeedback.
 */
package com.beltetix.moduleuser.model

import com.beltetix.lib_common.bean.params.UserFeedbackParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleuser.contract.UserFeedBackContract
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserFeedBackModel : UserFeedBackContract.Model {
    /**
     * part may be null; it is forwarded as is, so the HttpHelper call decides how a request
     * without a file is handled.
     */
    override fun onCommitFile(params: HashMap<String, RequestBody>, part: MultipartBody.Part?, callBack: StatusCallBack<String>) {
        HttpHelper.get().getUpLoadFileResult(params, part, callBack)
    }

    override fun onCommitFeedback(params: UserFeedbackParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().userFeedback(GsonParamUtils.beanToMd5(params), callBack)
    }
}
