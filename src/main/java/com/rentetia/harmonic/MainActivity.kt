/*
 * Builds the app's single activity: it starts the Mobile Ads SDK, checks whether to prompt for an
 * in-app rating, sets up a Compose navigation graph that always starts on the terms screen, and
 * then runs the consent-message flow. Screens get navigation lambdas built on one shared
 * NavController, and the terms screen also gets `closeApp`. The consent flow runs in a fixed
 * chain: `googleUserMessage` requests a consent-info update, success leads to `loadConsentForm`,
 * and a dismissed form loads again while consent is still required or unknown. The lazy
 * `consentInformation` is shared by every step of that chain.
 */
package com.rentetia.harmonic

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.rentetia.core.navigation.Route
import com.rentetia.harmonic.ui.theme.HarmonicTheme
import com.rentetia.heat_map.presentation.HeatMapScreen
import com.rentetia.indicator.IndicatorScreen
import com.rentetia.news.NewsScreen
import com.rentetia.signals.DetailsSignalScreen
import com.rentetia.signals.SignalsScreen
import com.rentetia.subscription.SubscriptionScreen
import com.rentetia.terms.presentation.TermsScreen
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.RatingThreshold
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Lazy, so the consent-information object is first fetched when the consent flow needs it,
     * with this activity as context.
     */
    private val consentInformation by lazy { UserMessagingPlatform.getConsentInformation(this) }
    /**
     * Replaced each time `loadConsentForm` succeeds.
     */
    private var consentForm: ConsentForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The empty completion listener means nothing waits for, or reacts to, the SDK's
        // initialization status.
        MobileAds.initialize(this) {}

        inAppRating()


        setContent {
            HarmonicTheme {

                Surface(
                    color = MaterialTheme.colorScheme.background
                ) {
                    val navController = rememberNavController()

                    // Because the start destination is `Route.TERMS`, every launch shows the terms
                    // screen before the other destinations.
                    NavHost(
                        navController = navController,
                        startDestination = Route.TERMS
                    ) {
                        // Declining the terms calls `closeApp`, which finishes the whole activity
                        // stack.
                        composable(route = Route.TERMS) {
                            TermsScreen(
                                onNavigate = { navController.navigate(it.route) },
                                onDecline = { closeApp() }
                            )
                        }
                        composable(route = Route.SIGNALS) {
                            SignalsScreen(
                                onNavigate = { destination -> navController.navigate(destination.route) }
                            )
                        }
                        composable(
                            route = Route.SIGNALS_DETAILS,
                        ) {
                            // The details screen requires the `id` argument. If it is missing, the
                            // exception is thrown during composition.
                            val id = it.arguments?.getString("id")
                                ?: throw IllegalArgumentException("Signal parameter wasn't found. Please make sure it's set!")
                            DetailsSignalScreen(
                                detailsId = id,
                                onNavigate = { navController.navigate(it.route) },
                                onNavigateUp = { navController.navigateUp() }
                            )
                        }
                        composable(
                            route = Route.NEWS
                        ) {
                            // Unlike the details and heat-map routes, a missing `id` here becomes
                            // an empty pair string instead of an exception.
                            NewsScreen(pair = it.arguments?.getString("id") ?: "")
                        }
                        composable(
                            route = Route.SUBSCRIPTION
                        ) {
                            SubscriptionScreen(
                                onNavigate = { navController.navigate(it.route) },
                                onNavigateUp = { navController.navigateUp() }
                            )
                        }
                        composable(
                            route = Route.INDICATORS_DETAILS
                        ) {
                            IndicatorScreen(
                                onNavigate = { navController.navigate(it.route) }
                            )
                        }
                        composable(
                            route = Route.HEAT_MAP_BY_TIMEFRAME
                        ) {
                            // The route's `id` argument is passed on as the timeframe. If it is
                            // missing, it throws in the same way as the details route.
                            val id = it.arguments?.getString("id")
                                ?: throw IllegalArgumentException("Signal parameter wasn't found. Please make sure it's set!")
                            HeatMapScreen(
                                timeFrame = id,
                                onNavigateUp = { navController.navigateUp() }
                            )
                        }
                    }
                }
            }
        }


        // Started after `setContent`, so the consent form shows on top of the UI that is already
        // composed.
        googleUserMessage()
    }


    /**
     * `showIfMeetsConditions` checks the launch and day counts the library stores. With these
     * values, the prompt can appear from the second launch with no wait in days. After that, it
     * needs two more launches and two more days before showing again.
     */
    private fun inAppRating() {
        AppRating.Builder(this)
            .useGoogleInAppReview()
            .setMinimumLaunchTimes(2)
            .setMinimumDays(0)
            .setMinimumLaunchTimesToShowAgain(2)
            .setMinimumDaysToShowAgain(2)
            .setRatingThreshold(RatingThreshold.FIVE)
            .setDebug(false)
            .showIfMeetsConditions()
    }


    fun closeApp() {
        // `finishAffinity` finishes this activity and the activities below it in the task that
        // share its affinity.
        finishAffinity()
    }

    private fun setDayTheme() {
        // Forces light mode for the whole process through `AppCompatDelegate`.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun setDarkTheme() {
        // Forces dark mode for the whole process through `AppCompatDelegate`.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }


    private fun googleUserMessage() {
        // Consent is requested with the user not tagged as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // A successful update only leads to loading a form when one is available. An error is just
        // logged, so no form is shown.
        consentInformation.requestConsentInfoUpdate(this, params, {
            if (consentInformation.isConsentFormAvailable) {
                loadConsentForm()
            }
        }, { requestConsentError ->
            Timber.e("requestConsentError $requestConsentError")
        })
    }

    private fun loadConsentForm() {
        // Any load error goes to the empty lambda and is dropped silently.
        UserMessagingPlatform.loadConsentForm(this, { consentForm ->
            this.consentForm = consentForm
            // A form is shown only while consent is `REQUIRED` or `UNKNOWN`. With any other
            // status, the loaded form is stored but not displayed.
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                || consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
            ) {
                // Reload after dismissal so the form is shown again while consent is still pending
                consentForm.show(this) {
                    loadConsentForm()
                }
            }
        }, {})
    }

}
