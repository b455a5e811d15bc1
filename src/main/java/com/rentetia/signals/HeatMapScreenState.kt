/*
 * Immutable heat map screen state; its defaults start at today's date with nothing loaded and a
 * null pro status, which is distinct from false.
 */
package com.rentetia.signals

import com.rentetia.heat_map.domain.model.HeatMap
import java.time.LocalDate

data class HeatMapScreenState(
    val date: LocalDate = LocalDate.now(),
    val heatMAp: HeatMap? = null,
    val isLoading: Boolean = false,
    val isPro: Boolean? = null,
    val errorMessage: String? = null,
)
