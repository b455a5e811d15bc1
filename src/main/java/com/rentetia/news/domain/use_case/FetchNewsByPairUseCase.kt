/*
 * Exposes the repository's country lookup for a currency pair, passing the pair string through
 * unchanged and returning its flow of Resource-wrapped news lists without collecting it.
 */
package com.rentetia.news.domain.use_case

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.repository.NewsRepository
import kotlinx.coroutines.flow.Flow

class FetchNewsByPairUseCase(private val repository: NewsRepository) {
    suspend operator fun invoke(pair: String): Flow<Resource<List<ForexNews>>> {
        return repository.getForexNewsByCountry(pair)
    }
}
