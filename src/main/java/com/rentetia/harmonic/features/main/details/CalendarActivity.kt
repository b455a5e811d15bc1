/*
 * Shows a short list of stored Calendar records for one Signal taken from the launching Intent.
 * The list is limited to records whose currency matches either of the signal's two currencies and
 * whose date lies near the present. onCreate injects dependencies, reads the Signal, and sets up
 * the bottom navigation and the RecyclerView. Each onResume then runs a Realm query and hands the
 * result to the one shared CalendarAdapter, so the list refreshes whenever the screen returns.
 */
package com.rentetia.harmonic.features.main.details

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.rentetia.harmonic.R
import com.rentetia.harmonic.data.model.Signal
import com.rentetia.harmonic.data.model.realm.Calendar
import com.rentetia.harmonic.features.base.BaseActivity
import com.rentetia.harmonic.features.main.view.CalendarAdapter
import com.vicpin.krealmextensions.query
import timber.log.Timber

class CalendarActivity : BaseActivity() {


    @JvmField
    @BindView(R.id.recyclerViewCalendar)
    var calendarRecyclerViewCalendar: RecyclerView? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    @JvmField
    @BindView(R.id.recyclerViewTrend)
    var trendRecyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.bottomNavigation)
    var bottomNavigation: MeowBottomNavigation? = null
    val mCalendarAdapter = CalendarAdapter()
    @JvmField
    @BindView(R.id.calendar_title_content)
    var calendarTitleContent: View? = null
    /**
     * Assigned in onCreate from the Intent extra, and read later by the navigation clicks and by
     * every updateCalendar call.
     */
    lateinit var signal:Signal


    override fun updateUi() {

    }

    override fun alert(message: String) {

    }

    override fun complain(message: String) {

    }

    override fun initBroadcastReceiver() {

    }

    override fun setWaitScreen(set: Boolean) {

    }

    override val layout: Int
        get() = R.layout.calendar_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // If the extra is absent, null is cast to Signal, which throws before init runs.
        signal = intent.getParcelableExtra<Parcelable>(DetailsMenu.EXTRA_SIGNAL_ID)as Signal

        init()
    }

    override fun onResume() {
        super.onResume()
        updateCalendar()
    }

    private fun init() {
        bottomNavigation?.apply {
            add(MeowBottomNavigation.Model(DetailsMenu.ID_DETAILS, R.drawable.ic_details))
            add(MeowBottomNavigation.Model(DetailsMenu.ID_TRENDS, R.drawable.ic_trending))
            add(MeowBottomNavigation.Model(DetailsMenu.ID_CALENDAR, R.drawable.ic_date))
            // Marks the calendar item as current; the listener below has no branch for
            // ID_CALENDAR, so choosing it again does nothing.
            show(DetailsMenu.ID_CALENDAR)
            setOnClickMenuListener { model -> Timber.d("jonas===> " + model.id)
            when(model.id){
                DetailsMenu.ID_DETAILS->{
                    val i = Intent(context, DetailsV2Activity::class.java)
                    i.putExtra(DetailsMenu.EXTRA_SIGNAL_ID,signal as Parcelable)
                    // CLEAR_TOP closes the activities above an existing instance in the task
                    // instead of stacking another copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(i)
                }
                DetailsMenu.ID_TRENDS->{
                    val intent = Intent(context, IndicatorActivity::class.java)
                    intent.putExtra(DetailsMenu.EXTRA_SIGNAL_ID, signal as Parcelable)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
            } }
        }
        // The adapter is attached only here, while onResume only replaces its data.
        showCalendar()
    }

    private fun showCalendar() {
        linearLayoutManager = LinearLayoutManager(this)
        // The !! throws if binding found no recyclerViewCalendar in the layout.
        calendarRecyclerViewCalendar!!.layoutManager = linearLayoutManager
        calendarRecyclerViewCalendar?.adapter = mCalendarAdapter
    }

    private fun updateCalendar() {
        // Events from 10 hours ago up to 24 hours ahead
        var timeDifBefore = System.currentTimeMillis() - 10 * 60 * 60000
        var timeDifAfter = System.currentTimeMillis() + 24 * 60 * 60000

        // The group keeps the or between the two currencies from absorbing the date condition, and
        // Realm's between includes both ends of the window.
        var calendarList = Calendar().query { query ->
            query.beginGroup()
                    .equalTo("currency", signal.firstCurrency)
                    .or().equalTo("currency", signal.endCurrency)
                    .endGroup()
                    .between("date", timeDifBefore, timeDifAfter)
        }
        // The title is hidden while no event matches and shown again when a later resume finds some.
        if (calendarList.isEmpty()){
            calendarTitleContent?.visibility = View.GONE

        } else calendarTitleContent?.visibility = View.VISIBLE
        // Four or more matches are cut to the first three, so the adapter never shows more than
        // three.
        if (calendarList.size >= 4)
            calendarList = calendarList.subList(0, 3)

        // notifyDataSetChanged makes the RecyclerView rebind every row from the new list.
        mCalendarAdapter.setCalendar(calendarList)
        mCalendarAdapter.notifyDataSetChanged()
    }
}
