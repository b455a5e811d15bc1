/*
 * Per-fragment Dagger subcomponent using FragmentModule; it declares no injection targets or
 * provision methods.
 */
package com.rentetia.harmonic.injection.component

import com.rentetia.harmonic.injection.PerFragment
import com.rentetia.harmonic.injection.module.FragmentModule

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [(FragmentModule::class)])
interface FragmentComponent
