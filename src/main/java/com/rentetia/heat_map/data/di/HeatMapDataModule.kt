/*
 * Provides Hilt singletons that wire the heat map data layer: a Retrofit API, a Room database and
 * a repository that combines them. The API gets the configured base URL, the Moshi converter and
 * the logging OkHttp client. The database passes its DAO, together with the API, into
 * HeatMapRepositoryImpl.
 */
package com.rentetia.heat_map.data.di

import android.app.Application
import androidx.room.Room
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.heat_map.data.local.HeatMapDatabase
import com.rentetia.heat_map.data.remote.HeatmapApi
import com.rentetia.heat_map.data.repository.HeatMapRepositoryImpl
import com.rentetia.heat_map.domain.repository.HeatMapRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
object HeatMapDataModule {

    /**
     * Room uses this as the database file name, so renaming it opens a new, empty file.
     */
    const val DB_HEAT_MAP_NAME = "heat_map_db"

    /**
     * Retrofit builds the implementation of HeatmapApi from its annotations once for the app
     * component.
     */
    @Provides
    @Singleton
    fun provideHeatMapApi(config: FirebaseAppConfig): HeatmapApi = Retrofit.Builder()
        .baseUrl(config.forexCalendarUrl)
        .addConverterFactory(provideMoshiConverterFactory())
        .client(provideOkHttpClient())
        .build()
        .create()

    @Provides
    @Singleton
    fun provideHeatMapDatabase(
        app: Application
    ): HeatMapDatabase {
        return Room
            .databaseBuilder(app, HeatMapDatabase::class.java, DB_HEAT_MAP_NAME)
            .build()
    }

    @Provides
    @Singleton
    fun provideHeatMapRepository(
        api: HeatmapApi,
        db: HeatMapDatabase
    ): HeatMapRepository {
        return HeatMapRepositoryImpl(
            api = api,
            dao = db.dao
        )
    }

    /**
     * This is not a Dagger binding, because provideHeatMapApi calls it directly;
     * KotlinJsonAdapterFactory lets Moshi fill Kotlin constructor parameters through reflection.
     */
    fun provideMoshiConverterFactory(): MoshiConverterFactory {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return MoshiConverterFactory.create(moshi)
    }

    private fun provideOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs the headers and the full bodies of every request and response.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }
}
