/*
 * Holds the attached view and a CompositeSubscription for presenters. attachView stores the view,
 * addSubscription collects Rx subscriptions, and detachView drops the view and clears them, so
 * checkViewAttached throws before attaching or after detaching.
 */
package com.rentetia.harmonic.features.base

import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BasePresenter<T : MvpView> : Presenter<T> {
    private var mMvpView: T? = null
    private val mCompositeSubscription = CompositeSubscription()

    override fun attachView(mvpView: T) {
        mMvpView = mvpView
    }

    override fun detachView() {
        mMvpView = null
        // clear() unsubscribes and removes the held subscriptions but leaves the composite usable,
        // so a presenter can add new subscriptions after the next attachView.
        if (!mCompositeSubscription.isUnsubscribed) {
            mCompositeSubscription.clear()
        }
    }

    val isViewAttached: Boolean
        get() = mMvpView != null

    fun checkViewAttached() {
        if (!isViewAttached) {
            throw MvpViewNotAttachedException()
        }
    }

    val mvpView: T?
        get() = mMvpView

    fun addSubscription(subs: Subscription) {
        mCompositeSubscription.add(subs)
    }

    private class MvpViewNotAttachedException : RuntimeException("Please call Presenter.attachView(MvpView) before requesting data to the Presenter")
}
