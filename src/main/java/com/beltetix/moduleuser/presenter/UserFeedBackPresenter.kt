/*
 * Submits user feedback and uploads files for the user module. Each public method first shows the
 * view's loading state. It then builds a request from the session values held in UserInfoCons plus
 * its own arguments and hands it to the model with a StatusCallBack. On success the result goes to
 * the view, and onComplete hides the loading state. Feedback passes the raw response string to the
 * view, while file upload first parses the response into an UpLoadFileBean.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.UserFeedbackParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.moduleuser.contract.UserFeedBackContract
import com.beltetix.moduleuser.model.UserFeedBackModel
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserFeedBackPresenter : BasePresenter<UserFeedBackContract.View>(), UserFeedBackContract.Presenter {
    companion object {
        fun create(): UserFeedBackPresenter {
            return UserFeedBackPresenter()
        }
    }

    /**
     * The getter builds a new UserFeedBackModel on every access, so no model state is kept between
     * requests.
     */
    private val mModel: UserFeedBackContract.Model
        get() = UserFeedBackModel()


    /**
     * The mobile, token and buildingId values are read from UserInfoCons at call time, so the
     * request uses whatever session is stored at that moment. mContent and imageUrl are passed
     * through unchanged.
     */
    override fun onCommitFeedback(feedbackType: Short,mContent: String?,imageUrl: String?) {
        mRootView.showLoading()

        val params = UserFeedbackParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.type = feedbackType
        params.description = mContent
        params.img = imageUrl

        mModel.onCommitFeedback(
            params, object : StatusCallBack<String>() {
                override fun onSimpleResponse(response: String?) {
                    mRootView?.commitFeedbackSuccess(response)
                }

                // hideLoading here pairs with the showLoading at the top of the method.
                override fun onComplete() {
                    super.onComplete()
                    mRootView.hideLoading()
                }
            })
    }

    override fun onCommitFile(fileType: Short, imageFile: File) {
        mRootView.showLoading()

        // Each text field is sent as its own plain-text part keyed by its field name. fileType is
        // sent as its decimal string, so 2 becomes "2".
        val type: MediaType? = MediaType.parse("text/plain")
        val map = HashMap<String,RequestBody>()
        map["mobile"] = RequestBody.create(
            type, UserInfoCons.instance().sP_mobile
        )
        map["token"] = RequestBody.create(
            type, UserInfoCons.instance().sP_token
        )
        map["client"] = RequestBody.create(
            type, "C"
        )
        map["fileType"] = RequestBody.create(
            type, fileType.toString()
        )

        val reqFile = RequestBody.create(
            MediaType.parse("multipart/form-data"), imageFile
        )
        // The file goes in a part named "dataFile" and keeps its own file name as the upload
        // filename, next to the text parts in map.
        val body = MultipartBody.Part.createFormData("dataFile", imageFile.name, reqFile)

        mModel.onCommitFile(
            map,body, object : StatusCallBack<String>() {
                override fun onSimpleResponse(response: String?) {
                    // The response is converted to an UpLoadFileBean before it reaches the view,
                    // unlike the feedback path, which forwards the raw string.
                    val bean = JsonUtil.getResponseObject(response, UpLoadFileBean::class.java) as UpLoadFileBean
                    mRootView?.commitFileSuccess(bean)
                }

                override fun onComplete() {
                    super.onComplete()
                    mRootView.hideLoading()
                }
            })
    }

}
