/*
 * Stores one ad-display record in ObjectBox, with an automatically assigned id, and supports being
 * filled from JSON through the JsonBox hook. The fromJson override passes the "times" element to
 * filling, which fills the ShowTimeEntity relation.
 */
package com.beltetix.lib_common.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.beltetix.lib_common.utils.JsonBox

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

import java.io.Serializable

@Entity
data class AdvInfoShowEntity(
    @Id
    var id: Long = 0L,
    var appPositionId: Long = 0L,    //广告位ID
    var buildingId: Long = 0L,   //楼栋
    var appPlanId: Long = 0L,    //计划ID
    var matId: Long? = null,      //物料Id
    var statCode: String? = null,   //分时ID
    var phone: String? = null,     //电话
    var thirdPartyId: Long? = null,     //第三方Id
    var operatingType: Short = 1    //运维操作 0操作 1播放
) : JsonBox(), Serializable {

    /**
     * The relation is created with the object, so fromJson can fill it on a new instance.
     */
    @JvmField
    var times: ToMany<ShowTimeEntity> = ToMany(this, AdvInfoShowEntity_.times)
    @JvmField @Transient
    var __boxStore: BoxStore? = null

    /**
     * Reads only the "times" key of jo and leaves every other field to other code.
     */
    override fun fromJson(jo: JsonObject, context: JsonDeserializationContext) {
        filling(times, ShowTimeEntity::class.java, jo.get("times"), context)
    }

}
