/*
 * Reply carrying a list of KeyInfoEntity records, which is null when absent.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.entity.KeyInfoEntity

class MyKeyBean : BaseResBean() {
    var data: MutableList<KeyInfoEntity>? = null
}
