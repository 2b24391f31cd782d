/*
 * Shows one payment record, fetched by the id passed in the intent, and offers the action that
 * fits its status and the current user type. init wires the photo picker, the bill list, the
 * thumbnail strip and the full-screen viewer; loadData asks the presenter, which answers through
 * getPayDetailsSuccess to fill the lists, set payState and choose which views show. The commit
 * button reads payState. For status 1 and user type 2 it uploads the picked images first, and
 * commitFileSuccess then commits the returned URLs; paymentSuccess posts an event and closes the
 * screen. Local paths picked from the gallery live in imageList, kept in step with AddPhotoManage
 * through its callbacks, while server URLs live in mSelectList, which the viewer config also
 * holds.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.utils.PermissionUtils
import com.beltetix.lib_common.utils.SharedPreferenceUtils
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.lib_common.view.addimage.AddPhotoManage
import com.beltetix.lib_common.view.addimage.AddPhotoView
import com.beltetix.lib_common.view.addimage.PhotoEditActionListener
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.LifePayDetailsAdapter
import com.beltetix.modulelifepay.adapter.LifePayImageAdapter
import com.beltetix.modulelifepay.bean.PayDetailsBean
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.contract.LifePayDetailsContract
import com.beltetix.modulelifepay.presenter.LifePayDetailsPresenter
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vansz.glideimageloader.GlideImageLoader

import kotlinx.android.synthetic.main.activity_life_pay_details.*

import me.nereo.multi_image_selector.MultiImageSelector

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterConstant.LivePayDetailsActivity)
class LifePayDetailsActivity : BaseMvpActivity<LifePayDetailsPresenter>(), LifePayDetailsContract.View, PhotoEditActionListener {
    /**
     * Backing list given to mAdapter; getPayDetailsSuccess appends to this same instance and
     * notifies, so it must not be reassigned.
     */
    private var contentList: MutableList<PayRecordBean.Payment.DisplayInfo> = mutableListOf()
    private var mAdapter: LifePayDetailsAdapter? = null
    /**
     * Status copied from the last detail response; it stays null until that arrives, so commit
     * taps before then hit the empty else branch and do nothing.
     */
    private var payState : Short? = null

    private var mAddPhotoManage: AddPhotoManage? = null

    //用于记录当前的缩略图列表
    private var imgAdapter: LifePayImageAdapter? = null
    //点击查看大图
    private var transferee: Transferee? = null
    private var config: TransferConfig? = null

    /**
     * Stays -1 when the intent lacks the extra, and is passed to the presenter unchanged.
     */
    private var payId: Long = -1L

    companion object {
        const val isShowAdv = "isShowLauncherAdv"
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_life_pay_details
    }

    override fun getPresenter(): LifePayDetailsPresenter {
        return  LifePayDetailsPresenter.create()
    }

    override fun init() {
        payId = intent.getLongExtra("building_device_id", -1L)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val addPhotoView2 = findViewById<AddPhotoView>(R.id.add_image)
        val photoManage = addPhotoView2.addPhotoManage
        // The listener is set before init so add, delete and clear events from the photo view
        // reach this activity and imageList.
        photoManage.setPhotoEditActionListener(this)
        photoManage.init()
        this.mAddPhotoManage = photoManage

        // 账单相关
        rv_content.layoutManager = LinearLayoutManager(context)
        this.mAdapter = LifePayDetailsAdapter(R.layout.recycle_pay_details, contentList)
        rv_content.adapter = this.mAdapter

        // 图片相关
        rv_image.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.imgAdapter = LifePayImageAdapter(R.layout.life_recycle_image, arrayListOf())
        rv_image.adapter = this.imgAdapter
        // The tapped position becomes the viewer's starting page, and the viewer pages through
        // mSelectList.
        imgAdapter?.setOnItemClickListener { adapter, view, position ->
            config?.setNowThumbnailIndex(position)
            transferee?.apply(config)?.show()

            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(getWindow(), true)
        }

        // Built after rv_image has its layout manager and adapter, since the config binds to that
        // RecyclerView.
        initTransfer()
    }

    override fun loadData() {
        // The presenter reports back through getPayDetailsSuccess.
        mPresenter.onPayDetailsInfo(payId)
    }

    override fun setListener() {
        // Status 1 with user type 2 uploads the picked images, and an empty list only shows a
        // toast. Status 1 for other user types urges payment, and status 2 confirms payment. Any
        // other status does nothing.
        tv_commit.setOnClickListener {
            when(payState){
                1.toShort() -> {
                    if (UserInfoCons.instance().sP_keyUserType == 2){
                        if (imageList.size <= 0){
                            showToast("请上传凭证")
                        }else {
                            mPresenter.onUpImageFile(imageList)
                        }
                    }else{
                        mPresenter.onUrgePayment(payId)
                    }
                }
                2.toShort() -> {
                    mPresenter.onConfirmPayment(payId)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns without touching any view when payment is null. Status 3 shows a fixed title; other
     * statuses show the server's statusName. For example, status 2 with user type 2 hides the
     * button and the picker and shows the thumbnail strip.
     */
    override fun getPayDetailsSuccess(bean: PayDetailsBean) {
        val payment = bean.payment ?: return
        tv_title.text = if (payment.status?.toInt() == 3)"缴费成功" else payment.statusName
        tv_sum_money.text ="缴费金额：${payment.amount}元"

        // Entries are appended to what contentList already holds rather than replacing it.
        payment.infoList?.let {
            contentList.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }

        payState = payment.status
        when(payment.status){
            2.toShort() -> {
                if (UserInfoCons.instance().sP_keyUserType == 2){
                    tv_commit.visibility = View.GONE
                }else{
                    tv_commit.text = "确认收款"
                    tv_commit.visibility = View.VISIBLE
                }
                rv_image.visibility = View.VISIBLE
                add_image.visibility = View.GONE
                voucher.visibility = View.GONE
            }
            1.toShort() -> {
                if (UserInfoCons.instance().sP_keyUserType == 2){
                    tv_commit.text = "确认提交"
                    tv_commit.visibility = View.VISIBLE
                    add_image.visibility = View.VISIBLE
                    voucher.visibility = View.VISIBLE
                    rv_image.visibility = View.GONE
                }else{
                    tv_commit.text = "费用催缴"
                    tv_commit.visibility = View.VISIBLE
                    add_image.visibility = View.GONE
                    rv_image.visibility = View.GONE
                    voucher.visibility = View.GONE
                }
            }
            3.toShort() -> {
                tv_commit.visibility = View.GONE
                add_image.visibility = View.GONE
                voucher.visibility = View.GONE
                rv_image.visibility = View.VISIBLE
            }
            else -> {}
        }

        // This runs after the status switch and overrides its rv_image choice: with no server
        // images the strip is hidden even for status 2 or 3.
        if (payment.imageList == null || payment.imageList!!.isEmpty()){
            rv_image.visibility = View.GONE
        }else{
            rv_image.visibility = View.VISIBLE
            // mSelectList is the list handed to the viewer config in initTransfer, so the
            // thumbnails and the viewer work from the same URLs.
            mSelectList.addAll(payment.imageList!!)
            imgAdapter?.setNewData(mSelectList)
        }
    }

    override fun commitFileSuccess(bean: UpLoadFileBean) {
        // Second step of the upload flow: the uploaded URLs are committed against payId. A null
        // URL list shows a network error toast and commits nothing.
        bean.fileUrlList?.let { mPresenter.onCommitPayment(payId, it) } ?: showToast("网络错误")
    }

    override fun paymentSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        // Broadcasts PAYMENT_SUCCESS on the default EventBus before the screen closes.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.PAYMENT_SUCCESS))
        finish()
    }

    /** ********************************************************  图片上传接口  ************************************************** **/
    private var REQUEST_CODE_GALLERY = 10005
    /**
     * Local paths chosen in the gallery; these are the files onUpImageFile uploads.
     */
    private var imageList: ArrayList<String> = arrayListOf()   //本地添加的图片
    /**
     * Server image URLs from the detail response.
     */
    private val mSelectList: MutableList<String> = arrayListOf() //网络图片结合

    //图片大图预览相关
    private fun initTransfer() {
        transferee = Transferee.getDefault(context)

        // The progress bar and number index are the viewer's loading and page indicators; images
        // load through Glide with the application context.
        config = TransferConfig.build()
                .setSourceUrlList(mSelectList)
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context.applicationContext))
                .enableJustLoadHitPage(true)
                .bindRecyclerView(rv_image, R.id.qriv_img) //用于指定RecyclerView
    }

    /**
     * Removes the same position the photo view removed, keeping imageList aligned with what it
     * shows.
     */
    override fun deleteImage(position: Int) {
        imageList.removeAt(position)
    }

    override fun addImage(manage: AddPhotoManage?, position: Int) {
        goAlbum()
    }

    override fun previewImage(position: Int, image: MutableList<String>?) {
    }

    override fun loadImage(image: String?, position: Int, iv: ImageView?) {
        GlideEngine.loadCornerImage(context, iv, image, 6)
    }

    override fun clearImage() {
        imageList?.clear()
    }

    /**
     * 相册权限
     */
    private fun goAlbum() {
        // Both branches open the same selector: at most 5 images, camera allowed, current picks
        // preselected. Without the permission the selector opens only from the grant callback, a
        // failure shows a dialog, and a refusal does nothing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionUtils.PermissionsResultListener {
                override fun onSuccessful() {
                    //不显示启动页
                    SharedPreferenceUtils.putBoolean(isShowAdv, false)
                    MultiImageSelector.create()
                            .showCamera(true) // show camera or not
                            .count(5) // max select image size
                            .multi() // multi mode
                            .origin(imageList) // original select data set
                            .start(context, REQUEST_CODE_GALLERY)
                }

                override fun onFailure() {
                    PermissionUtils.showPermissDialog(context)
                }

                override fun onRefuse() {}
            })
        }else {
            //不显示启动页
            SharedPreferenceUtils.putBoolean(isShowAdv, false)
            MultiImageSelector.create()
                    .showCamera(true) // show camera or not
                    .count(5) // max select image size
                    .multi() // multi mode
                    .origin(imageList) // original select data set
                    .start(context, REQUEST_CODE_GALLERY)
        }
    }

    /**
     * The picker result replaces, not extends, both the photo view data and imageList. Because
     * origin(imageList) preselected the earlier picks, the result carries the full set. A missing
     * or empty result leaves both untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GALLERY ->{
                val pathList = data?.getStringArrayListExtra("select_result")
                if (pathList != null && pathList.size > 0) {
                    mAddPhotoManage?.clearData()
                    mAddPhotoManage?.addData(pathList)
                    imageList?.clear()
                    imageList?.addAll(pathList)
                }
            }
        }
    }
}
