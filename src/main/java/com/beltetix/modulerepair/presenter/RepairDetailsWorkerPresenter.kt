/*
 * Serves the worker's repair detail screen: it loads one repair's details, uploads image files and
 * submits finish info, each through RepairDetailsWorkerModel. JSON replies are parsed by JsonUtil
 * and handed to the view. The upload and finish calls show the view's loading indicator before
 * sending and hide it in the callback's onComplete, so the indicator's lifetime follows the
 * request. The details load shows no loading state.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsWorkerContract
import com.beltetix.modulerepair.model.RepairDetailsWorkerModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 维修详情Presenter(维修工)
 */
class RepairDetailsWorkerPresenter : BasePresenter<RepairDetailsWorkerContract.View>(),RepairDetailsWorkerContract.Presenter {

    override fun onGetDetailsInfo(repairId: Long?) {
        val params = RepairDetailsParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        params.id = repairId
        mModel.onGetDetailsInfo(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, RepairRecordDetailsBean::class.java)
                mRootView.getRepairDetailsSuccess(bean)
            }
        })
    }

    override fun onUpImageFile(imageList: ArrayList<String>) {
        // Loading shows before the form is built; hideLoading comes only from the callback's
        // onComplete below.
        mRootView.showLoading()
        //创建RequestBody
        val textType = MediaType.parse("text/plain")
        val bodyMap = HashMap<String, RequestBody>()
        // The session mobile and token go as text/plain parts next to the fixed client and
        // fileType values.
        bodyMap["mobile"] = RequestBody.create(textType, UserInfoCons.instance().getSP_mobile())
        bodyMap["token"] = RequestBody.create(textType, UserInfoCons.instance().getSP_token())
        bodyMap["client"] = RequestBody.create(textType, "C")
        bodyMap["fileType"] = RequestBody.create(textType, "2")

        val multipartBody = MultipartBody.Builder()
        // Each path adds one dataFiles part named after the file. OkHttp rejects a build with no
        // parts, so the list needs at least one entry.
        for (file in imageList) {
            val imgFile = File(file)
            val mediaType = MediaType.parse("multipart/form-data")
            val body = RequestBody.create(mediaType, imgFile)
            multipartBody.addFormDataPart("dataFiles", imgFile.name, body)
        }
        val parts = multipartBody.build().parts()
        mModel.onUpImageFile(bodyMap,parts,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, UpLoadFileBean::class.java)
                mRootView?.commitFileSuccess(bean)
            }
            override fun onComplete() {
                // super.onComplete runs first, so StatusCallBack's own completion handling happens
                // before the indicator is hidden.
                super.onComplete()
                mRootView.hideLoading()
            }
        })
    }

    /**
     * params is sent as given; no session fields are added here.
     */
    override fun onFinishRepairInfo(params: FinishRepairInfoParams) {
        mRootView.showLoading()
        mModel.onFinishRepairInfo(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.finishInfoSuccess(bean)
            }

            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }
        })
    }



    /**
     * A new RepairDetailsWorkerModel is built on every read of mModel.
     */
    private val mModel: RepairDetailsWorkerContract.Model
        get() =  RepairDetailsWorkerModel()


    companion object {
        fun create(): RepairDetailsWorkerPresenter = RepairDetailsWorkerPresenter()
    }
}
