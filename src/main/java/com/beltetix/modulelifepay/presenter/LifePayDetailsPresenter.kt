/*
 * Drives the payment-detail screen: it uploads images, loads one payment record by id and sends
 * commit, urge and confirm actions for that record. Every request is built from the mobile, token
 * and default building id read from UserInfoCons at call time. It is then handed to a newly built
 * LifePayDetailsModel with a StatusCallBack that parses the JSON string reply into a bean and
 * forwards it to the view. The upload and the three actions show a loader first and hide it from
 * onComplete; the detail lookup shows none.
 */
package com.beltetix.modulelifepay.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.CommitPaymentParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulelifepay.bean.PayDetailsBean
import com.beltetix.modulelifepay.contract.LifePayDetailsContract
import com.beltetix.modulelifepay.model.LifePayDetailsModel
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LifePayDetailsPresenter : BasePresenter<LifePayDetailsContract.View>(), LifePayDetailsContract.Presenter {

    /**
     * Each access constructs a new LifePayDetailsModel; every method below reads it once per
     * request.
     */
    private val mModel: LifePayDetailsContract.Model
        get() = LifePayDetailsModel()

    companion object {
        fun create(): LifePayDetailsPresenter {
            return LifePayDetailsPresenter()
        }
    }

    override fun onUpImageFile(imageList: ArrayList<String>) {
        mRootView.showLoading()
        val type = MediaType.parse("text/plain")
        val bodyMap = HashMap<String, RequestBody>()
        // Plain-text parts carry the credentials and upload flags in a map, separate from the list
        // of file parts.
        bodyMap["mobile"] = RequestBody.create(type, UserInfoCons.instance().sP_mobile)
        bodyMap["token"] = RequestBody.create(type, UserInfoCons.instance().sP_token)
        bodyMap["client"] = RequestBody.create(type, "C")//客户端类型
        bodyMap["fileType"] = RequestBody.create(type, "2")//文件类型（2-图片）
        //创建MultipartBody.Builder，用于添加请求的数据
        val builder = MultipartBody.Builder()
        // imageList must hold at least one path, because OkHttp's MultipartBody.Builder.build()
        // throws when no part was added. Each path becomes one part under the shared field name
        // dataFiles, so three paths give three dataFiles parts, each named by its own file name.
        for (path in imageList) {
            val file = File(path)//生成文件
            val fileBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            //添加formdata，其中dataFiles-上传的字段名称 filename-文件名字，包含扩展名
            builder.addFormDataPart("dataFiles", file.name, fileBody)
        }
        //根据Builder创建请求
        val parts: List<MultipartBody.Part> = builder.build().parts()

        mModel.onUpImageFile(
            bodyMap,
            parts, object : StatusCallBack<String>() {
                // hideLoading runs after the base onComplete, matching the showLoading at the top
                // of the method.
                override fun onComplete() {
                    super.onComplete()
                    mRootView.hideLoading()
                }

                override fun onSimpleResponse(response: String?) {
                    val upLoadFileBean: UpLoadFileBean =
                        JsonUtil.getResponseObject(response, UpLoadFileBean::class.java)
                    // Unlike the other callbacks here, this one reaches the view through a safe
                    // call.
                    mRootView?.commitFileSuccess(upLoadFileBean)
                }
            })
    }

    /**
     * Fetches one payment record by id without showing a loader; the parsed PayDetailsBean goes to
     * getPayDetailsSuccess.
     */
    override fun onPayDetailsInfo(payId: Long) {
        val baseBean = PayDetailsParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onPayDetailsInfo(baseBean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String?) {
                val payDetailsBean: PayDetailsBean =
                    JsonUtil.getResponseObject(response, PayDetailsBean::class.java)
                mRootView.getPayDetailsSuccess(payDetailsBean)
            }
        })
    }

    override fun onCommitPayment(payId: Long, images: List<String>?) {
        mRootView.showLoading()
        val baseBean = CommitPaymentParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId
        // images may be null and is passed through as is; the presenter does not check the paths
        // or their count.
        baseBean.imageList = images

        mModel.onCommitPayment(baseBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String?) {
                val baseResBean: BaseResBean =
                    JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.paymentSuccess(baseResBean)
            }
        })
    }

    override fun onUrgePayment(payId: Long) {
        mRootView.showLoading()
        val baseBean = UrgePaymentParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onUrgePayment(baseBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String?) {
                val baseResBean: BaseResBean =
                    JsonUtil.getResponseObject(response, BaseResBean::class.java)
                // Commit, urge and confirm all report to paymentSuccess with a BaseResBean, so the
                // view cannot tell from the callback which action finished and must track that
                // itself.
                mRootView.paymentSuccess(baseResBean)
            }
        })
    }

    override fun onConfirmPayment(payId: Long) {
        mRootView.showLoading()
        // Confirm reuses UrgePaymentParams; the request carries the same mobile, token, building
        // id and record id as an urge and differs only in the model method called.
        val baseBean = UrgePaymentParams()
        val cons = UserInfoCons.instance()
        baseBean.mobile = cons.sP_mobile
        baseBean.token = cons.sP_token
        baseBean.buildingId = cons.sP_defaultBuildingId
        baseBean.id = payId

        mModel.onConfirmPayment(baseBean, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String?) {
                val baseResBean: BaseResBean =
                    JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.paymentSuccess(baseResBean)
            }
        })
    }
}
