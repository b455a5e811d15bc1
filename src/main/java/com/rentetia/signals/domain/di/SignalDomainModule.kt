/*
 * Hilt module that supplies two use-case bundles for signals. Each bundle pairs a fetcher over
 * SignalRepository with a news fetcher over the same NewsRepository binding.
 */
package com.rentetia.signals.domain.di

import com.rentetia.news.domain.use_case.FetchNewsByPairUseCase
import com.rentetia.signals.domain.repository.NewsRepository
import com.rentetia.signals.domain.repository.SignalRepository
import com.rentetia.signals.domain.use_case.FetchNewsUseCase
import com.rentetia.signals.domain.use_case.FetchSignal
import com.rentetia.signals.domain.use_case.FetchSignalDetails
import com.rentetia.signals.domain.use_case.SignalDetailsUseCases
import com.rentetia.signals.domain.use_case.SignalUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SignalDomainModule {

    /**
     * The list bundle combines FetchSignal with FetchNewsUseCase; it is unscoped, so every
     * injection creates fresh wrappers.
     */
    @Provides
    fun provideSignalUseCases(
        repository: SignalRepository,
        newsRepository: NewsRepository
    ) = SignalUseCases(FetchSignal(repository), FetchNewsUseCase(newsRepository))

    /**
     * The details bundle uses FetchNewsByPairUseCase, the same class NewsDomainModule wraps, so
     * pair-based news lookups run through one implementation.
     */
    @Provides
    fun provideDetailSignalUseCases(
        repository: SignalRepository,
        newsRepository: NewsRepository
    ) = SignalDetailsUseCases(FetchSignalDetails(repository), FetchNewsByPairUseCase(newsRepository))
}
