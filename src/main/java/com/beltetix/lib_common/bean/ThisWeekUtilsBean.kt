/*
 * One day of a week strip, with its date text and its selection and today flags.
 */
package com.beltetix.lib_common.bean

class ThisWeekUtilsBean(val time: String, var isChoose: Boolean = false, val isToday: Boolean = false)
