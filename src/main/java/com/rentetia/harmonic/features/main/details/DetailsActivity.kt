/*
 * Shows one trading signal passed in through the intent: its pair, timeframe, action, entry, three
 * take-profit levels, stop loss, pattern and chart image, plus a few calendar events for its two
 * currencies read by a local Realm query. Trend rows arrive asynchronously: each onResume asks the
 * injected presenter for trends of the upper-cased pair, and the presenter answers through
 * showTrend. Non-prime users get a banner and an interstitial whose listener reveals the details
 * once the ad fails or closes, while prime users see them at once. The signal must be set in
 * onCreate before init, since every display step reads it.
 */
package com.rentetia.harmonic.features.main.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.data.model.Trends
import com.rentetia.harmonic.data.model.realm.Calendar
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.features.main.details.trend.TrendAdapter
import com.rentetia.harmonic.features.main.view.CalendarAdapter
import com.rentetia.harmonic.features.users.appproduct.SubscriptionActivity
import com.rentetia.harmonic.util.loadImageFromUrl
import com.vicpin.krealmextensions.query

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

class DetailsActivity : BaseActivity(), DetailsMvpView {

    @JvmField
    @BindView(R.id.title_details)
    var titleDetailsView: View? = null

    @JvmField
    @BindView(R.id.progress)
    var progress: View? = null

    @JvmField
    @BindView(R.id.details_view)
    var detailsView: View? = null
    @JvmField
    @BindView(R.id.current_image)
    var current_image: ImageView? = null

    @JvmField
    @BindView(R.id.details_title_text)
    var details_title_text: TextView? = null
    @JvmField
    @BindView(R.id.details_title_timeframe)
    var details_title_timeframe: TextView? = null
    @JvmField
    @BindView(R.id.detials_action_text)
    var detials_action_text: TextView? = null

    @JvmField
    @BindView(R.id.content_open_text)
    var content_open_text: TextView? = null
    @JvmField
    @BindView(R.id.content_tp_1)
    var content_tp_1: TextView? = null
    @JvmField
    @BindView(R.id.content_tp_2)
    var content_tp_2: TextView? = null
    @JvmField
    @BindView(R.id.content_tp_3)
    var content_tp_3: TextView? = null
    @JvmField
    @BindView(R.id.details_stopLoss_text)
    var details_stopLoss_text: TextView? = null
    @JvmField
    @BindView(R.id.details_pattern_text)
    var details_pattern_text: TextView? = null

// Details
    @JvmField
    @BindView(R.id.recyclerViewTrend)
    var trendRecyclerView: RecyclerView? = null
    /**
     * Reassigned in showTrend because a layout manager can serve only one RecyclerView; the
     * calendar list keeps the instance made in init.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    @JvmField
    @BindView(R.id.title_indicator_time)
    var mTime: TextView? = null

   // Calendar
    @JvmField
    @BindView(R.id.recyclerViewCalendar)
    var calendarRecyclerViewCalendar: RecyclerView? = null
    @JvmField
    @BindView(R.id.calendar_title_content)
    var calendarTitleContent: View? = null
    @JvmField
    @BindView(R.id.remove_ads_for_2_hours)
    var mRemove_Ads: Button? = null

    val mCalendarAdapter = CalendarAdapter()
    val mtrendAdapter = TrendAdapter()


    @JvmField
    @BindView(R.id.adView)
    var mAdView: AdView? = null

    /**
     * Set from the intent in onCreate; reading it before that throws because it is lateinit.
     */
    lateinit var signal: Signal

    companion object {
        const val EXTRA_SIGNAL_ID = "signal_id"
    }

