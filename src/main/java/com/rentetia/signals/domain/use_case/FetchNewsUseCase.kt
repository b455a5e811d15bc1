/*
 * Gives callers a no-argument entry point to the repository's news list.
 */
package com.rentetia.signals.domain.use_case

import com.rentetia.core.util.Resource
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.domain.repository.NewsRepository
import kotlinx.coroutines.flow.Flow

class FetchNewsUseCase(
    private val repository: NewsRepository,
){
    /**
     * Passes fetchFromRemote as true, leaving limit at 50 and offset at 0.
     */
    suspend operator fun invoke(): Flow<Resource<List<ForexNews>>> =
        repository.getNews(true)
}
