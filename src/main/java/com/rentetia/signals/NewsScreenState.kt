/*
 * Immutable news screen state, defaulting to today's date, an empty news list, no loading and no
 * error.
 */
package com.rentetia.signals

import com.rentetia.signals.domain.model.ForexNews
import java.time.LocalDate

data class NewsScreenState(
    val date: LocalDate = LocalDate.now(),
    val news: List<ForexNews> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
