/*
 * Maps one calendar event from XML, where title, country, date and time are required and impact,
 * forecast and previous may be absent. It turns the event into a Realm Calendar, joining the date
 * and time strings into one epoch-millisecond value.
 */
package com.rentetia.harmonic.data.model

import com.rentetia.harmonic.data.model.realm.Calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import timber.log.Timber

/**
 * With strict set to false, XML elements that are not mapped here are skipped instead of failing
 * the parse.
 */
@Root(strict = false)
data class Event (

        @field:Element(name = "title") @param:Element(name = "title")
        var title: String?,

        @field:Element(name = "country") @param:Element(name = "country")
        var country: String?,

        @field:Element(name = "date") @param:Element(name = "date")
        var date: String?,

        @field:Element(name = "time") @param:Element(name = "time")
        var time: String?,

        @field:Element(name = "impact", required = false) @param:Element(name = "impact", required = false)
        var impact: String?,

        @field:Element(name = "forecast", required = false) @param:Element(name = "forecast", required = false)
        var forecast: String?,

        @field:Element(name = "previous", required = false) @param:Element(name = "previous", required = false)
        var previous: String?) {

    /**
     * Builds a new Calendar on every read and parses the date again each time.
     */
    val calendar: Calendar
        get() {
            return Calendar(title, country, calendarDate, impact, forecast, previous)
        }

    val calendarDate: Long
        get() {
            // The date and time are joined with a single space, so a time such as 08:30am must sit
            // directly against its am/pm marker to match the pattern.
            val dateStr = "$date $time"
            // The feed's am/pm markers are English, so they are read in Locale.US whatever the
            // device's language; the device's time zone gives the resulting instant.
            val sdf = SimpleDateFormat("MM-dd-yyyy hh:mmaa", Locale.US)
            // If parsing fails, including when date or time is null and the text reads "null
            // null", the current time is returned, so a bad entry appears to happen now.
            var startDate = Date()
            try {
                startDate = sdf.parse(dateStr)
            } catch (e: ParseException) {
                Timber.e(e.message)
            }

            return startDate.time
        }
}
