/*
 * Collects a repair request: a location (a room picked from a popup or a typed public area), a
 * contact name and phone prefilled from the stored user, a repair item from a second popup, a
 * description and up to five photos. On load the presenter fetches repair items, and
 * getRepairInfoSuccess builds the item popup; each tap on the room row fetches rooms, and
 * getRoomInfoSuccess builds and shows the room popup. Submit checks the form, uploads any photos
 * first and then calls createRepair. That path goes through commitFileSuccess when there are
 * photos, or runs directly with no image list when there are none. chooseGroup is shared by the
 * visibility switch, the checks and the request fields. Both popups dim the window through
 * upActivity and restore it when dismissed.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.CreateRepairInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.lib_common.view.addimage.AddPhotoManage
import com.beltetix.lib_common.view.addimage.PhotoEditActionListener
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.RepairProjectBean
import com.beltetix.modulerepair.contract.RepairContract
import com.beltetix.modulerepair.presenter.RepairPresenter
import com.beltetix.modulerepair.view.RepiarProjectPoppupWindow
import kotlinx.android.synthetic.main.activity_repair.*
import me.nereo.multi_image_selector.MultiImageSelector

/**
 * description :报修界面
 */
@Route(path = ARouterConstant.RepairActivity)
class RepairActivity : BaseMvpActivity<RepairPresenter>(), RepairContract.View,
    PhotoEditActionListener {

    /**
     * Matched in onActivityResult to recognise the result coming back from the image selector.
     */
    private var REQUEST_CODE_GALLERY = 10005
    /**
     * 0 means room mode and 1 means public-area mode. It is set by the radio group and read by the
     * submit checks and createRepair.
     */
    private var chooseGroup = 0

    /**
     * Paths of the chosen images. They are passed as the selector's preselection, replaced by each
     * new selection and uploaded before the repair is created.
     */
    private var imageList = arrayListOf<String>()
    private var mAddPhotoManage: AddPhotoManage? = null

    private var roomPopup: BuildingPoppupWindow? = null //房间弹出框
    private var popupWindowRepairItem: RepiarProjectPoppupWindow? = null //项目选择弹出框

    /**
     * Stays null until a room is picked. It is sent only while a room is chosen (chooseGroup 0).
     */
    var mRoomId: Long? = null
    /**
     * Id of the chosen repair item, null until one is picked in the item popup. Submit refuses
     * while it is null; otherwise it is sent as deviceTypeConfigId.
     */
    var repairId: Long? = null

    override fun getPresenter(): RepairPresenter {
        return RepairPresenter.create()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_repair
    }

    override fun init() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The listener is set before init so the photo widget's callbacks reach this activity; the
        // manager is kept for refreshing thumbnails in onActivityResult.
        add_image.addPhotoManage.apply {
            setPhotoEditActionListener(this@RepairActivity)
            init()
            mAddPhotoManage = this
        }
        // Only a default: the edited text is what gets sent as contact and contactPhone, while the
        // request's mobile field always comes from the stored user.
        et_contact.setText(UserInfoCons.instance().sP_userName)
        et_contact_num.setText(UserInfoCons.instance().sP_mobile)
    }

    override fun loadData() {
        // Fetched once. Until getRepairInfoSuccess builds popupWindowRepairItem, tapping the item
        // row does nothing because of the safe call.
        mPresenter.onGetRepairInfo()
    }

    override fun setListener() {
        iv_repair_record.setOnClickListener { JumpHelper.startRepairRecordActivity() } //报修记录
        // Rooms are requested again on every tap, and each success builds a fresh popup.
        rl_room.setOnClickListener { mPresenter.onGetRoomInfo() } //选择房间
        rl_project.setOnClickListener { //选择报修项目
            popupWindowRepairItem?.apply {
                showAtLocation(layout, Gravity.BOTTOM, 0, 0)
                update()
                upActivity(true)
            }
        }
        // Switching only changes visibility and chooseGroup. A room picked earlier is kept but
        // dropped by createRepair in area mode, and the area text is sent as position in both
        // modes.
        radio_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_room -> {
                    chooseGroup = 0
                    rl_room.visibility = View.VISIBLE
                    view_room.visibility = View.VISIBLE
                    rl_area.visibility = View.GONE
                    view_area.visibility = View.GONE
                }
                R.id.rb_area -> {
                    chooseGroup = 1
                    rl_room.visibility = View.GONE
                    view_room.visibility = View.GONE
                    rl_area.visibility = View.VISIBLE
                    view_area.visibility = View.VISIBLE
                }
            }
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_text_number.text = "${s?.length}/100"
            }

        })
        // Checks run in this order and stop at the first failure, so only one toast shows. For
        // example, with no room and no contact, only the room message appears.
        tv_commit.setOnClickListener {
            //提交
            if (chooseGroup == 0 && mRoomId == null) {
                showToast("请选择房间")
                return@setOnClickListener
            }
            if (chooseGroup == 1 && TextUtils.isEmpty(tv_area.text.toString())) {
                showToast("请填写位置")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(et_contact.text.toString())) {
                showToast("请输入联系人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(et_contact_num.text.toString())) {
                showToast("请输入联系电话")
                return@setOnClickListener
            }
            if (repairId == null) {
                showToast("请选择报修项目")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(et_content.text.toString())) {
                showToast("请输入报修内容")
                return@setOnClickListener
            }

            //有图片时先上传图片
            if (imageList.size > 0) {
                mPresenter.onUpImageFile(imageList)
            } else {
                createRepair(null)
            }
        }
    }

    /**
     * Combines the stored mobile, token and default building with the form fields. It is called
     * directly from submit or after the photo upload.
     */
    private fun createRepair(fileUrlList: List<String>?) {
        val cons = UserInfoCons.instance()
        mPresenter.onCreateRepairInfo(
            CreateRepairInfoParams().apply {
                setMobile(cons.sP_mobile)
                setToken(cons.sP_token)
                setBuildingId(cons.sP_defaultBuildingId)
                // For example, a room picked and then area mode chosen gives buildingStructureId
                // null and positionType 1.
                buildingStructureId = if (chooseGroup == 0) mRoomId else null
                deviceTypeConfigId = repairId
                position = tv_area.text.toString()
                contact = et_contact.text.toString()
                contactPhone = et_contact_num.text.toString()
                content = et_content.text.toString()
                imageUrlList = fileUrlList
                // The room/public-area choice gives the type: 2 for a room, 1 for a public area.
                if (chooseGroup == 0) {
                    positionType = 2
                } else {
                    positionType = 1
                }
            }
        )
    }

    /**
     * activity遮罩
     */
    fun upActivity(isShow: Boolean) {
        // Window attributes are copied, changed and assigned back so the window applies the new
        // alpha: 0.4 while a popup is open, 1.0 otherwise.
        val lp = context.window.attributes
        lp.alpha = if (isShow) 0.4f else 1.0f
        context.window.attributes = lp
    }

    /**
     * 获取房间信息成功
     */
    override fun getRoomInfoSuccess(bean: BuildInfoBean) {
        // The popup is rebuilt only when the list is non-null. With a null list, a popup from an
        // earlier call is shown again, and the toast appears only if none was ever built.
        bean.buildingStructureList?.let {
            roomPopup = BuildingPoppupWindow(context, "请选择报修地点")
            roomPopup?.apply {
                setOnPoppupWindowClickListener(object :
                    BuildingPoppupWindow.OnPopupWindowClickListener {
                    override fun OnClick(roomId: Long?, roomName: String?) {
                        tv_room_name.text = roomName
                        mRoomId = roomId
                        // dismiss then fires onDismiss, which calls upActivity(false), so the
                        // window ends at full opacity.
                        upActivity(true)
                        dismiss()
                    }
                })
                setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        upActivity(false)
                    }
                })
                setBuildList(it)
            }
        }
        roomPopup?.apply {
            showAtLocation(layout, Gravity.BOTTOM, 0, 0)
            update()

            // Same dimming as upActivity(true), applied as the popup opens.
            val lp = window.attributes
            lp.alpha = 0.4f
            window.attributes = lp
        } ?: showToast("暂无房间")
    }

    /**
     * 获取报修信息成功
     */
    override fun getRepairInfoSuccess(bean: RepairProjectBean) {
        // With a null list the item popup is left as it was and a toast is shown.
        bean.repairDeviceTypeConfigList?.let {
            popupWindowRepairItem =
                RepiarProjectPoppupWindow(context, it).apply {
                    setRepiarPoppupWindowClickListener(object :
                        RepiarProjectPoppupWindow.RepiarPopupWindowClickListener {
                        override fun OnClick(projectId: Long?, projectName: String?) {
                            tv_project.text = projectName
                            repairId = projectId
                            upActivity(true)
                            dismiss()
                        }
                    })
                    setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            upActivity(false)
                        }
                    })
                }
        } ?: showToast("暂无报修项目")
    }

    /**
     * 上传图片成功
     */
    override fun commitFileSuccess(bean: UpLoadFileBean) {
        // The returned URLs become imageUrlList in the request.
        createRepair(bean.fileUrlList) //创建报修任务
    }

    /**
     * Shows the server message, opens the completion screen and finishes, so going back does not
     * return to the filled form.
     */
    override fun createInfoSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        JumpHelper.startRepairCommitActivity()
        finish()
    }

    override fun deleteImage(position: Int) {
        // Removes the same index the photo widget reports, which relies on imageList keeping the
        // widget's order.
        imageList.removeAt(position)
    }

    override fun addImage(manage: AddPhotoManage?, position: Int) {
        goAlbum()
    }

    override fun previewImage(position: Int, image: MutableList<String>?) {

    }

    override fun loadImage(image: String?, position: Int, iv: ImageView?) {
        GlideEngine.loadCornerImage(context, iv, image, 8)
    }

    override fun clearImage() {
        imageList.clear()
    }

    /**
     * If write-storage permission is held, the selector opens at once. Otherwise it opens only
     * after the permission is granted; a failure shows the permission dialog and a refusal does
     * nothing. The selector shows the camera, allows up to five images and preselects imageList.
     */
    private fun goAlbum() {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionUtils.PermissionsResultListener {
                    override fun onSuccessful() {
                        // Stores false under the isShowAdv key before opening the selector; the
                        // same write happens on the already-granted path.
                        SharedPreferenceUtils.putBoolean(isShowAdv, false)
                        MultiImageSelector.create()
                            .showCamera(true)
                            .count(5)
                            .multi()
                            .origin(imageList)
                            .start(context, REQUEST_CODE_GALLERY)
                    }

                    override fun onFailure() {
                        PermissionUtils.showPermissDialog(context)
                    }

                    override fun onRefuse() {
                    }
                }
            )
        } else {
            SharedPreferenceUtils.putBoolean(isShowAdv, false)
            MultiImageSelector.create()
                .showCamera(true)
                .count(5)
                .multi()
                .origin(imageList)
                .start(context, REQUEST_CODE_GALLERY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GALLERY) {
            // A cancelled or empty selection leaves the current images untouched.
            val resultList: ArrayList<String>? = data?.getStringArrayListExtra("select_result")
            if (resultList != null && resultList.size > 0) {
                // Clearing before adding leaves both the widget and imageList holding exactly the
                // new selection, which already includes the preselected paths the user kept.
                mAddPhotoManage?.clearData()
                mAddPhotoManage?.addData(resultList)
                imageList.clear()
                imageList.addAll(resultList)
            }
        }
    }

    companion object {
        /**
         * Preference key written false each time the selector is opened.
         */
        const val isShowAdv = "isShowLauncherAdv"
    }
}
