/*
 * Serializable record of an advertisement display. The ids default to 0; statCode, phone and the
 * optional ids stay null until set.
 */
package com.beltetix.propertymanager.bean

import java.io.Serializable

class AdvInfoShowBean : Serializable {
    var id: Long = 0
    var appPositionId: Long = 0
    var appPlanId: Long = 0
    var buildingId: Long = 0
    var statCode: String? = null
    /**
     * The list of display times stays null until it is set.
     */
    var times: List<ShowTimeBean>? = null
    var phone: String? = null
    var matId: Long? = null
    var thirdPartyId: Long? = null
    var operatingType: Short = 1
}
