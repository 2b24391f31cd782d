/*
 * Stored show window made of start time, end time and a nullable show status, tied to one
 * AdvInfoShowEntity. Through the JsonBox base it can also be rebuilt from JSON, relation included.
 */
package com.beltetix.lib_common.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.beltetix.lib_common.utils.JsonBox
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.Serializable

@Entity
class ShowTimeEntity(@Id var id: Long = 0, var startTime: String? =null, var endTime: String? = null,var showStatus:Short? = null) : JsonBox(),Serializable {
    @JvmField
    var advInfoShowEntity: ToOne<AdvInfoShowEntity> = ToOne(this, ShowTimeEntity_.advInfoShowEntity)
    @JvmField @Transient
    var __boxStore: BoxStore? = null

    /**
     * Plain field mapping does not fill the to-one link, so this hook passes the raw
     * "advInfoShowEntity" element, the target class and the context to filling.
     */
    override fun fromJson(jo: JsonObject, context: JsonDeserializationContext) {
        filling(advInfoShowEntity, AdvInfoShowEntity::class.java,jo.get("advInfoShowEntity"),context)
    }
}
