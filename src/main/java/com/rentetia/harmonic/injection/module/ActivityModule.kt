/*
 * Dagger module that hands out the wrapped activity both as Activity and as the activity-qualified
 * Context.
 */
package com.rentetia.harmonic.injection.module

import android.app.Activity
import android.content.Context

import com.rentetia.harmonic.injection.ActivityContext

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val mActivity: Activity) {

    @Provides
    internal fun provideActivity(): Activity = mActivity

    @Provides
    @ActivityContext
    internal fun providesContext(): Context = mActivity

}
