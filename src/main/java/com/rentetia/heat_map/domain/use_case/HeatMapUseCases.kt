/*
 * Groups heat map use cases so view models inject one object.
 */
package com.rentetia.heat_map.domain.use_case

data class HeatMapUseCases(
    val fetchHeatMapByTimeFrame: FetchHeatMapUseCase,
)
