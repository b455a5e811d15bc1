/*
 * Shows the trend list for one signal passed in through the launching intent, as one tab of a
 * three-tab details screen. onCreate injects and attaches the presenter, reads the signal and
 * wires the bottom navigation. Each onResume asks the presenter for trends by the signal's pair in
 * upper case, and the presenter calls back into showTrend, which fills the recycler view and sets
 * the header time. The other tabs are reached by starting sibling activities with the same signal
 * extra, and banner ads load on resume unless isPrime is set.
 */
package com.rentetia.harmonic.features.main.details

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import butterknife.BindView

import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.data.model.Trends
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.features.main.details.trend.TrendAdapter

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

class IndicatorActivity : BaseActivity(), DetailsMvpView {

    @Inject lateinit var mDetailsPresenter: TrendPresenter
    private lateinit var linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    lateinit var signal: Signal
    var mAdView: AdView? = null

    /**
     * One adapter instance lives as long as the activity and is reused for every trend delivery.
     */
    val mtrendAdapter = TrendAdapter()
    override fun getLayout(): Int = R.layout.trend_activity


    override fun initBroadcastReceiver() {

    }

    @JvmField @BindView(R.id.bottomNavigation) var bottomNavigation: MeowBottomNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        mDetailsPresenter.attachView(this)


        // The extra must be present and hold a Signal, otherwise the cast throws and creation
        // stops. It is read before init() and onResume, which both use signal.
        signal = intent.getParcelableExtra<Parcelable>(DetailsMenu.EXTRA_SIGNAL_ID) as Signal

        init()

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen fetches the trends again.
        mDetailsPresenter.getTrends(signal.pair.toUpperCase())

        if(!isPrime) {
            // MobileAds.initialize and a fresh ad request run on every resume while not prime.
            initBanner()
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        mDetailsPresenter.detachView()
    }

    private fun initBanner() {
        MobileAds.initialize(this)

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)

    }


    /**
     * Parses input in UTC, but the output formatter keeps the device's default zone. With a UTC
     * device, an input time of 14:30 is shown as 2:30 PM. Any exception, such as a parse failure
     * or an unbound mTime, is caught and leaves the header text unchanged.
     */
    private fun getTime(inputText: String) {
        try {
            val formatterTime = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

            formatterTime.setTimeZone(TimeZone.getTimeZone("Etc/UTC")) //must be set to parse correct time zone

            val parsedTime = formatterTime.parse(inputText)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy h:mm a")
            val formattedTime = outputFormat.format(parsedTime)

            mTime!!.text = formattedTime
        } catch (e: Exception) {
        }

    }


    @JvmField
    @BindView(R.id.title_indicator_time)
    var mTime: TextView? = null


    override fun showSignal(signal: Signal) {

    }

    override fun openImageDetails() {

    }

    override fun setWaitScreen(set: Boolean) {

    }


    override fun showTrend(trends: Trends) {
        // A new layout manager and the adapter are attached on each delivery. trendRecyclerView
        // must already be bound, or the !! throws.
        linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        trendRecyclerView!!.layoutManager = linearLayoutManager
        trendRecyclerView?.adapter = mtrendAdapter

        mtrendAdapter.setTrends(trends.trends)
        mtrendAdapter.notifyDataSetChanged()

        // Only the first trend's time goes into the header, and an empty list leaves the header as
        // it was.
        if (trends.trends.size > 0) getTime(trends.trends[0].time);


    }

    override fun alert(message: String) {

    }

    override fun complain(message: String) {

    }

    override fun updateUi() {

    }

    override fun showError(error: Throwable) {
    }

    override fun showProgress(show: Boolean) {

    }

    @JvmField
    @BindView(R.id.recyclerViewTrend)
    var trendRecyclerView: androidx.recyclerview.widget.RecyclerView? = null

    private fun init() {
        if (bottomNavigation != null) {
            bottomNavigation!!.add(MeowBottomNavigation.Model(DetailsMenu.ID_DETAILS, R.drawable.ic_details))
            bottomNavigation!!.add(MeowBottomNavigation.Model(DetailsMenu.ID_TRENDS, R.drawable.ic_trending))
            bottomNavigation!!.add(MeowBottomNavigation.Model(DetailsMenu.ID_CALENDAR, R.drawable.ic_date))

            // Highlights the trends tab, since this activity is that tab. Selecting ID_TRENDS
            // matches no branch below and does nothing.
            bottomNavigation!!.show(DetailsMenu.ID_TRENDS)


            bottomNavigation!!.setOnClickMenuListener { model ->
                Timber.d( "nora===> " + model.id )
                when (model.id) {

                    DetailsMenu.ID_DETAILS -> {
                        val intent = Intent(bottomNavigation!!.context, DetailsV2Activity::class.java)
                        intent.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal as Parcelable)
                        // If the target activity is already in the task, the activities above it
                        // are finished instead of stacking another copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        bottomNavigation!!.context.startActivity(intent)
                    }

                    DetailsMenu.ID_CALENDAR -> {
                        val intent = Intent(bottomNavigation!!.context, CalendarActivity::class.java)
                        intent.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal as Parcelable)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        bottomNavigation!!.context.startActivity(intent)
                    }
                }
            }
        }


    }


}
