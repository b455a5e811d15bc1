/*
 * Sets up the news calendar feed for Hilt, creating one Retrofit API and one Room database for the
 * app and combining them into the NewsRepository. Hilt supplies the config and Application, builds
 * the API from the configured calendar URL, opens the database, then hands the API and the
 * database's DAO to NewsRepositoryImpl. The Moshi converter and OkHttp client are plain helpers
 * that run while the API is built; Hilt does not inject them.
 */
package com.rentetia.signals.data.di

import android.app.Application

import androidx.room.Room

import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.news.data.local.NewsDatabase
import com.rentetia.signals.data.remote.NewsApi
import com.rentetia.signals.data.repository.NewsRepositoryImpl
import com.rentetia.signals.domain.repository.NewsRepository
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

@Module
@InstallIn(SingletonComponent::class)
object NewsDataModule {
    /**
     * This is the file name Room uses on disk, so renaming it starts an empty database and leaves
     * earlier cached news in the old file.
     */
    const val DB_NEWS_NAME = "news_db"
    @Provides
    @Singleton
    fun provideNewsApi(config: FirebaseAppConfig): NewsApi {
        // Retrofit throws when the base URL's path does not end in '/', so the configured calendar
        // URL must keep that form for this binding to build.
        return Retrofit.Builder().baseUrl(config.forexCalendarUrl)
            .addConverterFactory(provideMoshiConverterFactory()).client(provideOkHttpClient())
            .build().create(NewsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideNewsDatabase(app: Application): NewsDatabase {
        return Room.databaseBuilder(app, NewsDatabase::class.java, DB_NEWS_NAME).build()
    }

    @Singleton
    @Provides
    fun provideNewsRepository(
        api: NewsApi,
        db: NewsDatabase
    ): NewsRepository {
        // The repository gets only the DAO, so it reaches news tables through that interface and
        // not the database object.
        return NewsRepositoryImpl(api, db.dao)
    }

    fun provideMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    )

    /**
     * Each call builds a separate client whose interceptor logs the headers and full bodies of
     * requests and responses.
     */
    private fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        return builder.build()
    }
}
