package com.rentetia.signals.data.remote

import com.rentetia.signals.data.remote.dto.SignalDto
import retrofit2.http.GET

/**
 * Interface Retrofit pour l'API permettant de récupérer les signaux.
 */
interface SignalApi {
    /**
     * The leading slash resolves against the base URL's host root, dropping its path.
     */
    @GET("/signal")
    suspend fun getSignals(): List<SignalDto>
}
