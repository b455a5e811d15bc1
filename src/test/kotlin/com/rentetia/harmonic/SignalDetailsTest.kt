/*
 * Drives MainActivity from the terms screen to a signal's details, with a mock API serving one
 * EURUSD signal of 240 minutes and three news items. The api rule has order 0, so it wraps the
 * compose rule and its bodies are set up before the activity launches. Most tests go through
 * openDetails and then check texts on screen, started intents, toasts or the view model's events.
 * reset runs after each test and clears the pro-only property and the Qonversion test state, so
 * one test's setting does not carry into the next.
 */
package com.rentetia.harmonic

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import com.qonversion.android.sdk.Qonversion
import com.rentetia.core.util.UiEvent
import com.rentetia.signals.presentation.details.DetailsSignalsEvent
import com.rentetia.signals.presentation.details.SignalDetailsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Builds one news item as JSON with fixed impact, forecast and previous, and an unquoted numeric
 * timestamp; e.g. newsJson("A", "EUR", 1) gives title A, country EUR, timestamp 1.
 */
fun newsJson(title: String, country: String, timestamp: Long) =
    """{"title":"$title","country":"$country","timestamp":$timestamp,"impact":"High","forecast":"3%","previous":"2%"}"""

/** Job 3: the details of a tapped signal, its news, its actions and the view model's events. */
@RunWith(RobolectricTestRunner::class)
class SignalDetailsTest {
    /**
     * The map is mutable so a test can swap a served body part way through, as the pro test does
     * for /signal.
     */
    @get:Rule(order = 0) val api = MockApi(mutableMapOf(
        "/signal" to "[${signalJson("s1", "EURUSD", 240)}]",
        "/forexnews" to "[${newsJson("EU news", "EUR", 2)}, ${newsJson("US news", "USD", 1)}, ${newsJson("UK news", "GBP", 3)}]"
    ))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @After fun reset() {
        System.clearProperty("CURRENCY_STRENGTH_METER_ONLY_FOR_PRO")
        Qonversion.sharedInstance.resetForTests()
    }

    private fun waitFor(text: String) = compose.waitForText(text)

    /**
     * Accepts the terms, waits for the list, taps the signal and waits for its news, so every
     * caller starts on a loaded details screen.
     */
    private fun openDetails() {
        compose.onNodeWithText("Accept").performClick()
        waitFor("EURUSD")
        compose.onNodeWithText("EURUSD").performClick()
        waitFor("US news")
    }

    @Test
    fun aTappedSignalShowsItsSummaryAndTheNewsOfItsCurrencies() {
        openDetails()
        // The 240-minute signal shows its timeframe as H4 in the title.
        listOf("EURUSD (H4)", "BUY", "Open", "1.1", "Stop Loss", "1.0", "Take Profit 1", "1.2", "Take Profit 2", "1.3",
            "Take Profit 3", "1.4", "Economic Calendar", "EU news").forEach { compose.onNodeWithText(it).assertExists() }
        // GBP news are served but belong to neither EUR nor USD, so they must not appear.
        compose.onNodeWithText("UK news").assertDoesNotExist()
    }

    @Test
    fun otherAppsOpensTheStoreLinkOrToastsAndShareStartsTheChooser() {
        openDetails()
        // The application's shadow records every activity start, read back with
        // nextStartedActivity.
        val app = shadowOf(compose.activity.application)
        // performScrollTo brings the button into view first, as it may lie below the visible part
        // of the details.
        compose.onNodeWithText("Other Apps").performScrollTo().performClick()
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        compose.onNodeWithText("Share This App").performScrollTo().performClick()
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // checkActivities(true) makes a start fail when no activity matches its intent, so the
        // second Other Apps tap cannot open the store and the app shows its error toast.
        app.checkActivities(true)
        compose.onNodeWithText("Other Apps").performScrollTo().performClick()
        assertEquals("Sorry, something went wrong.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun currencyStrengthIsHiddenFromNonProWhenOnlyForPro() {
        // Turns on the pro-only setting, read from system properties; reset clears it.
        System.setProperty("CURRENCY_STRENGTH_METER_ONLY_FOR_PRO", "true")
        openDetails()
        // With no entitlement the user is not pro, so the meter is hidden and the Subscribe entry
        // shows.
        compose.onNodeWithText("Currency Strength").assertDoesNotExist()
        compose.onNodeWithContentDescription("Subscribe").assertExists()
    }

    @Test
    fun currencyStrengthShowsToProWhenOnlyForPro() {
        System.setProperty("CURRENCY_STRENGTH_METER_ONLY_FOR_PRO", "true")
        // The entitlement is granted before the list loads, so this user is pro for the rest of
        // the test.
        Qonversion.sharedInstance.grantEntitlementForTests("Premium")
        compose.onNodeWithText("Accept").performClick()
        waitFor("EURUSD")
        // The refresh brings a second signal: once it shows, the refreshed list is stored and a signal can be opened.
        api.bodies["/signal"] = "[${signalJson("s1", "EURUSD", 240)}, ${signalJson("s2", "GBPJPY", 60)}]"
        compose.onNodeWithContentDescription("refresh").performClick()
        waitFor("GBPJPY")
        compose.onNodeWithText("EURUSD").performClick()
        waitFor("Currency Strength")
        // For a pro user the Subscribe entry is gone while the meter shows.
        compose.onNodeWithContentDescription("Subscribe").assertDoesNotExist()
    }

    @Test
    fun theViewModelsEventsNavigate() {
        // Takes the view model from the activity's store so events can be sent without tapping.
        val model = ViewModelProvider(compose.activity)[SignalDetailsViewModel::class.java]
        // onEvent runs before the wait, and first() blocks until uiEvent emits, returning that
        // single event.
        fun next(event: DetailsSignalsEvent): UiEvent = model.onEvent(event).let { runBlocking { model.uiEvent.first() } }
        // 240 minutes becomes H4 in the heat-map route.
        assertEquals(UiEvent.Navigate("heat_map_by_timeframe/H4"), next(DetailsSignalsEvent.NavigateToHeatMap(240)))
        assertEquals(UiEvent.Navigate("subscription"), next(DetailsSignalsEvent.SubscriptionDetails))
        assertEquals(UiEvent.NavigateUp, next(DetailsSignalsEvent.NavigateUpEvent))
    }
}
