/*
 * Shows the details of one Signal handed over in the launching intent. onCreate injects
 * dependencies and reads the Signal before calling init. init builds a three-item bottom
 * navigation and then calls setData, which fills the text views, tints the header by action and
 * loads the chart image. The trends and calendar items open IndicatorActivity or CalendarActivity,
 * passing the same Signal under the same extra key. Each onResume calls ratingApp and, for users
 * who are not prime, loads a banner ad.
 */
package com.rentetia.harmonic.features.main.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.util.loadImageFromUrl

import timber.log.Timber

class DetailsV2Activity : BaseActivity() {
    /**
     * Assigned in onCreate before init runs; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signal: Signal

    @JvmField
    @BindView(R.id.bottomNavigation)
    var bottomNavigation: MeowBottomNavigation? = null

    @JvmField
    @BindView(R.id.title_details)
    var titleDetailsView: View? = null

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
    @BindView(R.id.details_pattern_text)
    var details_pattern_text: TextView? = null

    @JvmField
    @BindView(R.id.details_stopLoss_text)
    var details_stopLoss_text: TextView? = null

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

    /**
     * Looked up only in initBanner, so it stays null for prime users.
     */
    var mAdView: AdView? = null
    var imageUrl = ""

    override fun getLayout(): Int {
        return R.layout.details_v2_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // This must come before init, because both setData and the navigation click handlers read
        // signal.
        signal = intent.getParcelableExtra(DetailsMenu.EXTRA_SIGNAL_ID)
        init()
    }

    override fun onResume() {
        super.onResume()
        ratingApp()
        // The banner is requested again on every resume, not just once.
        if (!isPrime())
            initBanner()
    }

    private fun initBanner() {
        val adRequest = AdRequest.Builder().build()
        MobileAds.initialize(this)
        mAdView = findViewById(R.id.adView)
        mAdView?.loadAd(adRequest)
    }

    private fun init() {
        bottomNavigation?.let {
            // Items are added in this order, and the same ids are used in the click dispatch
            // below.
            it.add(MeowBottomNavigation.Model(DetailsMenu.ID_DETAILS, R.drawable.ic_details))
            it.add(MeowBottomNavigation.Model(DetailsMenu.ID_TRENDS, R.drawable.ic_trending))
            it.add(MeowBottomNavigation.Model(DetailsMenu.ID_CALENDAR, R.drawable.ic_date))
            // Marks the details item as current, since this screen is the details view.
            it.show(DetailsMenu.ID_DETAILS)
            it.setOnClickMenuListener { item ->
                Timber.d("tomas===> " + item.id.toString())
                // ID_DETAILS has no branch here, so tapping it starts nothing.
                when (item.id) {
                    DetailsMenu.ID_TRENDS -> {
                        val intent = Intent(it.context, IndicatorActivity::class.java)
                        // With CLEAR_TOP, if IndicatorActivity is already in the task, the
                        // activities above it are cleared instead of another copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal)
                        it.context.startActivity(intent)
                    }
                    DetailsMenu.ID_CALENDAR -> {
                        val intent = Intent(it.context, CalendarActivity::class.java)
                        intent.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        it.context.startActivity(intent)
                    }
                }
            }
        }
        // This runs even when bottomNavigation was not bound, so the fields are still filled.
        setData()
    }

    private fun setData() {

        details_title_text?.setText(signal.pair)
        // For example, a timeframe of 240 is shown as "H4".
        details_title_timeframe?.setText(getTimeFrame(signal.timeframe))
        detials_action_text?.setText(signal.action.toUpperCase())
        content_open_text?.setText(signal.open.toString())
        content_tp_1?.setText(signal.tp1.toString())
        content_tp_2?.setText(signal.tp2.toString())
        content_tp_3?.setText(signal.tp3.toString())
        details_stopLoss_text?.setText(signal.stopLoss.toString())
        details_pattern_text?.setText(signal.pattern)
        // getActionColor returns a color resource id, which is resolved to a color value here.
        titleDetailsView?.setBackgroundColor(resources.getColor(getActionColor(signal.action)))
        imageUrl = "http://media-host.example/media/images/" + signal.image
        // The !! throws if current_image was not bound.
        loadImageFromUrl(current_image!!, imageUrl)
    }


    /**
     * Matching is exact and case-sensitive: only "BUY" gives green, and "SELL", "buy" or any other
     * text gives red.
     */
    fun getActionColor(action: String): Int {
        return when (action) {
            "BUY" -> R.color.mainGreenColor
            "SELL" -> R.color.mainRedColor
            else -> R.color.mainRedColor
        }
    }

    /**
     * Maps a timeframe in minutes to its label, so 60 gives "H1" and 1440 gives "Day"; any other
     * value, such as 15, gives an empty string.
     */
    fun getTimeFrame(time: Int): String {
        return when (time) {
            30 -> "M30"
            60 -> "H1"
            240 -> "H4"
            1440 -> "Day"
            else -> ""
        }

    }

    /**
     * These overrides fill in BaseActivity hooks and do nothing on this screen.
     */
    override fun initBroadcastReceiver() {
    }

    override fun updateUi() {
    }

    override fun alert(message: String) {
    }

    override fun setWaitScreen(set: Boolean) {
    }

    override fun complain(message: String) {
    }
}
