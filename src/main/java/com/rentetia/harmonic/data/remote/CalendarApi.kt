/*
 * Retrofit endpoint that reads ff_calendar_thisweek.xml relative to the base URL and emits it once
 * as Weeklyevents.
 */
package com.rentetia.harmonic.data.remote

import com.rentetia.harmonic.data.model.Weeklyevents

import io.reactivex.Single

import retrofit2.http.GET

interface CalendarApi {
    @GET("ff_calendar_thisweek.xml")
    fun getCalendarList(): Single<Weeklyevents>
}
