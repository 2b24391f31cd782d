package com.beltetix.lib_common.utils

import android.content.Context
import cn.jpush.android.api.JPushInterface

object JPushUtils {
    private var sequence = 0

    /** Registers name as this device's push alias and tag. */
    fun setTagAndAlias(context: Context?, name: String) {
        if (context == null) return
        JPushInterface.setAlias(context, ++sequence, name)
        JPushInterface.setTags(context, ++sequence, setOf(name))
    }
}
