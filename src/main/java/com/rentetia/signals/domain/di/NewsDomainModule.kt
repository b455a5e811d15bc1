/*
 * Hilt module in the singleton component that builds NewsUseCases from the graph's NewsRepository;
 * it has no scope annotation, so each injection gets a new instance.
 */
package com.rentetia.signals.domain.di

import com.rentetia.news.domain.use_case.FetchNewsByPairUseCase
import com.rentetia.news.domain.use_case.NewsUseCases
import com.rentetia.signals.domain.repository.NewsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NewsDomainModule {
    @Provides
    fun provideNewsUseCases(repository: NewsRepository) = NewsUseCases(FetchNewsByPairUseCase(repository))
}
