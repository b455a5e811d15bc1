// Stand-in for awesome-app-rating's AppRating: the Builder keeps the app's settings, and
// showIfMeetsConditions counts the launch and checks the launch/day rules, kept in SharedPreferences
// "app_rating". When they are met it shows a plain "Rate this app?" dialog, standing in for Google's in-app
// review card (which needs the Play Store). With setDebug(true) the dialog shows at every call.
package com.suddenh4x.ratingdialog

import android.app.AlertDialog
import android.content.Context
import androidx.activity.ComponentActivity
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

object AppRating {

    private const val PREFERENCES_NAME = "app_rating"
    private const val KEY_LAUNCH_TIMES = "launch_times"
    private const val KEY_FIRST_LAUNCH_TIME = "first_launch_time"
    private const val KEY_LAST_SHOWN_TIME = "last_shown_time"
    private const val KEY_LAUNCHES_SINCE_SHOWN = "launches_since_last_shown"
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    class Builder(private val activity: ComponentActivity) {
        private var googleInAppReview = false
        private var minimumLaunchTimes = 5
        private var minimumDays = 3
        private var minimumLaunchTimesToShowAgain = 5
        private var minimumDaysToShowAgain = 14
        private var ratingThreshold = RatingThreshold.FIVE
        private var debug = false

        /**
         * The flag is stored but never read, so the same plain dialog shows either way. In the
         * library, this call switches to Google's in-app review flow.
         */
        fun useGoogleInAppReview() = apply { googleInAppReview = true }
        fun setMinimumLaunchTimes(launchTimes: Int) = apply { minimumLaunchTimes = launchTimes }
        fun setMinimumDays(days: Int) = apply { minimumDays = days }
        fun setMinimumLaunchTimesToShowAgain(launchTimes: Int) = apply { minimumLaunchTimesToShowAgain = launchTimes }
        fun setMinimumDaysToShowAgain(days: Int) = apply { minimumDaysToShowAgain = days }
        /**
         * The threshold is stored but never read, since this dialog has no stars. In the library,
         * it decides which star ratings count as positive.
         */
        fun setRatingThreshold(threshold: RatingThreshold) = apply { ratingThreshold = threshold }
        fun setDebug(isDebug: Boolean) = apply { debug = isDebug }

        fun showIfMeetsConditions() {
            val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            val firstLaunchTime = preferences.getLong(KEY_FIRST_LAUNCH_TIME, now)
            val launchTimes = preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1
            val shownBefore = preferences.contains(KEY_LAST_SHOWN_TIME)
            val lastShownTime = preferences.getLong(KEY_LAST_SHOWN_TIME, 0L)
            val launchesSinceShown = preferences.getInt(KEY_LAUNCHES_SINCE_SHOWN, 0) + 1

            val conditionsMet = if (!shownBefore) {
                launchTimes >= minimumLaunchTimes && daysBetween(firstLaunchTime, now) >= minimumDays
            } else {
                launchesSinceShown >= minimumLaunchTimesToShowAgain &&
                    daysBetween(lastShownTime, now) >= minimumDaysToShowAgain
            }
            val show = (conditionsMet || debug) && !activity.isFinishing

            val editor = preferences.edit()
                .putLong(KEY_FIRST_LAUNCH_TIME, firstLaunchTime)
                .putInt(KEY_LAUNCH_TIMES, launchTimes)
            if (show) {
                editor.putLong(KEY_LAST_SHOWN_TIME, now).putInt(KEY_LAUNCHES_SINCE_SHOWN, 0)
            } else if (shownBefore) {
                editor.putInt(KEY_LAUNCHES_SINCE_SHOWN, launchesSinceShown)
            }
            editor.apply()

            if (show) {
                AlertDialog.Builder(activity)
                    .setTitle("Rate this app?")
                    .setMessage("If you enjoy this app, please take a moment to rate it on Google Play.")
                    .setPositiveButton("Close", null)
                    .show()
            }
        }

        private fun daysBetween(from: Long, to: Long) = (to - from) / DAY_MILLIS
    }
}
