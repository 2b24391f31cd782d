/*
 * Shows one repair record to a worker and lets them finish it with photos. On init the screen is
 * set up from intent extras and `loadData` asks the presenter for the record, which comes back
 * through `getRepairDetailsSuccess`. Picked photos come back in `onActivityResult` and are stored
 * in `imageList`, which `AddPhotoManage` edits through the listener callbacks. Finishing goes in
 * two presenter calls: the photos are uploaded first, then `commitFileSuccess` sends the returned
 * URLs to finish the repair, and `finishInfoSuccess` closes the screen.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.beltetix.lib_common.view.addimage.PhotoEditActionListener
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.RepairImageAdapter
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsWorkerContract
import com.beltetix.modulerepair.presenter.RepairDetailsWorkerPresenter
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vansz.glideimageloader.GlideImageLoader

import kotlinx.android.synthetic.main.activity_repair_details_worker.*

import me.nereo.multi_image_selector.MultiImageSelector

@Route(path = ARouterConstant.RepairWorkerDetailsActivity)
class RepairWorkerDetailsActivity : BaseMvpActivity<RepairDetailsWorkerPresenter>(), RepairDetailsWorkerContract.View, PhotoEditActionListener {
    /**
     * Photo picker widget taken from `add_image` in `init`; its add, delete and clear callbacks
     * change `imageList`.
     */
    private var mAddPhotoManage: AddPhotoManage? = null
    public override fun getContentViewId(): Int {
        return R.layout.activity_repair_details_worker
    }

    override fun getPresenter(): RepairDetailsWorkerPresenter? {
        return RepairDetailsWorkerPresenter.create()
    }

    /**
     * Request code that `onActivityResult` matches to find results from the image selector.
     */
    private var REQUEST_CODE_GALLERY = 10005
    /**
     * Local paths of the photos picked for finishing; this is the list `tv_over` uploads.
     */
    private var imageList: ArrayList<String> = ArrayList()
    /**
     * Adapter for the photos already on the record; it is filled from `commitImageList`.
     */
    private var conmitAdapter: RepairImageAdapter? = null
    /**
     * Record id from the intent; it is -1 when the extra is missing.
     */
    private var repairId: Long? = null
    private var commitImageList: MutableList<String> = ArrayList()
    private var overAdapter: RepairImageAdapter? = null
    /**
     * Finished-photo URLs shown in `rv_over`; `initTransfer` checks this list by reference to pick
     * the view to bind.
     */
    private var overImageList: MutableList<String> = ArrayList()
    private var transferee: Transferee? = null
    private var config: TransferConfig? = null

    /**
     * Order matters here: `initState` and `initImageAdapter` must run before `loadData` fills the
     * adapters.
     */
    override fun init() {
        repairId = intent.getLongExtra("repair_Id", -1)
        initState()
        window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mAddPhotoManage = add_image.getAddPhotoManage()
            .apply {
                setPhotoEditActionListener(this@RepairWorkerDetailsActivity)
                init()
            }
        initImageAdapter()

    }

    override fun loadData() {
        // The presenter answers through `getRepairDetailsSuccess`, which fills the views.
        mPresenter.onGetDetailsInfo(repairId)
    }

    override fun setListener() {
        tv_over.setOnClickListener {
            // Uploading starts only if at least one photo is picked; otherwise a toast asks for
            // photos and nothing is sent.
            if (imageList.size > 0) {
                mPresenter.onUpImageFile(imageList)
            } else {
                showToast("请上传维修完成图片")
            }
        }
    }


    override fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean) {
        // Nothing is shown if the record has no `buildingRepairReport`.
        bean.buildingRepairReport?.apply {
            progressState(this)
            tv_number.text = this.reportNumber
            // A `positionType` of 1 shows the fixed label with `position`; null or any other value
            // shows `buildingStructureName`.
            if (this.positionType != null && this.positionType == 1.toShort()) {
                tv_room_type.text = "公共区域"
                tv_room_name.text = this.position
            } else {
                tv_room_type.text = "房间名称"
                tv_room_name.text = this.buildingStructureName
            }
            tv_contact.text = this.contact
            tv_contact_num.text = this.contactPhone
            tv_project.text = this.deviceTypeConfigName
            tv_time.text = this.createdTime
            tv_content.text = this.content
            tv_people.text = ListStringUtils.listToStringSep6(this.repairKeyUserNameList)
            if (this.imageUrlList != null) {
                // The URL lists are appended, not replaced, before being handed to the adapters.
                commitImageList.addAll(this.imageUrlList!!)
            }
            conmitAdapter?.setNewData(commitImageList)
            if (this.finishedImageUrlList != null) {
                overImageList.addAll(this.finishedImageUrlList!!)
            }
            overAdapter?.setNewData(overImageList)
        }
    }

    override fun previewImage(position: Int, image: List<String>) {

    }

    /**
     * Second step of finishing: the URLs from the upload become `finishedImageUrlList` for the
     * finish request.
     */
    override fun commitFileSuccess(bean: UpLoadFileBean) {
        var params = FinishRepairInfoParams().apply {
            // Inside this nested `apply`, the unqualified `mobile`, `token` and `buildingId`
            // resolve to the nearest receiver that declares them, inner receiver first.
            UserInfoCons.instance().apply {
                mobile = sP_mobile
                token = sP_token
                buildingId = sP_defaultBuildingId
            }
            this.id = repairId
            this.finishedImageUrlList = bean.fileUrlList
        }
        mPresenter.onFinishRepairInfo(params)
    }

    /**
     * The server message is shown as a toast and the screen closes, so the user is not left on a
     * finished record.
     */
    override fun finishInfoSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        finish()
    }

    //进度条更新
    private fun progressState(report: RepairRecordDetailsBean.BuildingRepairReportList) {
        var trueImg = ContextCompat.getDrawable(context, R.drawable.shape_oval_main)
        var flaseImg = ContextCompat.getDrawable(context, R.drawable.shape_oval_gray)
        var trueTextColor = ContextCompat.getColor(context, R.color.c_main)
        var falseTextColor = ContextCompat.getColor(context, R.color.c_DDDDDD)
        var trueNumTextColor = ContextCompat.getColor(context, R.color.white)
        var falseNumTextColor = ContextCompat.getColor(context, R.color.c_999999)
        when (report.status) {
            1 -> {
                bg_commit.background = trueImg
                bg_commit.setTextColor(trueNumTextColor)
                line_commit.setBackgroundColor(trueTextColor)
                bg_ing.background = flaseImg
                bg_ing.setTextColor(falseNumTextColor)
                line_ing.setBackgroundColor(falseTextColor)
                bg_over.background = flaseImg
                bg_over.setTextColor(falseNumTextColor)
            }
            2 -> {
                bg_commit.background = trueImg
                bg_commit.setTextColor(trueNumTextColor)
                line_commit.setBackgroundColor(trueTextColor)
                bg_ing.background = trueImg
                bg_ing.setTextColor(trueNumTextColor)
                line_ing.setBackgroundColor(trueTextColor)
                bg_over.background = flaseImg
                bg_over.setTextColor(falseNumTextColor)
            }
            3 -> {
                bg_commit.background = trueImg
                bg_commit.setTextColor(trueNumTextColor)
                line_commit.setBackgroundColor(trueTextColor)
                bg_ing.background = trueImg
                bg_ing.setTextColor(trueNumTextColor)
                line_ing.setBackgroundColor(trueTextColor)
                bg_over.background = trueImg
                bg_over.setTextColor(trueNumTextColor)
            }
        }
    }

    /**
     * Both lists scroll horizontally with the same item layout. Each click rebuilds the viewer for
     * its own list and opens it at the clicked position.
     */
    private fun initImageAdapter() {
        rv_image.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        conmitAdapter = RepairImageAdapter(R.layout.recycle_image, ArrayList())
        rv_image.adapter = conmitAdapter
        conmitAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            initTransfer(commitImageList)
            // The viewer opens at the tapped image; for example, tapping the third thumbnail sets
            // index 2.
            config?.nowThumbnailIndex = position
            transferee?.apply(config)?.show()
            // The status bar is switched to light mode after the viewer is shown.
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)

        }
        //完成图片
        rv_over.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        overAdapter = RepairImageAdapter(R.layout.recycle_image, ArrayList())
        rv_over.adapter = overAdapter
        overAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            initTransfer(overImageList)
            config?.nowThumbnailIndex = position
            transferee?.apply(config)?.show()
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)

        }

    }

    //图片预览初始化与设置
    private fun initTransfer(list: List<String>) {
        // A new `Transferee` and config are built on every call, so the viewer always shows the
        // list that was tapped.
        transferee = Transferee.getDefault(context)
        config =
            TransferConfig.build()
                .setSourceUrlList(list)
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context.applicationContext))
                .enableJustLoadHitPage(true)
                .bindRecyclerView(if (list === overImageList) rv_over else rv_image, R.id.qriv_image)
    }

    private fun initState() {
        // A `repair_State` of 2 shows the photo input and the finish button. A state of 3 hides
        // them and shows `layout_worker_over`. A missing extra (-1) or any other value keeps the
        // layout's default visibility.
        var state = intent.getShortExtra("repair_State", -1)
        when (state) {
            2.toShort() -> {
                layout_add.visibility = View.VISIBLE
                tv_over.visibility = View.VISIBLE
                layout_worker_over.visibility = View.GONE
            }
            3.toShort() -> {
                layout_add.visibility = View.GONE
                tv_over.visibility = View.GONE
                layout_worker_over.visibility = View.VISIBLE

            }
        }

    }


    override fun deleteImage(position: Int) {
        // Keeps `imageList` in step with the widget, so `position` must be a valid index in the
        // list.
        imageList.removeAt(position)
    }

    override fun addImage(manage: AddPhotoManage?, position: Int) {
        // The widget's add slot opens the album, and the result arrives in `onActivityResult`.
        goAlbum()
    }

    override fun loadImage(image: String?, position: Int, iv: ImageView?) {
        // The 8 is passed to `loadCornerImage` for the corner rounding.
        GlideEngine.loadCornerImage(context, iv, image, 8)
    }

    override fun clearImage() {
        imageList.clear()
    }

    /**
     * desc   :打开相册
     */
    private fun goAlbum() {
        // The storage permission is checked before the selector opens. If it is missing, the
        // selector opens only after `PermissionUtils` reports success. Failure shows the
        // permission dialog, and refusal does nothing.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : PermissionUtils.PermissionsResultListener {
                    override fun onSuccessful() {
                        SharedPreferenceUtils.putBoolean(isShowAdv, false)
                        // Up to 5 images can be picked, with a camera option. `origin(imageList)`
                        // passes the current picks to the selector so they start out selected.
                        MultiImageSelector.create()
                            .showCamera(true)
                            .count(5)
                            .multi()
                            .origin(imageList)
                            .start(context, REQUEST_CODE_GALLERY);
                    }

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
                .start(context, REQUEST_CODE_GALLERY);
        }
    }

    /**
     * Only `requestCode` is checked, not `resultCode`. When the result has no list or an empty
     * list, the widget and `imageList` keep their current content.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GALLERY) {
            var path = data?.getStringArrayListExtra(
                "select_result"
            )
            if (path != null && path.size > 0) {
                // The selector returns the full selection, not just new images, so the widget and
                // `imageList` are both cleared and refilled with it.
                mAddPhotoManage?.clearData()
                mAddPhotoManage?.addData(path)
                imageList.clear()
                imageList.addAll(path)
            }
        }
    }

    companion object {
        /**
         * SharedPreferences key that `goAlbum` sets to false before each selector launch.
         */
        const val isShowAdv = "isShowLauncherAdv"
    }

}
