package com.beltetix.lib_common.utils

import com.beltetix.lib_common.entity.TimePeriodEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val DAY = "yyyy-MM-dd"

    /** A "yyyy-MM-dd" date; now when the text is empty or not a date. */
    fun formatData(date: String?): Date =
        try {
            SimpleDateFormat(DAY, Locale.getDefault()).parse(date ?: "") ?: Date()
        } catch (e: Exception) {
            Date()
        }

    fun getTime(date: Date): String = SimpleDateFormat(DAY, Locale.getDefault()).format(date)

    /** The whole seconds left in a countdown of millis. */
    fun formatTime(millis: Long): String = (millis / 1000).toString()

    fun millisecondToSixDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

    /** Whether the current hour is one of hours. */
    fun timeInIntPeriod(hours: List<Int>?): Boolean =
        hours?.contains(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) ?: false

    /** Whether the time of day now lies within one of the periods ("HH:mm" or "HH:mm:ss"). */
    fun timeInTimePeriod(periods: List<TimePeriodEntity>?): Boolean {
        val now = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        return periods?.any {
            val begin = toSeconds(it.beginTime)
            val end = toSeconds(it.endTime)
            begin != null && end != null && now >= begin && now <= end
        } ?: false
    }

    private fun toSeconds(time: String?): String? = when (time?.trim()?.length) {
        5 -> time.trim() + ":00"
        8 -> time.trim()
        else -> null
    }

    /** Whole hours from start to end, both in epoch seconds. */
    fun dateDiff(start: Long, end: Long): Long = (end - start) / 3600
}
