package com.rentetia.harmonic.features.base

/**
 * Presenter that can be attached to and detached from an MvpView.
 *
 * @param V the type of mvpView
 */
interface Presenter<V : MvpView> {
    fun attachView(mvpView: V)
    /**
     * Paired with attachView; called when the view is torn down.
     */
    fun detachView()
}
