/*
 * Builds the seven day entries of the current Monday-first week as date strings.
 */
package com.beltetix.lib_common.utils

import com.beltetix.lib_common.bean.ThisWeekUtilsBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ThisWeekUtils {
    /** Monday to Sunday of this week as "yyyy-MM-dd"; today is both chosen and marked. */
    fun getWeekData(): List<ThisWeekUtilsBean> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = format.format(Calendar.getInstance().time)
        // Setting firstDayOfWeek before DAY_OF_WEEK puts Sunday at the end of the week, so on a
        // Sunday this picks the Monday six days earlier.
        val day = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        return (0 until 7).map {
            val time = format.format(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
            // Comparing formatted strings matches today by date alone, ignoring the time of day.
            ThisWeekUtilsBean(time, time == today, time == today)
        }
    }
}
