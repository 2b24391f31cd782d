/*
 * Holds one repair report whose ids are Int rather than Long and whose fields mostly start
 * non-null: 0, empty strings or empty lists.
 */
package com.beltetix.modulerepair.bean

import com.beltetix.lib_common.base.BaseResBean

class RepairRecordDetailsBean : BaseResBean() {
    /**
     * Starts as a default instance, not null, yet stays nullable, so it can still be null.
     */
    var buildingRepairReport: BuildingRepairReportList? = BuildingRepairReportList()
    /**
     * All parameters have defaults, so a no-argument call works; only the two image lists and
     * positionType default to null.
     */
    class BuildingRepairReportList(
        var buildingStructureId: Int? = 0,
        var buildingStructureName: String? = "",
        var contact: String? = "",
        var contactPhone: String? = "",
        var content: String? = "",
        var createdDate: String? = "",
        var createdTime: String? = "",
        var deviceTypeConfigId: Int? = 0,
        var deviceTypeConfigName: String? = "",
        var id: Int? = 0,
        var keyUserId: Int? = 0,
        var keyUserName: String? = "",
        var mobile: String? = "",
        var position: String? = "",
        var repairFinishDate: String? = "",
        var repairFinishTime: String? = "",
        var repairKeyUserIdList: List<Int?>? = listOf(),
        var repairKeyUserNameList: List<String?>? = listOf(),
        var reportNumber: String? = "",
        var revokeTime: String? = "",
        var status: Int? = 0,
        var statusName: String? = "",
        var imageUrlList: List<String>? = null,
        var finishedImageUrlList: List<String>? = null,
        var positionType: Short? = null
    )
}
