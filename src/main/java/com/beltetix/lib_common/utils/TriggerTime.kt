/*
 * Holds one shared, mutable last-trigger timestamp and a fixed delay constant.
 */
package com.beltetix.lib_common.utils

/**
 * 防止重复点击，
 */

object TriggerTime{
    var triggerLastTime :Long = 0

    const val DELAY_TIME = 300
}
