/*
 * Retrofit interface that fetches one heat map per time frame, with the time frame placed in the
 * URL path.
 */
package com.rentetia.heat_map.data.remote

import com.rentetia.heat_map.data.remote.dto.HeatMapDto
import retrofit2.http.GET
import retrofit2.http.Path

interface HeatmapApi {

    @GET("/indicator/heatmap/{timeFrame}")
    suspend fun getHeatmap(
        @Path("timeFrame") timeFrame: String,
    ): HeatMapDto
}
