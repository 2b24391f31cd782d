/*
 * List of launch advertisement slots. Each slot holds a placement id, play and idle counts, and
 * the advertisement entries to show.
 */
package com.beltetix.lib_common.bean

class LaunchAdvBean : ArrayList<LaunchAdvBean.AdvInfo>() {
    /**
     * Each of these overrides simply forwards to ArrayList. Because AdvInfo does not override
     * equals, contains, indexOf and remove only match the very same object.
     */
    override fun contains(element: AdvInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AdvInfo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AdvInfo): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): AdvInfo {
        return super.removeAt(index)
    }

    override fun remove(element: AdvInfo): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    class AdvInfo {
        var showType: Short? = null
        var idleNum = 0

        /**
         * 版位id
         */
        var appPositionId: Long = 0
        var advMatList: List<AdvDownLoadBean>? = null

        /**
         * 播放次数
         */
        var remain = 0
        /**
         * Nullable flag that starts as false.
         */
        var isRestartShow: Boolean? = false
    }
}
