/*
 * Binds key rows with a name, a validity text and a key button. The button's visibility depends on
 * the stored user type and the key's visitor-access flag.
 */
package com.beltetix.moduleuser.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.KeyInfoEntity
import com.beltetix.moduleuser.R

/**
 * 设置钥匙点击事件
 */

class MyKeyAdapter(layoutResId: Int, data: MutableList<KeyInfoEntity>) : BaseQuickAdapter<KeyInfoEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: KeyInfoEntity?) {
        // The user type is read from UserInfoCons on every row bind. The button shows only for
        // types 2, 3 or 6 when isVisitorAccess is true; otherwise setVisible hides it but keeps
        // its space.
        val userInfoCons = UserInfoCons.instance()
        val keyUserType = userInfoCons.sP_keyUserType
        if (null != item) {
            helper.setText(R.id.tv_key_name_show, item.name)
                    .setVisible(R.id.btn_key, (keyUserType == 2 || keyUserType == 3
                            || keyUserType == 6) && item.isVisitorAccess)
                    .addOnClickListener(R.id.btn_key)

            // An empty or null end date shows "永久有效"; otherwise both dates have their dashes
            // turned into dots and are joined with a dash.
            if (TextUtils.isEmpty(item.endDate)) {
                helper.setText(R.id.tv_validity_date_show, "永久有效")
            } else {
                val start_time = item.beginDate?.replace("-", ".")
                val end_time = item.endDate?.replace("-", ".")
                helper.setText(R.id.tv_validity_date_show, start_time + "-" + end_time)
            }

        }
    }
}
