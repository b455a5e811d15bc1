/*
 * Module wrapping a fragment that provides the fragment itself and its host activity, all
 * unscoped.
 */
package com.rentetia.harmonic.injection.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.rentetia.harmonic.injection.ActivityContext

import dagger.Module
import dagger.Provides

/**
 * Provide fragment-level dependencies
 *
 */
@Module
class FragmentModule(private val mFragment: Fragment) {

    @Provides
    internal fun providesFragment(): Fragment = mFragment

    /**
     * The !! throws NullPointerException if the fragment is not attached, so injection must run
     * after attachment.
     */
    @Provides
    internal fun provideActivity(): Activity = mFragment.activity!!

    @Provides
    @ActivityContext
    internal fun providesContext(): Context = mFragment.activity!!

}
