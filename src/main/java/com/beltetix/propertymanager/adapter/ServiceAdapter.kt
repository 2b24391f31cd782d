/*
 * Binds each ServiceBean to a grid or list row, setting its label text and its icon image. Null
 * items are skipped.
 */
package com.beltetix.propertymanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.bean.ServiceBean

class ServiceAdapter(layoutId:Int,data:MutableList<ServiceBean>):
    BaseQuickAdapter<ServiceBean,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder, item: ServiceBean?) {
        item?.run {
            // The icon is a drawable resource id and is passed straight to setImageResource.
            helper.setText(R.id.tv_item,name)
                .setImageResource(R.id.iv_item,icon)
        }
    }
}
