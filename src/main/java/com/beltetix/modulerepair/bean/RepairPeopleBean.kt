/*
 * Holds a nullable list of key users, each with a selection flag that defaults to false and
 * nullable completed and repairing counts.
 */
package com.beltetix.modulerepair.bean

import com.beltetix.lib_common.base.BaseResBean

class RepairPeopleBean : BaseResBean() {
    var buildingKeyUserList: List<BuildingKeyUser>? = null

    class BuildingKeyUser {
        var keyUserId: Long? = null
        var isChoose: Boolean = false
        var keyUserName: String? = null
        var completeCount: Int? = null
        var repairingCount: Int? = null


    }
}
