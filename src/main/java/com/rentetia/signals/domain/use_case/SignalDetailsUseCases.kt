/*
 * Bundles the signal-detail lookup and the news-by-pair use case into one value.
 */
package com.rentetia.signals.domain.use_case

import com.rentetia.news.domain.use_case.FetchNewsByPairUseCase

data class SignalDetailsUseCases (
    val fetchSignalDetails: FetchSignalDetails,
    val fetchNewsByPairUseCase: FetchNewsByPairUseCase
)
