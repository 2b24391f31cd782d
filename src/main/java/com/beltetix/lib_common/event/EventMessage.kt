/*
 * Event payload made of an integer code and optional data, which is null when omitted.
 */
package com.beltetix.lib_common.event

class EventMessage<T> @JvmOverloads constructor(val code: Int, val data: T? = null)
