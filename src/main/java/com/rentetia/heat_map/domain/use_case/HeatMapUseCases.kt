package com.rentetia.heat_map.domain.use_case

/**
 * The property is named by timestamp, but the wrapped use case takes a time frame string.
 */
data class HeatMapUseCases(
    val fetchHeatMapByTimestamp: FetchHeatMapUseCase,
)
