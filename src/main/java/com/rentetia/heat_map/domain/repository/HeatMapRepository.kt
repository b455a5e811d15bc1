/*
 * Domain contract for loading a heat map for a time frame as a flow of loading, success and error
 * resources.
 */
package com.rentetia.heat_map.domain.repository

import com.rentetia.core.util.Resource
import com.rentetia.heat_map.domain.model.HeatMap

import kotlinx.coroutines.flow.Flow

interface HeatMapRepository {
    suspend fun getHeatMapByTimeFrame(
        timeFrame: String,
        fetchFromRemote: Boolean = true
    ): Flow<Resource<HeatMap>>
}
