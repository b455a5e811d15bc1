package com.rentetia.harmonic.features.base

/**
 * Marker interface for views that a presenter can be attached to.
 */
interface MvpView
