/*
 * Room row for one cached heat map; the mappers fill id with the time frame.
 */
package com.rentetia.heat_map.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HeatMapEntity(
    @PrimaryKey val id: String,
    val timeFrame: String,
    val timestamp: Long,
    val currency: Map<String, Int> = emptyMap(),
)
