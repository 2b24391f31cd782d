package com.beltetix.lib_common.utils

import com.beltetix.lib_common.helper.CryptLibHelper
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

object GsonParamUtils {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** Request params: the bean's JSON, encrypted with the key and IV that the replies use. */
    fun beanToMd5(bean: Any): String =
        CryptLibHelper.encryptData(gson.toJson(bean), "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV")

    /** Ad server body: the bean's fields encrypted by the ad cipher. */
    fun AdvBeanToMd5(bean: Any): String {
        val map: Map<String, Any?> = gson.fromJson(gson.toJson(bean), object : TypeToken<Map<String, Any?>>() {}.type)
        return CryptLibHelper.getTjAdEncryptParams(map) ?: ""
    }
}
