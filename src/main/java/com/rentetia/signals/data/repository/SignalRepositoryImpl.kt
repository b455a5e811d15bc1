/*
 * Serves signals from a local cache first and can refresh them from a remote API, reporting
 * progress as a stream of Resource states. getSignals emits the cached page, then calls
 * getRemoteSignal when that page is empty or a refresh is requested. A successful fetch replaces
 * the cache and is emitted again. Network and HTTP failures become an error message instead of an
 * exception. getSignalById reads only the cache.
 */
package com.rentetia.signals.data.repository

import com.rentetia.core.util.Resource
import com.rentetia.signals.data.toSignal
import com.rentetia.signals.data.toSignalEntity
import com.rentetia.signals.data.local.SignalDao
import com.rentetia.signals.data.remote.SignalApi
import com.rentetia.signals.data.remote.dto.SignalDto
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.domain.repository.SignalRepository

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class SignalRepositoryImpl(
    private val api: SignalApi,
    private val dao: SignalDao
): SignalRepository {

    override suspend fun getSignals(
        fetchFromRemote: Boolean,
        limit: Int,
        offset: Int
    ): Flow<Resource<List<Signal>>> {
        return flow {
            emit(Resource.Loading(true))
            var localSignals = dao.fetchAll(limit = limit, offset = offset)
            // The cached page is emitted even when it is empty, so collectors can see an empty
            // Success before any remote result.
            emit(Resource.Success(localSignals.map { it.toSignal() }))
            val remoteSignals =
                if (localSignals.isEmpty() || fetchFromRemote)
                    getRemoteSignal() else null
            // Cached data is enough: stop loading without touching the network
            if (remoteSignals == null) {
                emit(Resource.Loading(false))
            }
            remoteSignals?.let {
                // When the fetch fails, signals stays null, so only this error and the closing
                // Loading(false) follow.
                if (it.errorMessage != null) {
                    emit(Resource.Error(it.errorMessage!!))
                }
                it.signals?.let { signals ->
                    dao.clearSignal()
                    dao.insertSignals(signals.map { it.toSignalEntity() })
                    emit(Resource.Success(signals.map { it.toSignal() }))
                }
                emit(Resource.Loading(false))
            }
        }
    }

    override suspend fun getSignalById(id: String): Flow<Resource<Signal>> {
        return flow {emit(Resource.Loading(true))
            val signal = dao.getSignalById(id)
            if (signal != null) {
                emit(Resource.Success(signal.toSignal()))
                // Returning here ends the flow, so a cache hit never emits Loading(false).
                return@flow
            }
            emit(Resource.Loading(false))
            emit(Resource.Error("Couldn't load Signal."))
        }
    }

    /**
     * Only IOException and HttpException are caught; any other exception propagates to the flow's
     * collector.
     */
    private suspend fun getRemoteSignal(): RemoteSignalResponse {
        val remoteSignalResponse =  RemoteSignalResponse()
        try {
            remoteSignalResponse.signals = api.getSignals()
        } catch (e: IOException) {
            e.printStackTrace()
            remoteSignalResponse.errorMessage = "Couldn't load data. Please check your connection"
        } catch (e: HttpException) {
            e.printStackTrace()
            remoteSignalResponse.errorMessage = "Couldn't load data. Please check your connection"
        }
        return remoteSignalResponse

    }

    /**
     * getRemoteSignal sets at most one of these two fields.
     */
    data class RemoteSignalResponse(
        var signals: List<SignalDto>? = null,
        var errorMessage: String? = null
    )

}
