/*
 * Serves the heat map for a time frame as a flow of Resource states, reading the local DAO cache
 * first and calling the remote API only when nothing is cached or a refresh is requested.
 * getHeatMapByTimeFrame drives the emissions. getRemoteHeatMap wraps the API call and turns IO or
 * HTTP failures into an error message on a RemoteHeatMapResponse. A successful fetch clears the
 * cache, stores the new map, then emits it.
 */
package com.rentetia.heat_map.data.repository

import com.rentetia.core.util.Resource
import com.rentetia.heat_map.data.toHeatMap
import com.rentetia.heat_map.data.toHeatMapEntity
import com.rentetia.heat_map.data.local.HeatMapDao
import com.rentetia.heat_map.data.remote.HeatmapApi
import com.rentetia.heat_map.data.remote.dto.HeatMapDto
import com.rentetia.heat_map.domain.model.HeatMap
import com.rentetia.heat_map.domain.repository.HeatMapRepository

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class HeatMapRepositoryImpl (
    private val api: HeatmapApi,
    private val dao: HeatMapDao
): HeatMapRepository {

    override suspend fun getHeatMapByTimeFrame(
        timeFrame: String,
        fetchFromRemote: Boolean
    ): Flow<Resource<HeatMap>> {

        return flow {
            // Loading(true) is emitted before the cache read, so collectors always see it first.
            emit(Resource.Loading(true))
            val localHeatMap = dao.getByTimeFrame(timeFrame)

            localHeatMap?.let {
                emit(Resource.Success(
                    data = localHeatMap.toHeatMap()
                ))
            }

            // Cached data is enough unless a refresh was requested
            if (localHeatMap != null && !fetchFromRemote) {
                emit(Resource.Loading(false))
                return@flow
            }

            // Reached when the cache is empty or fetchFromRemote is true. With an empty cache and
            // a failed fetch, collectors get Loading(true), Error, Loading(false) and no Success.
            val remoteHeatMap = getRemoteHeatMap(timeFrame)

            // On a network failure, cached data already emitted stays shown and the Error follows
            // it.
            remoteHeatMap.errorMessage?.let {
                emit(Resource.Error(it))
            }

            remoteHeatMap.heatMap?.let {
                // The fetched Success follows any cached Success emitted earlier, so collectors
                // may receive two.
                dao.clearHeatMap()
                dao.insertHeatMap(it.toHeatMapEntity())
                emit(Resource.Success(
                    data = it.toHeatMap()
                ))
            }
            // A network fetch, failed or not, also closes with Loading(false), as the cached path does.
            emit(Resource.Loading(false))
        }
    }

    private suspend fun getRemoteHeatMap(
        timeFrame: String
    ) : RemoteHeatMapResponse {

        // At most one field gets set. Exceptions other than IOException or HttpException propagate
        // into the flow.
        val remoteResponse = RemoteHeatMapResponse()

        try
        {
            val heatMap = api.getHeatmap(timeFrame)
            remoteResponse.heatMap = heatMap
        }
        catch(e: IOException) {
            e.printStackTrace()
            remoteResponse.errorMessage = "Couldn't load data. Please check your connection"
        }
        catch(e: HttpException) {
            e.printStackTrace()
            remoteResponse.errorMessage = "Couldn't load data. Please check your connection"
        }
        return remoteResponse
    }

    data class RemoteHeatMapResponse (
        var heatMap: HeatMapDto? = null,
        var errorMessage: String? = null
    )
}
