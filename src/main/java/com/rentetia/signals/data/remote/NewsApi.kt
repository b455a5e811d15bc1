package com.rentetia.signals.data.remote

import com.rentetia.signals.data.remote.dto.NewsDto
import retrofit2.http.GET

/**
 * Interface Retrofit pour l'API permettant de récupérer les actualités.
 */
interface NewsApi {
    /**
     * The leading slash resolves against the base URL's host root, dropping its path.
     */
    @GET("/forexnews")
    suspend fun getNews(): List<NewsDto>
}