    @Inject
    lateinit var mDetailsPresenter: TrendPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView, since the presenter field is lateinit and filled
        // by the component.
        activityComponent().inject(this)
        mDetailsPresenter.attachView(this)
        // The cast throws if the extra is missing or is not a Signal, so callers must put a Signal
        // under EXTRA_SIGNAL_ID.
        signal = intent.getParcelableExtra(EXTRA_SIGNAL_ID) as Signal
        init()

    }

    override fun onResume() {
        super.onResume()
        Timber.i("nora==>( ${signal.pair.toUpperCase()}")
        // Runs on every resume, so trends are fetched again whenever the screen returns to the
        // foreground.
        mDetailsPresenter.getTrends(signal.pair.toUpperCase())
        // showContent is the only step that hides progress and reveals the details, so each branch
        // has to reach it.
        if (isPrime().not()) {
            initBanner()

        } else {
            showContent()

        }

    }


    private fun initBanner() {
        val adRequest = AdRequest.Builder().build()
        // Show avilable add
        mAdView?.loadAd(adRequest)


        initAdsMobile("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        mInterstitialAd?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Prime status is checked again when the interstitial arrives.
                if (isPrime().not())
                    showAds()


            }

            // A failed load still reveals the details, so an ad error does not leave the screen on
            // the progress view.
            override fun onAdFailedToLoad(errorCode: Int) {
                showContent()
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
                showContent()
            }
        }
    }


    private fun init() {
        linearLayoutManager = LinearLayoutManager(this)
        // The !! throws if the bound view is missing, so init must run after the layout is bound.
        calendarRecyclerViewCalendar!!.layoutManager = linearLayoutManager
        calendarRecyclerViewCalendar?.adapter = mCalendarAdapter
        setData()


    }

    override fun showProgress(show: Boolean) {
    }

    @OnClick(R.id.remove_ads_for_2_hours)
    fun submit(view: View) {
        startActivity(Intent(this, SubscriptionActivity::class.java))
    }

    private fun showContent() {
        detailsView?.visibility = View.VISIBLE
        progress?.visibility = View.GONE
    }

    private fun removesAdsButton() {

        if (isPrime() || isRewarted())
            mRemove_Ads?.visibility = View.GONE
    }

    private fun setData() {
        details_title_text?.text = signal.pair
        details_title_timeframe?.text = getTimeFrame(signal.timeframe)
        detials_action_text?.text = signal.action.toUpperCase()
        content_open_text?.text = signal.open.toString()
        content_tp_1?.text = signal.tp1.toString()
        content_tp_2?.text = signal.tp2.toString()
        content_tp_3?.text = signal.tp3.toString()
        details_stopLoss_text?.text = signal.stopLoss.toString()
        details_pattern_text?.text = signal.pattern
        // resources.getColor turns the colour resource id from getActionColor into an actual
        // colour value.
        titleDetailsView?.setBackgroundColor(resources.getColor(getActionColor(signal.action)))
        // Kept in a field so openImageDetails can pass the same address to the zoom screen.
        imageUrl = "http://media-host.example/media/images/" + signal.image
        loadImageFromUrl(current_image!!, imageUrl)
        updateCalendar()


    }

    override fun showSignal(signal: Signal) {
    }

    override fun showTrend(trends: Trends) {
        linearLayoutManager = LinearLayoutManager(this)
        trendRecyclerView!!.layoutManager = linearLayoutManager
        trendRecyclerView?.adapter = mtrendAdapter
        mtrendAdapter.setTrends(trends.trends)
        mtrendAdapter.notifyDataSetChanged()
        // The time label comes from the first trend only; an empty list leaves the label as it
        // was.
        if (trends.trends.size > 0) getTime(trends.trends.get(0).time)
    }

    override fun showError(error: Throwable) {
    }

    override fun alert(message: String) {
    }

    override fun complain(message: String) {
    }

    private fun getTime(inputText: String) {

        // Any parse failure or missing label view is swallowed here, leaving the previous text in
        // place.
        try {

            val sourceFormat = SimpleDateFormat(
                "yyyy.MM.dd HH:mm",
                Locale.getDefault()
            )
            // Input is read as UTC, but destFormat keeps the default zone, so the label shows
            // device-local time with an abbreviated month and a 12-hour clock.
            sourceFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
            val destFormat = SimpleDateFormat("MMM dd, yyyy h:mm a")
            val dateObj = sourceFormat.parse(inputText)
            mTime!!.text = destFormat.format(dateObj)

        } catch (e: Exception) {

        }

    }


    private fun updateCalendar() {
        // Events from 10 hours ago up to 24 hours ahead
        val timeDifBefor = (System.currentTimeMillis() - (1000 * 60 * 60 * 10))
        // 1000 * 60 * 60 * 24 is 86,400,000 ms and 10 hours is 36,000,000 ms; both fit in Int
        // before being combined with the Long clock value.
        val timeDifAfter = (System.currentTimeMillis() + (1000 * 60 * 60 * 24))
        // The two currencies are grouped, so the date range applies to either currency.
        val list = Calendar().query {
            beginGroup()
            equalTo("currency", signal.firstCurrency)
            or().equalTo("currency", signal.endCurrency)
            endGroup()
            between("date", timeDifBefor, timeDifAfter)

        }

        // Only the section title is hidden; the adapter still receives the empty list.
        if (list.isEmpty()) calendarTitleContent?.visibility = View.GONE
        // At most three events reach the adapter: a list of four or more is cut to its first
        // three, and three or fewer pass whole.
        val list2 = if (list.size >= 4) list.subList(0, 3) else list
        mCalendarAdapter.setCalendar(list2)
        mCalendarAdapter.notifyDataSetChanged()
    }

    /**
     * Parses timestamps with milliseconds in the default zone; parse throws ParseException when
     * the input does not match the pattern.
     */
    fun getDate(stringDate: String): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        return formatter.parse(stringDate)
    }

    fun getDay(date: Date): String {
        val formatter = SimpleDateFormat("EEEE")
        return formatter.format(date)
    }

    fun getTime(date: Date): String {
        val formatter = SimpleDateFormat("HH:mm")
        return formatter.format(date)
    }

    /**
     * Matching is exact and case-sensitive; any action other than BUY or SELL gets the default
     * arrow.
     */
    fun getActionDrawble(action: String): Int {
        when (action) {
            "BUY" -> {
                return R.drawable.up_arrow
            }
            "SELL" -> {

                return R.drawable.up_down
            }
        }

        return R.drawable.default_arrow
    }

    /**
     * Only BUY maps to green; SELL and every other value fall back to red.
     */
    fun getActionColor(action: String): Int {
        when (action) {
            "BUY" -> {
                return R.color.mainGreenColor
            }
            "SELL" -> {

                return R.color.mainRedColor
            }
        }

        return R.color.mainRedColor
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        mDetailsPresenter.detachView()
    }

    override val layout: Int
        get() = R.layout.cell_content_layout

    override fun initBroadcastReceiver() {

    }

    override fun updateUi() {

    }

    override fun setWaitScreen(set: Boolean) {
    }

    /**
     * Maps a timeframe in minutes to its label: 240 gives H4 and 1440 gives Day, while unlisted
     * values give an empty string.
     */
    fun getTimeFrame(time: Int): String {

        when (time) {
            1440 -> {
                return "Day"
            }
            240 -> {
                return "H4"
            }
            60 -> {
                return "H1"
            }
            30 -> {
                return "M30"
            }
        }
        return ""
    }

    var imageUrl = ""

    @OnClick(R.id.current_image)
    fun zoom(view: View) {
        openImageDetails()
    }

    /**
     * Passes the address built in setData, which runs in onCreate, so a tap after creation sends
     * the signal's image address.
     */
    override fun openImageDetails() {
        startActivity(Intent(this, ImageViewActivity::class.java).apply {
            putExtra(ImageViewActivity.IMAGE_URL, imageUrl)
        })
    }
}
