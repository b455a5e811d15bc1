/*
 * Supplies Hilt's singleton component with a HeatMapUseCases built around whatever
 * HeatMapRepository binding the graph provides, so view models can inject the use-case bundle.
 */
package com.rentetia.heat_map.domain.di

import com.rentetia.heat_map.domain.repository.HeatMapRepository
import com.rentetia.heat_map.domain.use_case.FetchHeatMapUseCase
import com.rentetia.heat_map.domain.use_case.HeatMapUseCases

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HeatMapDomainModule {

    /**
     * Unscoped, so each injection gets a new bundle.
     */
    @Provides
    fun provideHeatMapUseCases(
        repository: HeatMapRepository
    ): HeatMapUseCases =
        HeatMapUseCases(
            fetchHeatMapByTimeFrame = FetchHeatMapUseCase(repository),
        )

}
