/*
 * Declares the MVP roles for one payment's detail screen: loading details, confirming or urging a
 * payment, uploading images and committing a payment with image strings. Presenter methods take
 * ids and file paths, while Model methods take built params and report String results. Confirm and
 * urge share UrgePaymentParams, and both actions succeed through View.paymentSuccess with a plain
 * BaseResBean.
 */
package com.beltetix.modulelifepay.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.CommitPaymentParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulelifepay.bean.PayDetailsBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface LifePayDetailsContract {

    interface Model : IBaseModel {

        fun onPayDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>)

        fun onConfirmPayment(params: UrgePaymentParams, callBack: StatusCallBack<String>)

        fun onUrgePayment(params: UrgePaymentParams, callBack: StatusCallBack<String>)

        /**
         * Sends a multipart upload: text fields go in the RequestBody map and the files go in the
         * Part list.
         */
        fun onUpImageFile(params: HashMap<String, RequestBody>, parts: List<MultipartBody.Part>, callBack: StatusCallBack<String>)

        fun onCommitPayment(params: CommitPaymentParams, callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {

        fun getPayDetailsSuccess(bean: PayDetailsBean)

        fun paymentSuccess(bean: BaseResBean)

        fun commitFileSuccess(bean: UpLoadFileBean)

    }

    interface Presenter : IBasePresenter {

        fun onPayDetailsInfo(payId: Long)

        fun onConfirmPayment(payId: Long)

        fun onUrgePayment(payId: Long)

        fun onUpImageFile(imageList: ArrayList<String>)

        /**
         * images is nullable, so the signature allows a commit with no images at all.
         */
        fun onCommitPayment(payId: Long, images: List<String>?)

    }
}
