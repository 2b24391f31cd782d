/*
 * Shows one repair report. init reads the report id from the intent and sets up two horizontal
 * image lists and a full-screen image viewer, then loadData asks the presenter for the details of
 * that id. The presenter answers through getRepairDetailsSuccess, which fills the text fields,
 * colours a three-step progress bar by status, and loads the report images and the completion
 * images. The same mSelectList instance is handed to the viewer config as its source URLs and to
 * the report image adapter, and tapping a report thumbnail opens the viewer at that index.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.RepairImageAdapter
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsContract
import com.beltetix.modulerepair.presenter.RepairDetailsPresenter
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vansz.glideimageloader.GlideImageLoader
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.activity_repair_details.*

@Route(path = ARouterConstant.RepairDetailsActivity)
class RepairDetailsActivity : BaseMvpActivity<RepairDetailsPresenter>(), RepairDetailsContract.View {
    private var name: String = ""
    // Set from the "repair_Id" extra in init, which yields -1 when the extra is absent; loadData
    // passes it to the presenter as it is.
    private var repairId: Long? = null
    // URLs of the report's own images, not the completion ones; filled in getRepairDetailsSuccess
    // and given both to imgAdapter and to the viewer config.
    private var mSelectList: MutableList<String> = mutableListOf()
    private var imgAdapter: RepairImageAdapter? = null
    // Adapter for rv_over, the completion images, which sit in the section that is visible only
    // for status 3.
    private var overAdapter: RepairImageAdapter? = null

    //图片浏览器
    private var transferee: Transferee? = null
    // Built in initTransfer and read only when a report thumbnail is tapped, so it is null until
    // init has run.
    private var config: TransferConfig? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_repair_details
    }

    override fun getPresenter(): RepairDetailsPresenter {
        return RepairDetailsPresenter.create()
    }

    override fun init() {
        repairId = intent.getLongExtra("repair_Id", -1)
        // layout_over starts hidden; getRepairDetailsSuccess shows it for a finished report.
        when (name) {
            "维修完成" -> layout_over.visibility = View.VISIBLE
            else -> layout_over.visibility = View.GONE
        }

        initImageAdapter()
        initTransfer()
    }

    override fun loadData() {
        mPresenter.onGetDetailsInfo(repairId)
    }

    override fun setListener() {

    }

    override fun getRepairDetailsSuccess(bean: RepairRecordDetailsBean) {
        val info = bean.buildingRepairReport
        if (info != null) {
            //设置状态
            progressState(info)
            // Only status 3 (finished) shows the completion section; every other status, including
            // an unknown one, hides it.
            layout_over.visibility = if (info.status == 3) View.VISIBLE else View.GONE
            overAdapter?.setNewData(info.finishedImageUrlList)
            tv_number.text = info.reportNumber
            // positionType 1 labels the place as a public area and shows the free-text position;
            // any other value shows the building structure name under a room label.
            when (info.positionType) {
                1.toShort() -> {
                    tv_room_type.text = "公共区域"
                    tv_room_name.text = info.position
                }
                else -> {
                    tv_room_type.text = "房间名称"
                    tv_room_name.text = info.buildingStructureName
                }
            }
            tv_contact.text = info.contact
            tv_contact_num.text = info.contactPhone
            tv_project.text = info.deviceTypeConfigName
            tv_time.text = info.createdTime
            tv_content.text = info.content
            val list = info.imageUrlList
            if (list != null) {
                // A null image list leaves mSelectList as it was, so the adapter still receives a
                // non-null list.
                mSelectList.addAll(list)
            }
            imgAdapter?.setNewData(mSelectList)
        }
    }

    /**
     * 设置进度状态
     */
    private fun progressState(info: RepairRecordDetailsBean.BuildingRepairReportList) {
        val shapeMain = ContextCompat.getDrawable(context, R.drawable.shape_oval_main)
        val shapeGray = ContextCompat.getDrawable(context, R.drawable.shape_oval_gray)
        val colorMain = ContextCompat.getColor(context, R.color.c_main)
        val colorGray = ContextCompat.getColor(context, R.color.c_DDDDDD)
        val colorWhite = ContextCompat.getColor(context, R.color.white)
        val color999 = ContextCompat.getColor(context, R.color.c_999999)

        // Three steps (submitted, in repair, finished) are joined by two lines. Status 1
        // highlights only the first step and its line, status 2 the first two steps and both
        // lines, and status 3 all three steps. Any other status changes nothing, so the views keep
        // their previous look.
        when (info.status) {
            1 -> {//待维修
                bg_commit.background = shapeMain
                bg_commit.setTextColor(colorWhite)
                line_commit.setBackgroundColor(colorMain)
                bg_ing.background = shapeGray
                bg_ing.setTextColor(color999)
                line_ing.setBackgroundColor(colorGray)
                bg_over.background = shapeGray
                bg_over.setTextColor(color999)
            }
            2 -> {//维修中
                bg_commit.background = shapeMain
                bg_commit.setTextColor(colorWhite)
                line_commit.setBackgroundColor(colorMain)
                bg_ing.background = shapeMain
                bg_ing.setTextColor(colorWhite)
                line_ing.setBackgroundColor(colorMain)
                bg_over.background = shapeGray
                bg_over.setTextColor(color999)
            }
            3 -> {//维修完成
                bg_commit.background = shapeMain
                bg_commit.setTextColor(colorWhite)
                line_commit.setBackgroundColor(colorMain)
                bg_ing.background = shapeMain
                bg_ing.setTextColor(colorWhite)
                line_ing.setBackgroundColor(colorMain)
                bg_over.background = shapeMain
                bg_over.setTextColor(colorWhite)
            }
        }
    }

    /**
     * 设置图片适配器
     */
    private fun initImageAdapter() {
        rv_image.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imgAdapter = RepairImageAdapter(R.layout.recycle_image, mutableListOf())
        rv_image.adapter = imgAdapter
        rv_over.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        overAdapter = RepairImageAdapter(R.layout.recycle_image, mutableListOf())
        rv_over.adapter = overAdapter
        // Only report images open the viewer, and position is the tapped thumbnail's index:
        // tapping the third one sets nowThumbnailIndex to 2. Config and transferee are read at
        // click time, so initTransfer can run after this setup.
        imgAdapter?.setOnItemClickListener { _, _, position ->
            config?.nowThumbnailIndex = position
            transferee?.apply(config)?.show()
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
        }
    }

    /**
     * 初始化图片浏览器
     */
    private fun initTransfer() {
        transferee = Transferee.getDefault(context)
        // Binding rv_image with the qriv_image item view id lets the viewer find the thumbnails;
        // enableJustLoadHitPage(true) loads only the image of the page being viewed.
        config = TransferConfig.build()
                .setSourceUrlList(mSelectList)
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context.applicationContext))
                .enableJustLoadHitPage(true)
                .bindRecyclerView(rv_image, R.id.qriv_image)
    }
}
