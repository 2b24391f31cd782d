/*
 * Implements LifePayDetailsContract.Model as a stateless bridge to HttpHelper for five requests:
 * detail lookup, file upload, certificate commit, urge and confirm. Every method except the upload
 * first passes its params bean through GsonParamUtils.beanToMd5; the upload sends its map and
 * parts as given. Results come back only through the StatusCallBack, so callers handle the outcome
 * there and not from a return value.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.bean.params.CommitPaymentParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.LifePayDetailsContract
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LifePayDetailsModel : LifePayDetailsContract.Model {
    override fun onPayDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getPaymentDetail(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * The caller must build the RequestBody map and the MultipartBody parts beforehand, because
     * this method adds no conversion of its own.
     */
    override fun onUpImageFile(
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>,
        callBack: StatusCallBack<String>
    ) {
       HttpHelper.get().getUpLoadFileResult(params,parts,callBack)
    }

    override fun onCommitPayment(params: CommitPaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().uploadPaymentCertificate(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onUrgePayment(params: UrgePaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().urgePayment(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onConfirmPayment(params: UrgePaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmPayment(GsonParamUtils.beanToMd5(params),callBack)
    }

}
