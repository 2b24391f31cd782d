/*
 * Serializable start/end time pair with a show status, sent inside ad show statistics.
 */
package com.beltetix.propertymanager.bean

import java.io.Serializable

class ShowTimeBean(var startTime: String? = null, var endTime: String? = null, var showStatus: Short? = null) : Serializable
