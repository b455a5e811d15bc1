/*
 * Forex news entry whose getDate property renders its timestamp for display.
 */
package com.rentetia.signals.domain.model

import java.text.SimpleDateFormat
import java.util.Date

data class ForexNews(
    var title: String,
    val country: String,
    val timestamp: Long,
    val impact: String,
    val forecast: String,
    val previous: String
) {
    val getDate: String
        get() {
        val date = Date(timestamp)
        // Treats timestamp as epoch milliseconds and formats it with the default locale and zone,
        // a 12-hour clock and an AM/PM marker, building a new formatter on each call.
        return SimpleDateFormat("dd.MM hh:mm aaa").format(date)
    }
}
