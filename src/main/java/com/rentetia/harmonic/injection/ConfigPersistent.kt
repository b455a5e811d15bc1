/*
 * Dagger scope annotation, kept at runtime, for scoping bindings.
 */
package com.rentetia.harmonic.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigPersistent
