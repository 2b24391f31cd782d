/*
 * String helpers, all in the companion: formatters that give "" for null or empty input and
 * otherwise add a separator, a MAC formatter that inserts colons, and two functions that colour
 * every match of keywords in a SpannableString. The @JvmStatic members can be called statically
 * from Java.
 */
package com.beltetix.lib_common.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.beltetix.lib_common.R

import java.util.regex.Matcher
import java.util.regex.Pattern

open class StringDealUtil {
    companion object {

        /**
         * Example: "abc" gives "abc/", while null or "" gives "".
         */
        @JvmStatic
        fun getStringName(name: String?): String {
            if (!TextUtils.isEmpty(name)) {
                return "$name/"
            }
            return ""
        }

        /**
         * Example: "A" gives "A 至 ", for use before a second value.
         */
        @JvmStatic
        fun getStringTime(name: String?): String {
            if (!TextUtils.isEmpty(name)) {
                return "$name 至 "
            }
            return ""
        }

        /**
         * Only maps null to ""; other input comes back unchanged.
         */
        @JvmStatic
        fun getNotStr(name: String?): String {
            if (!TextUtils.isEmpty(name)) {
                return "$name"
            }
            return ""
        }

        /**
         * 格式化显示Mac地址
         */
        @JvmStatic
        fun formatMacAddress(mac: String): String {
            // 如果 mac 为空返回空字符
            if (TextUtils.isEmpty(mac) || mac.length < 12) {
                return ""
            }
            // 把它分成2个字符
            val sb = StringBuilder(mac)
            // Inserting from the end keeps earlier indices valid. Example: "AABBCCDDEEFF" gets
            // colons at 10, 8, 6, 4, 2, giving "AA:BB:CC:DD:EE:FF".
            var i = mac.length - 2
            while (i > 0) {
                sb.insert(i, ":")
                i -= 2
            }
            return sb.toString()
        }

        /**
         * Returns str unchanged unless it is null or empty, which give "".
         */
        fun isEmptyUtils(str: String?): String {
            val result: String = if (str != null && str.length != 0 && str !== "") {
                str
            } else ""
            return result
        }

        /**
         * context must be non-null; every literal occurrence of keyword gets the c_main colour.
         */
        fun getHighLightKeyWord(context: Context?, text: String?, keyword: String?): SpannableString {
            val spannableString = SpannableString(text)
            // keyword is quoted before compiling, so metacharacters are matched literally.
            val m = Pattern.compile(Pattern.quote(keyword)).matcher(spannableString)

            while (m.find()) {
                val start = m.start()
                val end = m.end()
                val color = ContextCompat.getColor(context!!, R.color.c_main)
                spannableString.setSpan(ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }

        /**
         * Unlike the overload above, each keyword is compiled as a regex, so "." matches any
         * character; color is an already resolved colour int, and spans from different keywords
         * may overlap.
         */
        fun getHighLightKeyWord(color: Int, text: String?, keyword: Array<String>): SpannableString {
            val spannableString = SpannableString(text)

            keyword.forEach {
                val m:Matcher = Pattern.compile(it).matcher(spannableString)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    spannableString.setSpan(ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableString
        }
    }
}
