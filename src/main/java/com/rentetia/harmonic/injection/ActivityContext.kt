/*
 * Qualifier marking a Context binding that comes from an activity.
 */
package com.rentetia.harmonic.injection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
