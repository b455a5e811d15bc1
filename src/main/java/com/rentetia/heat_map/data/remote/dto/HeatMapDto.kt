/*
 * Moshi-parsed response; the mappers copy its fields unchanged.
 */
package com.rentetia.heat_map.data.remote.dto

data class HeatMapDto(
    val timeFrame: String,
    val timestamp: Long,
    val currency: Map<String, Int>
)
