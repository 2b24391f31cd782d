/*
 * Response holder for a building's structure, kept as a tree of nodes.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean

class BuildInfoBean : BaseResBean() {
    var buildingStructureList: List<BuildingStructure>? = null

    class BuildingStructure {
        /**
         * 类型
         */
        var type: Short = 0

        /**
         * 名称
         */
        var name = ""

        /**
         * id
         */
        var id: Long = 0

        /**
         * 是否有权限
         */
        var isChoose = false
        /**
         * Nested nodes of this same class, so the structure can be any depth; it may be null.
         */
        var childList: List<BuildingStructure>? = null
    }
}
