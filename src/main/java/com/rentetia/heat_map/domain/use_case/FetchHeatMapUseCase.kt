/*
 * Single-step use case that forwards a time frame to the repository and returns its resource flow
 * unchanged.
 */
package com.rentetia.heat_map.domain.use_case

import com.rentetia.core.util.Resource
import com.rentetia.heat_map.domain.model.HeatMap
import com.rentetia.heat_map.domain.repository.HeatMapRepository

import kotlinx.coroutines.flow.Flow

class FetchHeatMapUseCase(
    private val repository: HeatMapRepository
) {
    /**
     * Omits fetchFromRemote, so the repository's default of true applies.
     */
    suspend operator fun invoke(timeFrame: String): Flow<Resource<HeatMap>> {
        return repository.getHeatMapByTimeFrame(timeFrame)
    }
}
