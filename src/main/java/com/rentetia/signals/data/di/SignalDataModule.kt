/*
 * Sets up the trading signal feed for Hilt, creating one Retrofit API and one Room database for
 * the app and joining them in the SignalRepository. Hilt supplies the config and Application,
 * builds the API from the configured signal URL, opens the database, then passes the API and the
 * database's DAO to SignalRepositoryImpl. The converter and client helpers repeat the ones in the
 * news module but are separate copies, so a change to one module's networking does not affect the
 * other.
 */
package com.rentetia.signals.data.di

import android.app.Application

import androidx.room.Room

import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.signals.data.local.SignalDatabase
import com.rentetia.signals.data.remote.SignalApi
import com.rentetia.signals.data.repository.SignalRepositoryImpl
import com.rentetia.signals.domain.repository.SignalRepository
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
object SignalDataModule {

    /**
     * This is the file name Room opens on disk, so renaming it starts an empty signal cache and
     * leaves earlier rows behind.
     */
    const val DB_SIGNAL_NAME = "signal_db"

    @Provides
    @Singleton
    fun provideSignalApi(firebaseAppConfig: FirebaseAppConfig): SignalApi {
        // Retrofit throws when the base URL's path lacks a trailing '/', so the signal URL in the
        // config must end with one.
        return Retrofit.Builder().baseUrl(firebaseAppConfig.signalUrl)
            .addConverterFactory(provideMoshiConverterFactory()).client(provideOkHttpClient())
            .build().create(SignalApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSignalDatabase(app: Application): SignalDatabase {
        return Room.databaseBuilder(app, SignalDatabase::class.java, DB_SIGNAL_NAME).build()
    }

    @Provides
    @Singleton
    fun provideSignalRepository(
        api: SignalApi,
        db: SignalDatabase
    ): SignalRepository {
        // The repository reads and writes signal rows only through this DAO.
        return SignalRepositoryImpl(api, db.dao)
    }

    /**
     * Without KotlinJsonAdapterFactory, Moshi has no reflection adapter for plain Kotlin classes,
     * so it could not parse the signal DTOs.
     */
    fun provideMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    )

    private fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        return builder.build()
    }
}
