/*
 * One heat map snapshot: time frame, epoch-millisecond timestamp and integer values keyed by
 * currency.
 */
package com.rentetia.heat_map.domain.model

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

data class HeatMap(
    val timeFrame: String,
    val timestamp: Long,
    val currency: Map<String, Int>
) {
    val getDate: String
        @SuppressLint("SimpleDateFormat")
        get() {
            val date = Date(timestamp)
            // 12-hour clock with an am/pm marker, in the default locale and time zone.
            val formatter = SimpleDateFormat("dd.MM hh:mm aaa")
            return formatter.format(date)
        }
}
