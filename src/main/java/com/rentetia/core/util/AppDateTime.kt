package com.rentetia.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat is built on each call, since SimpleDateFormat instances are not
 * thread-safe to share.
 */
object AppDateTime {
    /**
     * Formats a timestamp in milliseconds in the device's time zone.
     */
    fun toDateTimeFormat(timestamp: Long): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(timestamp))
}
