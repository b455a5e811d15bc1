/*
 * Signal list screen that acts as MainMvpView for MainPresenter, with a RecyclerView inside
 * pull-to-refresh, a progress bar and an ErrorView. onCreate injects dependencies, attaches itself
 * to the presenter and wires the refresh, adapter and reload callbacks, and onDestroy detaches it.
 * On each resume it requests calendar info, may hide the remove-ads button, and then starts the
 * signal fetch. The presenter's showProgress, showSignal and showError calls decide which of the
 * list, spinner and error view is visible.
 */
package com.rentetia.harmonic.features.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.features.common.ErrorView
import com.rentetia.harmonic.features.main.view.FoldingCellRecycleViewAdapter
import com.rentetia.harmonic.features.users.appproduct.SubscriptionActivity

import javax.inject.Inject

import timber.log.Timber

class MainActivity : BaseActivity(), MainMvpView, SignalAdapter.ClickListener, ErrorView.ErrorListener {
    override val layout: Int
        get() = R.layout.activity_main

    @BindView(R.id.recycler_signal)
    @JvmField
    var mSignalRecycler: RecyclerView? = null

    @BindView(R.id.remove_ads_for_2_hours)
    @JvmField
    var mRemove_Ads: Button? = null

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @Inject
    lateinit var mSignalAdapter: FoldingCellRecycleViewAdapter

    @Inject
    lateinit var mMainPresenter: MainPresenter

    @BindView(R.id.view_error)
    @JvmField
    var mErrorView: ErrorView? = null

    @BindView(R.id.progress)
    @JvmField
    var mProgress: ProgressBar? = null

    @BindView(R.id.swipe_to_refresh)
    @JvmField
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView because mMainPresenter and mSignalAdapter are
        // lateinit and would throw if read earlier.
        activityComponent().inject(this)
        mMainPresenter.attachView(this)
        setSupportActionBar(mToolbar)
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setProgressBackgroundColorSchemeResource(R.color.colorPrimary)
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setColorSchemeResources(android.R.color.white)
        }
        if (mSwipeRefreshLayout != null) {
            // A pull refetches through the presenter, and the spinner is stopped later by
            // showProgress(false).
            mSwipeRefreshLayout!!.setOnRefreshListener { mMainPresenter.getSignal() }
        }
        if (mSignalRecycler != null) {
            mSignalRecycler!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        }
        if (mSignalRecycler != null) {
            mSignalRecycler!!.setAdapter(mSignalAdapter)
        }
        if (mErrorView != null) {
            mErrorView!!.setErrorListener(this)
        }
        setTitle(R.string.app_name)
    }

    override fun onResume() {
        super.onResume()
        mMainPresenter.getCalendarInfo()
        initAdsMobile("ca-app-pub-0000000000000000/0000000001")
        ratingApp()
        removesAdsButton()
        // Runs last in onResume. For non-prime users the fetch waits on an interstitial callback,
        // so no fetch starts here when mInterstitialAd is null.
        showBannerAndHideProgress()
    }

    private fun removesAdsButton() {
        // Either flag hides the button. Nothing in this class makes it visible again.
        if (isPrime || isRewarted) {
            if (mRemove_Ads != null) {
                mRemove_Ads!!.setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference to this activity and clears the subscriptions it
        // registered.
        mMainPresenter.detachView()
    }

    override fun updateUi() {}

    /**
     * Empty implementations, so these calls have no effect on this screen.
     */
    override fun alert(message: String) {}
    override fun complain(message: String) {}
    override fun setWaitScreen(set: Boolean) {}
    override fun initBroadcastReceiver() {}
    /**
     * Replaces the adapter data and redraws the whole list. It then shows the list and its refresh
     * container again, since showProgress or showError may have hidden them.
     */
    override fun showSignal(signal: List<Signal>) {
        mSignalAdapter.setSignal(signal)
        mSignalAdapter.notifyDataSetChanged()
        if (mSignalRecycler != null) {
            mSignalRecycler!!.setVisibility(View.VISIBLE)
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Picks one of two loading styles. If the list is visible and has items, only the swipe
     * spinner runs over the existing rows. Otherwise, on a first load, an empty list or a list
     * hidden after an error, the progress bar replaces the list. For example, a pull with 5 rows
     * shows the swipe spinner, while a reload from the error view, where the list is GONE, shows
     * the progress bar. In both cases the error view is hidden.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            if (mSignalRecycler != null && mSignalRecycler!!.getVisibility() == View.VISIBLE) {
                if (mSignalAdapter.getItemCount() > 0) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout!!.setRefreshing(true)
                    }
                } else {
                    if (mProgress != null) {
                        mProgress!!.setVisibility(View.VISIBLE)
                    }
                    if (mSignalRecycler != null) {
                        mSignalRecycler!!.setVisibility(View.GONE)
                    }
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout!!.setVisibility(View.GONE)
                    }
                }
            } else {
                if (mProgress != null) {
                    mProgress!!.setVisibility(View.VISIBLE)
                }
                if (mSignalRecycler != null) {
                    mSignalRecycler!!.setVisibility(View.GONE)
                }
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout!!.setVisibility(View.GONE)
                }
            }
            if (mErrorView != null) {
                mErrorView!!.setVisibility(View.GONE)
            }
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout!!.setRefreshing(false)
            }
            if (mProgress != null) {
                mProgress!!.setVisibility(View.GONE)
            }
        }
    }

    @OnClick(R.id.remove_ads_for_2_hours)
    fun submit(view: View) {
        startActivity(Intent(this, SubscriptionActivity::class.java))
    }

    /**
     * Hides the list and its refresh container so the ErrorView fills the screen. Its reload
     * button leads back to getSignal through onReloadData.
     */
    override fun showError(error: Throwable) {
        if (mSignalRecycler != null) {
            mSignalRecycler!!.setVisibility(View.GONE)
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setVisibility(View.GONE)
        }
        if (mErrorView != null) {
            mErrorView!!.setVisibility(View.VISIBLE)
        }
        Timber.e(error, "There was an error retrieving the signal")
    }

    override fun hideError() {
        if (mErrorView != null) {
            mErrorView!!.setVisibility(View.GONE)
        }
    }

    /**
     * The clicked signal is not used, so every click shows the same toast.
     */
    override fun onSignalClick(signal: String) {
        Toast.makeText(this, "details", Toast.LENGTH_SHORT).show()
    }

    override fun onReloadData() {
        mMainPresenter.getSignal()
    }

    /**
     * Prime users fetch signals at once. For others the fetch is tied to the interstitial: when it
     * loads, showAds runs, and getSignal runs only when the ad fails to load or is closed, so the
     * list loads after the ad.
     */
    private fun showBannerAndHideProgress() {
        if (isPrime) {
            mMainPresenter.getSignal()
        } else {
            AdRequest.Builder().build()
            initAdsMobile("ca-app-pub-0000000000000000/0000000002")
            if (mInterstitialAd != null) {
                mInterstitialAd!!.setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        showAds()
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        mMainPresenter.getSignal()
                    }

                    override fun onAdOpened() {}
                    override fun onAdLeftApplication() {}
                    override fun onAdClosed() {
                        mMainPresenter.getSignal()
                    }
                })
            }
        }
    }
}
