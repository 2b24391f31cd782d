/*
 * Renders each id-name pair as one text row, with the current search keyword highlighted in the
 * name. Callers set the keyword with setSearchStr before refreshing the list, because convert
 * reads it on every bind.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.utils.StringDealUtil
import com.beltetix.modulelifepay.R

class ChooseBusinessAdapter(layoutResId: Int, data: MutableList<EnterpriseInfoBean.IdName>) :
    BaseQuickAdapter<EnterpriseInfoBean.IdName, BaseViewHolder>(layoutResId, data) {

    private var mSearch: String = ""

    /**
     * Only stores the keyword. Rows already on screen keep their old highlight until the adapter
     * rebinds them.
     */
    fun setSearchStr(searchStr: String) {
        mSearch = searchStr
    }

    override fun convert(helper: BaseViewHolder, item: EnterpriseInfoBean.IdName?) {
        if (item != null) {
            helper.setText(
                R.id.tv_user_name,
                StringDealUtil.getHighLightKeyWord(mContext, item.name, mSearch)
            )
        }
    }
}
