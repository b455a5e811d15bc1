/*
 * UI events the heat map screen sends to its view model.
 */
package com.rentetia.heat_map.presentation

sealed class HeatMapEvent {
    data class HeatMApByTimeFrame(val timeFrame: String): HeatMapEvent()
    object NavigateUpEvent : HeatMapEvent()
}
