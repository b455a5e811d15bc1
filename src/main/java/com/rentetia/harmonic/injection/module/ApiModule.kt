/*
 * Builds the Retrofit service interfaces for remote data, each as a singleton. Signal calls reuse
 * the Retrofit from the included NetworkModule. Trends and calendar each build their own Retrofit
 * on the shared OkHttpClient, with a different base URL and converter.
 */
package com.rentetia.harmonic.injection.module

import com.google.gson.Gson
import com.rentetia.harmonic.data.remote.CalendarApi
import com.rentetia.harmonic.data.remote.SignalApi
import com.rentetia.harmonic.data.remote.TrendsApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * This module provides the Retrofit APIService that does the actual hitting of the URL.
 */
@Module(includes = [NetworkModule::class])
class ApiModule {

    /**
     * Builds its own Retrofit rather than reusing the shared one because the base URL differs.
     * JSON still goes through the shared Gson, so its snake_case keys and date format apply here.
     */
    @Provides
    @Singleton
    internal fun provideTrendAp(okHttpClient: OkHttpClient, gson: Gson ): TrendsApi {

        return Retrofit.Builder().baseUrl("https://trends-api.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TrendsApi::class.java)
    }


    /**
     * Reuses NetworkModule's Retrofit, so signal calls share its base URL, Gson converter and
     * RxJava2 adapter.
     */
    @Provides
    @Singleton
    internal fun provideSignalApi(retrofit: Retrofit): SignalApi {

        return retrofit.create(SignalApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideFrorexSignalApi(okHttpClient: OkHttpClient, gson: Gson ): CalendarApi {
        // The calendar feed is XML. The non-strict converter skips elements the model does not map
        // instead of failing, and AnnotationStrategy lets model annotations choose converters.
        return Retrofit.Builder().baseUrl("https://cdn-nfs.faireconomy.media/")
                .client(okHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Persister(AnnotationStrategy())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CalendarApi::class.java)
    }


}
