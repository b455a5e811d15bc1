/*
 * Root module holding the Application, exposed both as Application and as the
 * application-qualified Context. Including ApiModule brings the API and network bindings into the
 * same graph.
 */
package com.rentetia.harmonic.injection.module

import android.app.Application
import android.content.Context

import com.rentetia.harmonic.injection.ApplicationContext

import dagger.Module
import dagger.Provides

/**
 * This module provides application-level dependencies.
 */
@Module(includes = [ApiModule::class])
class AppModule(private val mApplication: Application) {

    /**
     * Provide the application context
     */
    @Provides
    @ApplicationContext
    internal fun provideContext(): Context = mApplication

    @Provides
    internal fun provideApplication(): Application = mApplication

}
