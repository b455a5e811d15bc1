/*
 * Defines how trading signals are loaded, as a paged list or as one signal by id, each delivered
 * through a Flow of Resource.
 */
package com.rentetia.signals.domain.repository

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.Signal
import kotlinx.coroutines.flow.Flow

interface SignalRepository {
    suspend fun getSignals(
        fetchFromRemote: Boolean,
        limit: Int = 50, // Default limit
        offset: Int = 0, // Default offset
    ): Flow<Resource<List<Signal>>>

    suspend fun getSignalById(id: String): Flow<Resource<Signal>>
}
