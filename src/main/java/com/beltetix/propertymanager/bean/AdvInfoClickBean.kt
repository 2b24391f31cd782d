/*
 * Serializable record of a click on an advertisement, with its plan, position, time window, phone,
 * material and building ids.
 */
package com.beltetix.propertymanager.bean

import java.io.Serializable

class AdvInfoClickBean : Serializable{
    var appPlanId: Long? = null
    var appPositionId: Long? = null
    var startTime: String? = null
    var endTime: String? = null
    var phone: String? = null
    var matId: Long? = null
    var buildingId: Long? = null
    /**
     * The status defaults to 0 and operatingType to 1, not null.
     */
    var openLinkStatus: Int? = 0
    var operatingType: Short = 1
}
