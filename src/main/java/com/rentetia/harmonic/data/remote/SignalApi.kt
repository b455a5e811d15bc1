/*
 * Retrofit endpoint that GETs signal relative to the base URL and emits one Signal list.
 */
package com.rentetia.harmonic.data.remote

import com.rentetia.harmonic.data.model.Signal

import io.reactivex.Single

import retrofit2.http.GET

interface SignalApi {
    @GET("signal")
    fun getSignalList(): Single<List<Signal>>
}
