/*
 * Binds each building summary to a list row, filling the tv_school_name view with its name and
 * nothing else.
 */
package com.beltetix.propertymanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.propertymanager.R

class ChooseBuildAdapter(layoutResId: Int, data: MutableList<BuildBean.BuildingAbstract>) :
    BaseQuickAdapter<BuildBean.BuildingAbstract, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BuildBean.BuildingAbstract?) {
        // A null item passes null to setText, which leaves the text view empty.
        helper.setText(R.id.tv_school_name,item?.name)
    }
}
