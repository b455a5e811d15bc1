/*
 * Gives callers one injected singleton for signals, the weekly calendar and per-pair trends, each
 * as an RxJava Single. It does this by forwarding to three injected API interfaces, with no
 * caching or transformation here.
 */
package com.rentetia.harmonic.data

import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.data.model.Trends
import com.rentetia.harmonic.data.model.Weeklyevents
import com.rentetia.harmonic.data.remote.CalendarApi
import com.rentetia.harmonic.data.remote.SignalApi
import com.rentetia.harmonic.data.remote.TrendsApi

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataManager @Inject constructor(private val mSignalApi: SignalApi, private val mCalendarApi: CalendarApi, private val mTendsApi: TrendsApi) {

    /**
     * The getter reads the API property on every access instead of storing it.
     */
    val signalList: Single<List<Signal>>
        get() = mSignalApi.signalList

    val calendarList: Single<Weeklyevents>
        get() = mCalendarApi.calendarList

    fun getTrends(pair: String): Single<Trends> {
        return mTendsApi.getTrends(pair)
    }
}
