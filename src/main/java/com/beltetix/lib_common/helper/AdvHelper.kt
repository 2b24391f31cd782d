/*
 * Stores advertisement download records and their material in ObjectBox, and looks them up or
 * deletes them by position. saveAdv turns each bean into a MaterialInfoEntity that is linked
 * through a to-one relation to a new AdvDownLoadEntity, then puts the material. clearAdv finds
 * download entities by appPositionId and removes each one together with the materials whose
 * advDownLoadEntityId points at it. replaceAdvInfo calls clearAdv and then saveAdv, and the two
 * query methods read back one entity for a position or every entity.
 */
package com.beltetix.lib_common.helper

import com.beltetix.lib_common.bean.AdvDownLoadBean
import com.beltetix.lib_common.entity.AdvDownLoadEntity
import com.beltetix.lib_common.entity.AdvDownLoadEntity_
import com.beltetix.lib_common.entity.MaterialInfoEntity
import com.beltetix.lib_common.entity.MaterialInfoEntity_
import com.beltetix.lib_common.entity.TimePeriodEntity

/**
 * 广告助手
 */
object AdvHelper {

    const val UPLOCK_ADV_POSITION = 21L
    const val LAUNCH_ADV_POSITION = 20L //开机广告

    const val UNLOCK_ADV_URL = "UNLOCK_ADV_URL" //开锁成功广告
    const val ADV_URL = "ADV_URL" //广告

    /**
     * 批量存储广告
     *
     * @param advMatList List<AdvDownLoadBean> 材料
     */
    fun saveAdv(advMatList: List<AdvDownLoadBean>) {
        // Each bean yields one material and one download entity, and nothing is deduplicated, so
        // saving the same list twice stores two copies.
        advMatList.forEach { it ->

            val matObject = MaterialInfoEntity().apply {
                // A bean with null materialInfo still gets a material entity with default fields,
                // so its download data is still stored.
                it.materialInfo?.let { m ->
                    matHeight = m.matHeight
                    matId = m.matId
                    matMD5 = m.matMD5
                    matName = m.matName
                    matSize = m.matSize
                    matType = m.matType
                    matTypeName = m.matTypeName
                    matUrl = m.matUrl
                    matWidth = m.matWidth
                    title = m.title
                    startTime = m.startTime
                    endTime = m.endTime
                }
            }

            val downLoadEntity = AdvDownLoadEntity().apply {
                appPositionId = it.appPositionId
                buildingId = it.buildingId
                appPlanId = it.appPlanId
                statCode = it.statCode
                beginDate = it.beginDate
                endDate = it.endDate
                linkUrl = it.linkUrl
                // A new mutable list is built from playHours, and a null list stays null.
                playHours = it.playHours?.toMutableList()
                isClickEvent = it.isClickEvent
                putType = it.putType
                linkOpenType = it.linkOpenType
                showType = it.showType
                interval = it.interval
                remain = it.remain
                interactionType = it.interactionType

                order = it.order

                // Each time period becomes its own TimePeriodEntity on timePeriodEntityList, and a
                // null list adds none.
                it.timePeriodList?.forEach { time ->
                    timePeriodEntityList.add(TimePeriodEntity().apply {
                        beginTime = time.beginTime
                        endTime = time.endTime
                    })
                }
            }

            // clearAdv relies on this link, because it finds materials through
            // advDownLoadEntityId.
            matObject.advDownLoadEntity.target = downLoadEntity

            // Each bean is written separately, so a list of three beans means three puts.
            ObjectBox.get().boxFor(MaterialInfoEntity::class.java).put(matObject)
        }
    }


    /**
     * 替换新的广告
     *
     * @param advMatList List<AdvDownLoadBean> 材料
     * @param position Long 广告位置
     */
    fun replaceAdvInfo(advMatList: List<AdvDownLoadBean>, position: Long) {
        // Clearing must come first: clearAdv removes every entity of the position, so saving
        // first would remove the just-saved entries too.
        clearAdv(position)
        saveAdv(advMatList)
    }

    /**
     * 清空广告
     *
     * @param position Long 广告位置
     */
    fun clearAdv(position: Long) {
        // Every entity of the position is removed, with its material.
        ObjectBox.get().boxFor(AdvDownLoadEntity::class.java).query()
            .equal(AdvDownLoadEntity_.appPositionId, position).build().find().forEach {
            // The materials that point at this entity are removed before the entity itself.
            ObjectBox.get().boxFor(MaterialInfoEntity::class.java).query()
                .equal(MaterialInfoEntity_.advDownLoadEntityId, it.id).build().remove()
            ObjectBox.get().boxFor(AdvDownLoadEntity::class.java).remove(it)
        }
    }


    /**
     * 查询指定广告位的广告
     *
     * @param position Long
     * @return AdvDownLoadEntity?
     */
    fun queryPositionAdv(position: Long): AdvDownLoadEntity? {
        // Returns null when the position has no entity; when several entities were saved for it,
        // only one is returned.
        return ObjectBox.get().boxFor(AdvDownLoadEntity::class.java)
            .query()
            .equal(AdvDownLoadEntity_.appPositionId, position)
            .build()
            .findFirst()
    }


    /**
     * Returns the entities of every position, or an empty list when none are stored.
     */
    fun getAdvInfoList(): List<AdvDownLoadEntity> = ObjectBox.get().boxFor(AdvDownLoadEntity::class.java)
        .query()
        .build()
        .find()
}
