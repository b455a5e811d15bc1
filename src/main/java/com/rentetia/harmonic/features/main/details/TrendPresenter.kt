package com.rentetia.harmonic.features.main.details

import com.rentetia.harmonic.data.DataManager
import com.rentetia.harmonic.features.base.BasePresenter
import com.rentetia.harmonic.injection.ConfigPersistent
import com.rentetia.harmonic.util.rx.scheduler.SchedulerUtils

import javax.inject.Inject

import timber.log.Timber

@ConfigPersistent
class TrendPresenter @Inject constructor(private val mDataManager: DataManager) : BasePresenter<DetailsMvpView>() {

    /**
     * Fetches trends on io and delivers them on the main thread. Errors are logged and passed to
     * the view's showError.
     */
    fun getTrends(pairPAth : String) {
        Timber.i("nora==> ($pairPAth")



        mDataManager.getTrends(pairPAth).compose(SchedulerUtils.ioToMain()).subscribe({ res ->

            Timber.i("nora==> ($pairPAth")


            // mvpView may be null once the view detaches, and then the result is dropped.
            mvpView?.showTrend(res)

        }) { throwable ->
            Timber.i("nora==>" + throwable)
            mvpView?.showError(throwable)
        }

    }

}
