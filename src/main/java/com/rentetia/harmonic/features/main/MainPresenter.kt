/*
 * Presenter for the main screen with two independent loads from DataManager, both piped through
 * SchedulerUtils.ioToMain. getSignal drives the attached view through progress, then data or
 * error. getCalendarInfo touches no view; it replaces the stored Realm calendar rows with the
 * fetched week's events.
 */
package com.rentetia.harmonic.features.main

import com.rentetia.harmonic.data.DataManager
import com.rentetia.harmonic.data.model.realm.Calendar
import com.rentetia.harmonic.features.base.BasePresenter
import com.rentetia.harmonic.injection.ConfigPersistent
import com.rentetia.harmonic.util.rx.scheduler.SchedulerUtils
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save
import timber.log.Timber
import javax.inject.Inject

@ConfigPersistent
class MainPresenter @Inject
constructor(private val mDataManager: DataManager) : BasePresenter<MainMvpView>() {
    fun getSignal() {
        // Checks that a view is attached before any view call is made.
        checkViewAttached()
        mvpView?.showProgress(true)
        // The safe call means nothing subscribes when signalList is null.
        mDataManager.signalList
                ?.compose(SchedulerUtils.ioToMain())
                ?.subscribe({ signal ->
                    mvpView?.showProgress(false)
                    mvpView?.showSignal(signal)
                    mvpView?.hideError()
                }, { throwable ->
                    mvpView?.showProgress(false)
                    mvpView?.showError(throwable)
                })
    }

    fun getCalendarInfo() {
        mDataManager.calendarList
                ?.compose(SchedulerUtils.ioToMain())
                ?.subscribe({ weekInfo ->
                    if (!weekInfo.itemList.isEmpty())
                        Calendar().deleteAll()

                    for (newEvent in weekInfo.itemList)
                        newEvent.calendar.save()
                }, { throwable -> Timber.d(throwable.message) })
    }

}
