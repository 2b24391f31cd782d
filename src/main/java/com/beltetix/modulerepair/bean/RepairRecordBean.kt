/*
 * Holds repair report entries with a total, three per-status counts and an optional date range;
 * its entry type matches the one in MyRepairRecordBean but adds repairer names beside the repairer
 * ids.
 */
package com.beltetix.modulerepair.bean

import com.beltetix.lib_common.base.BaseResBean

class RepairRecordBean  : BaseResBean() {

    var buildingRepairReportList: List<BuildingRepairReportList>? = null
    var totalCount : Int = 0
    /**
     * These counts default to 0, not null; nothing here ties their sum to totalCount or to the
     * list size.
     */
    var repairingCount: Int = 0
    var unDispatchRepairCount: Int = 0
    var haveRepairedCount: Int = 0
    var beginDate: String ?= null
    var endDate: String ?= null

    class BuildingRepairReportList {
        var id : Long ?= null
        var reportNumber : String ?= null
        var buildingStructureId : Long ?= null
        var buildingStructureName : String ?= null
        var contact : String ?= null
        var contactPhone : String ?= null
        var content : String ?= null
        var createdDate : String ?= null
        var createdTime : String ?= null
        var deviceTypeConfigId : Long ?= null
        var deviceTypeConfigName : String ?= null
        var imageUrlList : List<String?>?= null
        var positionType : Short ?= null
        var status : Short ?= null
        var statusName : String ?= null
        var dispatchTime: String ?= null
        var repairFinishTime: String? = null
        var repairKeyUserIdList: List<Long?>?=null
        var repairKeyUserNameList: List<String ?>?=null
    }
}
