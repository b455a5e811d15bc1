/*
 * Supplies the shared network stack as singletons: Gson, three interceptors, one OkHttpClient
 * combining them, and the Retrofit used for signal calls. Because each binding is a singleton,
 * ApiModule's trends and calendar clients reuse the same OkHttpClient and Gson. That way logging
 * and inspection cover every API. The constructor Context is needed only by the Chuck interceptor.
 */
package com.rentetia.harmonic.injection.module

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.readystatesoftware.chuck.ChuckInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
class NetworkModule (private val context: Context){

      /**
       * This base URL applies only to services created from this instance, which in ApiModule is
       * SignalApi.
       */
      @Provides
      @Singleton
      internal fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
          return Retrofit.Builder().baseUrl("https://signals-api.example/")
              .client(okHttpClient)
              .addConverterFactory(GsonConverterFactory.create(gson))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build()
      }


      @Provides
      @Singleton
      internal fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor,
          chuckInterceptor: ChuckInterceptor, stethoInterceptor: StethoInterceptor): OkHttpClient {
          val builder = OkHttpClient.Builder()
          builder.connectTimeout(1, TimeUnit.MINUTES)
          builder.connectTimeout(1, TimeUnit.MINUTES)
          // Application interceptors run in the order added, so the logger sees a request before
          // Chuck and sees the response after it. Each application interceptor sees a call once,
          // even when redirects or retries happen.
          builder.addInterceptor(httpLoggingInterceptor)
          builder.addInterceptor(chuckInterceptor)
          // As a network interceptor, Stetho sees each real network request, including redirects
          // and the headers OkHttp adds.
          builder.addNetworkInterceptor(stethoInterceptor)

          return builder.build()
      }

      @Provides
      @Singleton
      internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
          // BODY level logs the headers and full bodies of every request and response, sent to
          // Timber at debug level.
          return HttpLoggingInterceptor(
              HttpLoggingInterceptor.Logger { message ->
                  Timber.d(message)
              }).setLevel(HttpLoggingInterceptor.Level.BODY)
      }

      @Provides
      @Singleton
      internal fun provideChuckInterceptor(): ChuckInterceptor {
          return ChuckInterceptor(context)
      }

      @Provides
      @Singleton
      internal fun provideStetho(): StethoInterceptor {
          return StethoInterceptor()
      }

      /**
       * Maps camelCase fields to snake_case keys, e.g. createdAt to created_at; dates parse as
       * ISO-8601 with millis and a zone such as Z (UTC).
       */
      @Provides
      @Singleton
      internal fun provideGson(): Gson {
          return GsonBuilder()
              .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
              .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
              .create()
      }

}
