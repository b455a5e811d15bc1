/*
 * Retrofit endpoint that fetches Trends for one pair and emits them once.
 */
package com.rentetia.harmonic.data.remote

import com.rentetia.harmonic.data.model.Trends

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface TrendsApi {
    /**
     * Retrofit URL-encodes pair into this segment because the Path is not marked as encoded.
     */
    @GET("indicator/pair/{pair}")
    fun getTrends(@Path("pair") pair: String): Single<Trends>
}
