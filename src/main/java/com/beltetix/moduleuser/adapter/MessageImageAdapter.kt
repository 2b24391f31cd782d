/*
 * Shows one image per list entry, passing each string to GlideEngine.loadMessageImage for the
 * qriv_image view.
 */
package com.beltetix.moduleuser.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.moduleuser.R

class MessageImageAdapter(layoutId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideEngine.loadMessageImage(mContext,helper.getView<ImageView>(R.id.qriv_image),item)
    }
}
