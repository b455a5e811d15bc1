/*
 * Root singleton Dagger component built from AppModule, which pulls in ApiModule and, through it,
 * NetworkModule. Each method exposes one binding: the application context, Application, the three
 * remote APIs and DataManager.
 */
package com.rentetia.harmonic.injection.component

import android.app.Application
import android.content.Context

import com.rentetia.harmonic.data.DataManager
import com.rentetia.harmonic.data.remote.CalendarApi
import com.rentetia.harmonic.data.remote.SignalApi
import com.rentetia.harmonic.data.remote.TrendsApi
import com.rentetia.harmonic.injection.ApplicationContext
import com.rentetia.harmonic.injection.module.AppModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    @ApplicationContext
    fun context(): Context

    fun CalendarApi(): CalendarApi

    fun signalApi(): SignalApi

    fun application(): Application

    fun trendApi(): TrendsApi

    fun dataManager(): DataManager

}
