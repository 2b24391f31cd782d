/*
 * Holds repair report entries and a total count on top of BaseResBean; every entry field is
 * nullable and starts as null, so each value needs a check before use.
 */
package com.beltetix.modulerepair.bean

import com.beltetix.lib_common.base.BaseResBean

class MyRepairRecordBean  : BaseResBean() {

    /**
     * The list is nullable, so callers must handle a missing list.
     */
    var buildingRepairReportList: List<BuildingRepairReportList>? = null
    /**
     * Defaults to 0, not null, so an unset count reads as zero; nothing here keeps it equal to the
     * list's size.
     */
    var totalCount : Int = 0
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
    }
}
