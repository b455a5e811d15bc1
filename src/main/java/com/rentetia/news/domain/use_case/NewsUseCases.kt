/*
 * Bundles the news use cases, here only the pair lookup, so they can be injected as one object.
 */
package com.rentetia.news.domain.use_case

data class NewsUseCases(
    val fetchNewsByPair: FetchNewsByPairUseCase,
)
