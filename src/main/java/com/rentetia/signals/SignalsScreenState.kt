/*
 * Immutable snapshot of the signals screen, holding its date (today by default), loaded signals,
 * loading and error fields, and pro status, which starts as Loading(false).
 */
package com.rentetia.signals

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.Signal
import java.time.LocalDate

data class SignalsScreenState(
    val date: LocalDate = LocalDate.now(),
    val signals: List<Signal> = emptyList(),
    val isLoading: Boolean = false,
    val isPro: Resource<Boolean> = Resource.Loading(false),
    val errorMessage: String? = null,
    val isAdsLoading: Boolean = false,
    val onResumeCount: Int = -1,
    val adsShowRatios: Int = 3
)
