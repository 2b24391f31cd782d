/*
 * Shows each image string of a repair in its row's qriv_image view by handing it to
 * GlideEngine.loadMessageImage with the adapter's context.
 */
package com.beltetix.modulerepair.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.glide.GlideEngine
import com.beltetix.modulerepair.R

class RepairImageAdapter(
    layoutId: Int, data: List<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideEngine.loadMessageImage(mContext, helper.getView<ImageView>(R.id.qriv_image), item)
    }
}
