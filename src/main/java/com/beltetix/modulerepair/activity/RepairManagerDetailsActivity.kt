/*
 * Shows one repair report, lets the user dispatch it to repair people, and lets an assigned
 * repairer attach completion photos and finish it. init reads the repair id from the intent and
 * wires the photo picker manager, the two image lists and the dispatch popup. loadData asks the
 * presenter for details, and getRepairDetailsSuccess fills the views. Finishing runs in a fixed
 * order: the tv_over click uploads imageList, commitFileSuccess sends the returned URLs through
 * onFinishRepairInfo, and finishInfoSuccess closes the screen. Dispatching runs tv_people click,
 * then getPeopleSuccess showing the popup, then the popup click, then dispatchSuccess reloading
 * the data.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.ListStringUtils
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.lib_common.view.addimage.AddPhotoManage
import com.beltetix.lib_common.view.addimage.AddPhotoView
import com.beltetix.lib_common.view.addimage.PhotoEditActionListener
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.RepairImageAdapter
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsManagerContract
import com.beltetix.modulerepair.presenter.RepairDetailsManagerPresenter
import com.beltetix.modulerepair.view.DispatchPoppupWindow
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vansz.glideimageloader.GlideImageLoader

import me.nereo.multi_image_selector.MultiImageSelector

/**
 * Callers must supply a long extra "repair_Id" and a short extra "repair_State". The first is read
 * in init and the second in initState.
 */
