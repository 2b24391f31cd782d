/*
 * Collects a feedback category, a required text description and at most one optional picture, then
 * submits them through the presenter. Tapping commit either submits the text directly or first
 * uploads a compressed copy of the picture. In the second case, the upload callback submits the
 * text together with the returned file data. A successful submission shows a toast and closes the
 * screen. AddPhotoManage drives the picture slot through the listener callbacks, which keep imgUrl
 * in step with the picture shown, and the gallery result returns through onActivityResult under
 * request code 10005.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.utils.BitmapUtils
import com.beltetix.lib_common.utils.DeviceUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.lib_common.view.addimage.AddPhotoManage
import com.beltetix.lib_common.view.addimage.AddPhotoView
import com.beltetix.lib_common.view.addimage.PhotoEditActionListener
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.contract.UserFeedBackContract
import com.beltetix.moduleuser.presenter.UserFeedBackPresenter

import java.io.File

import me.nereo.multi_image_selector.MultiImageSelector

@Route(path = ARouterConstant.UserFeedBackActivity)
class UserFeedBackActivity : BaseMvpActivity<UserFeedBackPresenter>(), UserFeedBackContract.View, PhotoEditActionListener {

    /**
     * Filled from the description box on each commit tap; the upload path rereads the box in
     * commitFileSuccess instead of using this value.
     */
    private var descriptionStr: String? = null
    /**
     * Path of the picture currently shown; whether it is empty decides if commit uploads a file
     * first. Set in loadImage and cleared in clearImage and deleteImage.
     */
    private var imgUrl: String? = null
    private var mAddPhotoManage: AddPhotoManage? = null

    /**
     * Category sent with the feedback: 1, 2 or 3 from the radio group, staying 1 until another
     * button is checked.
     */
    private var feedbackType: Short = 1

    /**
     * Storage permissions checked in goAlbum before the picker opens.
     */
    private var cameraPermiss = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun getPresenter(): UserFeedBackPresenter = UserFeedBackPresenter.create()

    override fun getContentViewId(): Int = R.layout.activity_feedback

    override fun init() { // 禁止自动弹起软键盘
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The manager gets this activity as its listener before init, so its callbacks reach the
        // overrides below.
        var addImage = findViewById<AddPhotoView>(R.id.add_image)
        mAddPhotoManage = addImage.addPhotoManage
        mAddPhotoManage?.setPhotoEditActionListener(this)
        mAddPhotoManage?.init()
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        val navigationBarHeight: Int = DeviceUtils.getNavigationBarHeight(this)
        // The cast requires the commit button's parent to be a RelativeLayout. Bottom margin =
        // navigation bar height + the 22dp dimension; for example, a 126 px bar and a 66 px
        // dimension give 192 px.
        val lp = findViewById<TextView>(R.id.btn_commit).layoutParams as RelativeLayout.LayoutParams
        lp.bottomMargin = (navigationBarHeight + resources.getDimension(R.dimen.dimens_22_dp)).toInt()
        findViewById<TextView>(R.id.btn_commit).layoutParams = lp
        findViewById<EditText>(R.id.edit_description).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only shows a toast, on every change while the text is 100 characters or longer; the
            // text itself is not cut here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length >= 100) {
                    ToastUtils.showShort("描述文字不超过100字")
                }
            }
        })
    }

    override fun setListener() {
        findViewById<RadioGroup>(R.id.rg_change).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_graduation -> feedbackType = 1
                R.id.rb_change_phone -> feedbackType = 2
                R.id.rb_other -> feedbackType = 3
            }
        }
        val btnCommit = findViewById<TextView>(R.id.btn_commit)
        btnCommit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                descriptionStr = findViewById<EditText>(R.id.edit_description).text.toString()
                // An empty description stops the commit with a prompt, and nothing is sent.
                if (!TextUtils.isEmpty(descriptionStr)) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Sends only the compressed file here; the feedback itself goes out later
                        // from commitFileSuccess, once the upload reports back.
                        var compressImage = BitmapUtils.compressImage(imgUrl)
                        mPresenter?.onCommitFile(2, File(compressImage))
                    } else {
                        mPresenter?.onCommitFeedback(feedbackType, descriptionStr, null)
                    }
                } else {
                    ToastUtils.showShort("请填写您的建议和意见")
                }
            }
        })
    }

    override fun addImage(manage: AddPhotoManage?, position: Int) {
        goAlbum()
    }

    /**
     * Keeps the path of the latest loaded picture; goAlbum uses single selection, so one picture
     * is expected. It is drawn with corner radius 8.
     */
    override fun loadImage(imageUrl: String?, position: Int, iv: ImageView?) {
        imgUrl = imageUrl
        GlideEngine.loadCornerImage(context, iv, imageUrl, 8)
    }

    /**
     * Clears the path, so the next commit sends text only.
     */
    override fun clearImage() {
        imgUrl = null
    }

    /**
     * Clears the path whatever position is given, so the next commit sends text only.
     */
    override fun deleteImage(position: Int) {
        imgUrl = null
    }

    override fun previewImage(position: Int, image: MutableList<String>?) {

    }

    /**
     * Opens the single-image picker with its camera option, first requesting cameraPermiss if any
     * of them are missing. A failed request shows the permission dialog, and a refusal does
     * nothing. Both paths write isShowAdv as false before starting the picker with request code
     * 10005.
     */
    private fun goAlbum() {
        if (!PermissionUtils.checkPermissions(context, cameraPermiss)) {
            PermissionUtils.requestPermission(this, cameraPermiss, object : PermissionUtils.PermissionsResultListener {
                override fun onSuccessful() {
                    SharedPreferenceUtils.putBoolean(isShowAdv, false) //设置返回后不显示启动广告页
                    MultiImageSelector.create()
                            .single()
                            .showCamera(true)
                            .start(context, 10005)
                }
                override fun onFailure() {
                    PermissionUtils.showPermissDialog(context)
                }
                override fun onRefuse() {}
            })
        } else {
            SharedPreferenceUtils.putBoolean(isShowAdv, false) //设置返回后不显示启动广告页
            MultiImageSelector.create()
                    .single() //单选
                    .showCamera(true) //显示拍照
                    .start(context, 10005)
        }
    }

    override fun commitFeedbackSuccess(response: String?) { //成功反馈，结束Activity
        ToastUtils.showShort("用户反馈成功")
        finish()
    }

    /**
     * Second step of the picture path: the upload's data is attached to the feedback along with
     * the current box text and category.
     */
    override fun commitFileSuccess(bean: UpLoadFileBean) {
        mPresenter?.onCommitFeedback(feedbackType,
                findViewById<EditText>(R.id.edit_description).text.toString(), bean.data)
    }

    /**
     * Hands the picked paths to mAddPhotoManage only for an OK result carrying the request code
     * used in goAlbum; a cancel or an empty list changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10005) { // 获取返回的图片列表
            val path: ArrayList<String>? = data?.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT)
            if (path != null && path.size > 0) {
                mAddPhotoManage?.addData(path)
            }
        }

    }

    companion object {
        /**
         * Shared-preference key that goAlbum writes before each picker launch.
         */
        const val isShowAdv = "isShowLauncherAdv"
    }

}
