/*
 * Holds what the signal details screen shows as one immutable snapshot. Its defaults describe the
 * first frame: today's date, no signal, no news, and pro status still loading, carrying false.
 */
package com.rentetia.signals.presentation.details

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.model.Signal
import java.time.LocalDate

data class SignalsDetailsScreenState(
    val date: LocalDate = LocalDate.now(),
    val signal: Signal? = null,
    val isPro: Resource<Boolean> = Resource.Loading(false),
    val imageBaseUrl: String = "",
    val forexNews: List<ForexNews> = emptyList(),
    val signalId: String? = null,
    val isLoading:Boolean = false,
    val message: String? = null,
    val currencyStrengthVisibleForAll:Boolean = true
)
