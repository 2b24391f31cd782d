/*
 * Shows one message's title, time, text and image grid, and opens a full-screen image viewer when
 * an image is tapped. On load it asks the presenter both for the details and to mark the message
 * read. A successful read posts READ_MESSAGE, which makes the message list refetch. The image URLs
 * live in mSelectList, the same list instance handed to the grid adapter through setNewData and to
 * the viewer config as its source URL list.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import androidx.recyclerview.widget.GridLayoutManager

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.adapter.MessageImageAdapter
import com.beltetix.moduleuser.bean.MessageDetailsBean
import com.beltetix.moduleuser.contract.MessageDetailsContract
import com.beltetix.moduleuser.presenter.MessageDetailsPresenter
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.vansz.glideimageloader.GlideImageLoader
import kotlinx.android.synthetic.main.activity_message_details.*

import org.greenrobot.eventbus.EventBus

/**
 * 消息详情
 */
@Route(path = ARouterConstant.MessageDetailsActivity)
class MessageDetailsActivity : BaseMvpActivity<MessageDetailsPresenter>(), MessageDetailsContract.View {

    /**
     * -1 marks a missing id; init reads the message_Id extra with the same default.
     */
    private var messageId: Long = -1L
    private var imgAdapter: MessageImageAdapter? = null
    private var mSelectList: MutableList<String> = ArrayList()
    private var transferee: Transferee? = null //大图浏览器
    private var config: TransferConfig? = null


    override fun getContentViewId(): Int {
        return R.layout.activity_message_details
    }

    override fun getPresenter(): MessageDetailsPresenter {
        return MessageDetailsPresenter.create()
    }

    override fun init() {
        messageId = intent.getLongExtra("message_Id", -1L)

        // Images are laid out three per row.
        rv_image.layoutManager = GridLayoutManager(context, 3)
        imgAdapter = MessageImageAdapter(R.layout.recycle_item_msg_img, ArrayList())
        rv_image.adapter = imgAdapter

        // Runs after the grid has its layout manager and adapter; the config it builds is bound to
        // rv_image.
        initTransfer()
    }

    override fun loadData() {
        // The details fetch and the read mark are sent together, and neither waits for the other;
        // only the read reply posts the event.
        mPresenter.onGetMessageDetailsInfo(messageId)
        mPresenter.onReadMessage(messageId)
    }

    override fun setListener() {
        imgAdapter?.setOnItemClickListener { adapter, view, position ->
            config?.setNowThumbnailIndex(position)
            transferee?.apply(config)?.show()
            QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, true)
        }
    }

    override fun getDetailsSuccess(bean: MessageDetailsBean) {
        // A null data field leaves the screen unchanged.
        if (bean.data != null) {
            tv_title.text = bean.data!!.name
            tv_time.text = bean.data!!.createdTime
            tv_content.text = bean.data!!.content

            // The list is cleared and refilled rather than replaced, which keeps the one instance
            // that the viewer config was given.
            mSelectList.clear()
            if (bean.data!!.imageUrlList != null) {
                mSelectList.addAll(bean.data!!.imageUrlList!!)
                imgAdapter?.setNewData(mSelectList)
            }

        }
    }

    override fun getReadMessageSuccess(bean: BaseResBean) {
        // Tells other screens the message was read; MessageActivity reacts by refetching its list.
        EventBus.getDefault().post(EventMessage<Any>(EventCode.READ_MESSAGE))
    }

    /**
     * 初始化大图浏览器配置
     *
     */
    private fun initTransfer() {
        transferee = Transferee.getDefault(context)
        // Built once in init, before any URLs are loaded; getDetailsSuccess fills the referenced
        // list later, and the viewer is tied to the qriv_image views inside rv_image.
        config = TransferConfig.build()
            .setSourceUrlList(mSelectList)
            .setProgressIndicator(ProgressBarIndicator())
            .setIndexIndicator(NumberIndexIndicator())
            .setImageLoader(GlideImageLoader.with(context.applicationContext))
            .enableJustLoadHitPage(true)
            .bindRecyclerView(rv_image, R.id.qriv_image)

    }
}
