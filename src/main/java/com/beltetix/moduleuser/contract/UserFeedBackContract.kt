/*
 * Defines the MVP contract for user feedback. onCommitFile sends a File with a Short type and
 * gives the View an UpLoadFileBean. onCommitFeedback sends a Short type, nullable text and a
 * nullable image URL, and gives the View the nullable response String.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.UserFeedbackParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

interface UserFeedBackContract {

    interface Model : IBaseModel {
        /**
         * The upload takes multipart form fields as RequestBody values plus an optional file Part
         * instead of a params bean.
         */
        fun onCommitFile(params: HashMap<String, RequestBody>, part: MultipartBody.Part?, callBack: StatusCallBack<String>)
        fun onCommitFeedback(params: UserFeedbackParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun commitFileSuccess(bean: UpLoadFileBean)
        fun commitFeedbackSuccess(response: String?)
    }

    interface Presenter : IBasePresenter {
        fun onCommitFile(fileType: Short, imageFile: File)
        fun onCommitFeedback(feedbackType: Short, mContent: String?, imageUrl: String?)
    }
}
