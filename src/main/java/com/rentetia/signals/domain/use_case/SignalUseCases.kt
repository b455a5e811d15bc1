/*
 * Bundles the signal-list and news-list use cases into one value.
 */
package com.rentetia.signals.domain.use_case

data class SignalUseCases (
    val fetchSignal: FetchSignal,
    val fetchNewsUseCase: FetchNewsUseCase
)
