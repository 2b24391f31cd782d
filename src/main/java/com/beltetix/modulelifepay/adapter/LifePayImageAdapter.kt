/*
 * Loads each image address string into the row's image view through GlideEngine.loadIconImage.
 */
package com.beltetix.modulelifepay.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.modulelifepay.R

class LifePayImageAdapter(layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // The item is passed to the loader as is, with no null check.
        GlideEngine.loadIconImage(mContext, helper.getView<ImageView>(R.id.qriv_img), item)
    }
}
