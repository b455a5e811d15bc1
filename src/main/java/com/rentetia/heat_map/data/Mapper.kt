package com.rentetia.heat_map.data

import com.rentetia.heat_map.data.local.entity.HeatMapEntity
import com.rentetia.heat_map.data.remote.dto.HeatMapDto
import com.rentetia.heat_map.domain.model.HeatMap

fun HeatMapEntity.toHeatMap(): HeatMap {
    return HeatMap(
        timeFrame = timeFrame,
        currency = currency,
        timestamp = timestamp
    )
}

// The time frame doubles as the primary key, so each time frame keeps a single cached row.
fun HeatMap.toHeatMapEntity() = HeatMapEntity(
    id = timeFrame,
    timeFrame = timeFrame,
    currency = currency,
    timestamp = timestamp
)

/**
 * Uses the time frame as the key, the same as the domain mapping, so a fetched row replaces the
 * cached one for that time frame.
 */
fun HeatMapDto.toHeatMapEntity() = HeatMapEntity(
    id = timeFrame,
    timeFrame = timeFrame,
    currency = currency,
    timestamp = timestamp
)

/**
 * Maps straight to the domain model without a database round trip.
 */
fun HeatMapDto.toHeatMap() = HeatMap(
    timeFrame = timeFrame,
    currency = currency,
    timestamp = timestamp
)
