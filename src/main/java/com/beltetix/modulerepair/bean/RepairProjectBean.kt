/*
 * Tree of repair device types. Each node may hold child nodes of the same class, and each node has
 * a selection flag that defaults to false.
 */
package com.beltetix.modulerepair.bean

import com.beltetix.lib_common.base.BaseResBean

class RepairProjectBean : BaseResBean() {
    var repairDeviceTypeConfigList: List<RepairDeviceTypeConfig>? = null

    class RepairDeviceTypeConfig {
        var id: Long? = null
        var name: String? = null
        var isChoose: Boolean = false
        var repairDeviceTypeConfigList: List<RepairDeviceTypeConfig>? = null
    }
}
