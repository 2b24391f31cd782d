/*
 * Plain mutable holders for one advertisement entry, its media material and its play time windows.
 * Each field defaults to zero, false or null when it is not set.
 */
package com.beltetix.lib_common.bean

class AdvDownLoadBean {
    var buildingId: Long = 0
    var id: Long = 0
    var appPlanId: Long = 0
    var appPositionId: Long = 0
    var statCode: String? = null
    var showType: Short = 0
    var interval: Int = 0
    var remain: Int = 0
    var materialInfo: ImageBean? = null
    var timePeriodList: List<TimeBean>? = null
    var playHours: List<Int>? = null
    var isClickEvent = false
    var putType: Short = 0
    var interactionType = 0
    val linkUrl: String? = null
    var linkOpenType: Short = 0
    var order: Long = 0
    val beginDate: Long? = null
    val endDate: Long? = null

    /**
     * Metadata for an entry's media, with every field defaulting to zero or null. matWidth is a
     * Double while matHeight is an Int, so callers must handle the two sizes differently.
     */
    class ImageBean {
        var id: Long = 0
        var matId: Long? = null
        var title: String? = null
        var matName: String? = null
        var matMD5: String? = null
        var matType: Short = 0
        var matTypeName: String? = null
        var matUrl: String? = null
        var matSize = 0
        var matWidth = 0.toDouble()
        var matHeight = 0
        var startTime: String? = null
        var endTime: String? = null
    }

    /**
     * One play window, held as begin and end strings.
     */
    class TimeBean {
        var beginTime: String? = null
        var endTime: String? = null
    }
}
