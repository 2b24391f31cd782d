/*
 * Binds BuildingStructure items to list rows for picking a room, putting each item's name in the
 * row's tv_company_section text.
 */
package com.beltetix.lib_common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.R
import com.beltetix.lib_common.bean.BuildInfoBean

/**
 * 选择房间
 */
class PopupWindowRoomAdapter(
    layoutId: Int,
    data: MutableList<BuildInfoBean.BuildingStructure>
) : BaseQuickAdapter<BuildInfoBean.BuildingStructure, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: BuildInfoBean.BuildingStructure?) {
        // A null item passes a null name.
        helper.setText(R.id.tv_company_section, item?.name)
    }

}
