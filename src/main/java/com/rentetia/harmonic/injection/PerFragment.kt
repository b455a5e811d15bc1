/*
 * Dagger scope annotation that FragmentComponent uses for per-fragment bindings.
 */
package com.rentetia.harmonic.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
