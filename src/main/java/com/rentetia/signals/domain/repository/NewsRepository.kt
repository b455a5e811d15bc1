/*
 * Defines how forex news is requested, either paged or by country, with each result arriving as a
 * Flow of Resource-wrapped lists.
 */
package com.rentetia.signals.domain.repository

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.ForexNews
import kotlinx.coroutines.flow.Flow

interface NewsRepository {
    suspend fun getNews(
        fetchFromRemote: Boolean,
        limit: Int = 50,
        offset: Int = 0,
    ): Flow<Resource<List<ForexNews>>>

    suspend fun getForexNewsByCountry(
        country: String,
    ): Flow<Resource<List<ForexNews>>>
}