@Route(path = ARouterConstant.RepairManagerDetailsActivity)
class RepairManagerDetailsActivity : BaseMvpActivity<RepairDetailsManagerPresenter>(), RepairDetailsManagerContract.View,
    PhotoEditActionListener {

    /**
     * Taken from the AddPhotoView in the layout, with this activity registered as its listener for
     * load, add, delete and clear events.
     */
    private var mAddPhotoManage: AddPhotoManage? = null
    private var popupWindow: DispatchPoppupWindow? = null
    private var transferee: Transferee? = null
    private var config: TransferConfig? = null
    /**
     * Holds -1 when the intent lacks the "repair_Id" extra.
     */
    var repairId: Long? = null
    /**
     * Passed to the image selector and matched again in onActivityResult to recognise its result.
     */
    private var REQUEST_CODE_GALLERY = 10005
    /**
     * Local paths of the completion photos picked by the user. Each picker result replaces it
     * wholesale, deleteImage and clearImage edit it, and the finish button uploads it.
     */
    private var imageList = arrayListOf<String>()
    /**
     * Server image URLs behind the submitted-images list. This exact instance is handed to the
     * adapter and to initTransfer, so it is refilled in place rather than reassigned.
     */
    private var commitImageList = mutableListOf<String>()
    /**
     * Server URLs of the finished images. initTransfer compares a list against this instance by
     * identity to choose which RecyclerView the viewer binds to.
     */
    private var overImageList= mutableListOf<String>()
    private var conmitAdapter: RepairImageAdapter? = null
    private var overAdapter: RepairImageAdapter? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_repair_details_manager
    }

    override fun getPresenter(): RepairDetailsManagerPresenter = RepairDetailsManagerPresenter.create()

    /**
     * The listener is set before mAddPhotoManage.init(). The adapters are created here, before
     * loadData's result can reach getRepairDetailsSuccess and call setNewData on them.
     */
    override fun init() {
        repairId = intent.getLongExtra("repair_Id", -1)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val addPhotoView = findViewById<AddPhotoView>(R.id.add_image)
        mAddPhotoManage = addPhotoView.addPhotoManage
        mAddPhotoManage!!.setPhotoEditActionListener(this)
        mAddPhotoManage!!.init()
        initImageAdapter()
        popupWindow = DispatchPoppupWindow(context)
        popupWindow?.setRepiarPoppupWindowClickListener(object : DispatchPoppupWindow.RepiarPopupWindowClickListener {
            override fun OnClick(peopleId: MutableList<Long>) {
                // The popup hands back the selected people ids. dismiss() then fires the dismiss
                // listener below, which restores the window alpha.
                mPresenter.onDispatchRepair(repairId!!, peopleId)
                popupWindow!!.dismiss()
            }
        })
        // This runs on every dismissal, including ones not caused by the click above, so the
        // window never stays dimmed.
        popupWindow?.setOnDismissListener {
            upActivity(false)
        }
    }

    override fun loadData() {
        // This is also called again from dispatchSuccess to refresh the screen after a dispatch.
        mPresenter.onGetDetailsInfo(repairId)
    }

    override fun setListener() {
        // In repair_State 3, initState removes this listener so the name can no longer open the
        // people list.
        findViewById<TextView>(R.id.tv_people).setOnClickListener {
            mPresenter.onGetRepairPeople()
        }
        findViewById<TextView>(R.id.tv_over).setOnClickListener {
            // The upload starts only with at least one picked image. The rest of the finish flow
            // continues in commitFileSuccess once the upload reports success.
            if (imageList.size > 0) {
                mPresenter.onUpImageFile(imageList)
            } else {
                showToast("请上传维修完成图片")
            }
        }
    }

    /**
     * When the report is null, every view keeps its previous content.
     */
    override fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean) {
        val data = bean.buildingRepairReport
        if (data != null) {
            initState(data.repairKeyUserIdList)
            progressState(data)
            findViewById<TextView>(R.id.tv_number).text = data.reportNumber
            // When positionType is 1, the public-area label and position are shown. Any other
            // value, or null, shows the room-name label with buildingStructureName.
            if (data.positionType != null && data.positionType == 1.toShort()) {
                findViewById<TextView>(R.id.tv_room_type).text = "公共区域"
                findViewById<TextView>(R.id.tv_room_name).text = data.position
            } else {
                findViewById<TextView>(R.id.tv_room_type).text = "房间名称"
                findViewById<TextView>(R.id.tv_room_name).text = data.buildingStructureName
            }
            findViewById<TextView>(R.id.tv_contact).text = data.contact
            findViewById<TextView>(R.id.tv_contact_num).text = data.contactPhone

            findViewById<TextView>(R.id.tv_project).text = data.deviceTypeConfigName
            findViewById<TextView>(R.id.tv_time).text = data.createdTime
            findViewById<TextView>(R.id.tv_content).text = data.content

            findViewById<TextView>(R.id.tv_people).text = ListStringUtils.listToStringSep6(data.repairKeyUserNameList)
            // The list is cleared and refilled instead of replaced, so the adapter and any later
            // initTransfer call keep seeing the same instance.
            commitImageList.clear()
            data.imageUrlList?.let { commitImageList.addAll(it) }
            conmitAdapter?.setNewData(commitImageList)

            overImageList.clear()
            data.finishedImageUrlList?.let { overImageList.addAll(it) }
            overAdapter?.setNewData(overImageList)
        }

    }

    /**
     * This is the second step of finishing. It combines the fileUrlList returned by the upload
     * with the stored mobile, token and default building id, plus this screen's repairId.
     */
    override fun commitFileSuccess(bean: UpLoadFileBean) {
        var params = FinishRepairInfoParams()
        val instance = UserInfoCons.instance()
        params.mobile = instance.sP_mobile
        params.token = instance.sP_token
        params.buildingId = instance.sP_defaultBuildingId
        params.id = repairId
        params.finishedImageUrlList = bean.fileUrlList
        mPresenter.onFinishRepairInfo(params)
    }

    /**
     * The popup opens whenever the list is non-null, even if it is empty. A null list shows a
     * toast instead.
     */
    override fun getPeopleSuccess(bean: RepairPeopleBean) {
        if (bean.buildingKeyUserList != null && popupWindow != null) {
            popupWindow!!.setInfoList(bean.buildingKeyUserList!!)
            // The popup is anchored to the bottom of the root layout. upActivity(true) then dims
            // the window until the popup is dismissed.
            popupWindow!!.showAtLocation(findViewById<ConstraintLayout>(R.id.layout), Gravity.BOTTOM, 0, 0)
            popupWindow!!.update()
            upActivity(true)
        } else {
            showToast("暂无维修人员")
        }
    }

    /**
     * Reloading refreshes the repairer names and step indicators after a successful dispatch.
     */
    override fun dispatchSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        loadData()
    }

    override fun finishInfoSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        finish()
    }

    /**
     * Each picked photo is drawn with corners rounded by a radius of 8.
     */
    override fun loadImage(image: String, position: Int, iv: ImageView) {
        GlideEngine.loadCornerImage(context, iv, image, 8)
    }

    override fun addImage(manage: AddPhotoManage, position: Int) {
        goAlbum()
    }

    /**
     * Tapping a picked photo has no preview action on this screen.
     */
    override fun previewImage(position: Int, image: MutableList<String>) {
    }

    /**
     * Items are removed by the index the photo manager reports. This relies on imageList staying
     * in the same order as the photos shown; onActivityResult fills both from the same paths list.
     */
    override fun deleteImage(position: Int) {
        imageList.removeAt(position)
    }

    override fun clearImage() {
        imageList.clear()
    }

    /**
     * Colours the three step markers from the report status. Status 1 highlights only the first
     * marker and its line, 2 highlights the first two markers and both lines, and 3 highlights all
     * three. Any other status leaves the layout's default look.
     */
    private fun progressState(data: RepairRecordDetailsBean.BuildingRepairReportList) {
        val main = ContextCompat.getDrawable(context, R.drawable.shape_oval_main)
        val grayDrawable = ContextCompat.getDrawable(context, R.drawable.shape_oval_gray)
        val mainColor = ContextCompat.getColor(context, R.color.c_main)
        val grayColor = ContextCompat.getColor(context, R.color.c_DDDDDD)
        val white = ContextCompat.getColor(context, R.color.white)
        val grayColor2 = ContextCompat.getColor(context, R.color.c_999999)
        when (data.status) {
            1 -> {
                findViewById<TextView>(R.id.bg_commit).background = main
                findViewById<TextView>(R.id.bg_commit).setTextColor(white)
                findViewById<View>(R.id.line_commit).setBackgroundColor(mainColor)
                findViewById<TextView>(R.id.bg_ing).background = grayDrawable
                findViewById<TextView>(R.id.bg_ing).setTextColor(grayColor2)
                findViewById<View>(R.id.line_ing).setBackgroundColor(grayColor)
                findViewById<TextView>(R.id.bg_over).background = grayDrawable
                findViewById<TextView>(R.id.bg_over).setTextColor(grayColor2)
            }
            2 -> {
                findViewById<TextView>(R.id.bg_commit).background = main
                findViewById<TextView>(R.id.bg_commit).setTextColor(white)
                findViewById<View>(R.id.line_commit).setBackgroundColor(mainColor)
                findViewById<TextView>(R.id.bg_ing).background = main
                findViewById<TextView>(R.id.bg_ing).setTextColor(white)
                findViewById<View>(R.id.line_ing).setBackgroundColor(mainColor)
                findViewById<TextView>(R.id.bg_over).background = grayDrawable
                findViewById<TextView>(R.id.bg_over).setTextColor(grayColor2)
            }
            3 -> {
                findViewById<TextView>(R.id.bg_commit).background = main
                findViewById<TextView>(R.id.bg_commit).setTextColor(white)
                findViewById<View>(R.id.line_commit).setBackgroundColor(mainColor)
                findViewById<TextView>(R.id.bg_ing).background = main
                findViewById<TextView>(R.id.bg_ing).setTextColor(white)
                findViewById<View>(R.id.line_ing).setBackgroundColor(mainColor)
                findViewById<TextView>(R.id.bg_over).background = main
                findViewById<TextView>(R.id.bg_over).setTextColor(white)
            }
        }
    }

    /**
     * type becomes 2 only when the current user's id is in the report's repairer list. A null list
     * makes iSCont null, so type stays 1. For example, with list [3, 7] and user 7, type is 2, and
     * in state 2 the add-photo area and finish button are shown.
     */
    private fun initState(list: List<Int?>?) {
        val instance = UserInfoCons.instance()
        val iSCont = list?.any { it == instance.sP_userId }
        var type = 1
        if (iSCont == true) {
            type = 2
        }
        // The layout state comes from the intent extra, not from the report's status. The default
        // -1 matches no branch, so the layout defaults stay.
        val repair_State = intent.getShortExtra("repair_State", -1)
        when (repair_State.toInt()) {
            1 -> {
                findViewById<RelativeLayout>(R.id.people).visibility = View.GONE
                findViewById<View>(R.id.line_people).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_over).visibility = View.GONE
                val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_edit_repair)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                findViewById<TextView>(R.id.tv_people).setCompoundDrawables(null, null, drawable, null)
            }
            2 -> {
                // Only an assigned repairer sees the photo picker and the finish button. Everyone
                // else sees the report read-only.
                if (type == 2) {
                    findViewById<LinearLayout>(R.id.layout_add).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_over).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.layout_add).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_over).visibility = View.GONE
                }
                findViewById<RelativeLayout>(R.id.people).visibility = View.VISIBLE
                findViewById<View>(R.id.line_people).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_over).visibility = View.GONE
                // setCompoundDrawables needs explicit bounds, so the icon's intrinsic size is
                // applied first, or it would not be drawn.
                val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_edit_repair)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                findViewById<TextView>(R.id.tv_people).setCompoundDrawables(null, null, drawable, null)
            }
            3 -> {
                findViewById<LinearLayout>(R.id.layout_add).visibility = View.GONE
                findViewById<TextView>(R.id.tv_over).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.people).visibility = View.VISIBLE
                findViewById<View>(R.id.line_people).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_over).visibility = View.VISIBLE
                // Removing the edit icon and the click listener makes the repairer name read-only
                // once the repair is finished.
                findViewById<TextView>(R.id.tv_people).setCompoundDrawables(null, null, null, null)
                findViewById<TextView>(R.id.tv_people).setOnClickListener(null)
            }
        }
    }

    // Dims the window while the dispatch popup is shown
    private fun upActivity(isShow: Boolean) {
        // The window alpha is 0.4 while the dispatch popup is visible and 1.0 otherwise.
        val lp = context.window.attributes
        lp.alpha = if (isShow) 0.4f else 1.0f
        context.window.attributes = lp
    }

    /**
     * This is the preference key written as false in goAlbum just before the image selector is
     * opened.
     */
    companion object {
        const val isShowAdv = "isShowLauncherAdv"
    }

    /**
     * Both lists are horizontal and use the same item layout. Tapping an item rebuilds the image
     * viewer for that list and opens it at the tapped position.
     */
    private fun initImageAdapter() {
        findViewById<RecyclerView>(R.id.rv_image).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        conmitAdapter = RepairImageAdapter(R.layout.recycle_image, arrayListOf<String>())
        findViewById<RecyclerView>(R.id.rv_image).adapter = conmitAdapter
        conmitAdapter?.setOnItemClickListener { adapter, view, position ->
            initTransfer(commitImageList)
            // The config was just rebuilt by initTransfer, so the position applies to the list
            // that was tapped.
            config?.nowThumbnailIndex=position
            transferee?.apply(config)?.show()
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
        }

        findViewById<RecyclerView>(R.id.rv_over).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        overAdapter = RepairImageAdapter(R.layout.recycle_image, arrayListOf<String>())
        findViewById<RecyclerView>(R.id.rv_over).adapter = overAdapter
        overAdapter?.setOnItemClickListener { adapter, view, position ->
            initTransfer(overImageList)
            config?.nowThumbnailIndex=position
            transferee?.apply(config)?.show()
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
        }
    }

    /**
     * A new viewer and config are built on every tap. The config is bound to the matching
     * RecyclerView with the item's qriv_image view id, and it loads only the page currently shown.
     */
    private fun initTransfer(imageList: MutableList<String>) {
        transferee = Transferee.getDefault(context)
        config = TransferConfig.build()
            .setSourceUrlList(imageList)
            .setProgressIndicator(ProgressBarIndicator())
            .setIndexIndicator(NumberIndexIndicator())
            .setImageLoader(GlideImageLoader.with(context.applicationContext))
            .enableJustLoadHitPage(true)
            .bindRecyclerView(findViewById<RecyclerView>(if (imageList === overImageList) R.id.rv_over else R.id.rv_image), R.id.qriv_image)
    }
    /**
     * If the storage permission is already granted, the selector opens directly; otherwise it is
     * requested first. The selector allows up to 5 images with the camera option, and passing
     * imageList as origin preselects the current picks.
     */
    private fun goAlbum() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(
                this as FragmentActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionUtils.PermissionsResultListener {
                    override fun onSuccessful() {
                        SharedPreferenceUtils.putBoolean(isShowAdv, false)
                        MultiImageSelector.create()
                            .showCamera(true)
                            .count(5)
                            .multi()
                            .origin(imageList)
                            .start(context, REQUEST_CODE_GALLERY)
                    }

                    // Failure shows a permission dialog, while a refusal does nothing and leaves
                    // the picks unchanged.
                    override fun onFailure() {
                        PermissionUtils.showPermissDialog(context)
                    }

                    override fun onRefuse() {

                    }
                })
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

    /**
     * A non-empty selection replaces both the photo manager's data and imageList, keeping the two
     * in step for deleteImage. A cancelled or empty result keeps the current picks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GALLERY) {

            val paths = data?.getStringArrayListExtra("select_result")
            if (paths != null && paths.size > 0) {
                mAddPhotoManage?.clearData()
                mAddPhotoManage?.addData(paths)

                imageList.clear()
                imageList.addAll(paths)
            }
        }
    }
}
