/*
 * Room DAO for the heat map cache: it looks up a row by time frame, upserts a row and clears the
 * whole table.
 */
package com.rentetia.heat_map.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentetia.heat_map.data.local.entity.HeatMapEntity

@Dao
interface HeatMapDao {

    /**
     * Returns null when no row is cached for that time frame.
     */
    @Query("SELECT * FROM heatmapentity WHERE timeFrame = :timeFrame")
    suspend fun getByTimeFrame(timeFrame: String): HeatMapEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHeatMap(heatmap: HeatMapEntity)

    @Query("DELETE FROM heatmapentity")
    suspend fun clearHeatMap()
}
