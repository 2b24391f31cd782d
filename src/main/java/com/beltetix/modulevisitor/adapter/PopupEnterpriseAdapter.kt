/*
 * Binds one enterprise row in a popup list: the name goes into tv_enterprise_name, and the
 * iv_select mark is visible only when isChoose is true and gone otherwise.
 */
package com.beltetix.modulevisitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.modulevisitor.R

class PopupEnterpriseAdapter(layoutResId: Int, data: MutableList<EnterpriseInfoBean.IdName>) :
        BaseQuickAdapter<EnterpriseInfoBean.IdName, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EnterpriseInfoBean.IdName?) {
        item?.let {
            helper.setText(R.id.tv_enterprise_name, it.name).setGone(R.id.iv_select, it.isChoose)
        }
    }
}
