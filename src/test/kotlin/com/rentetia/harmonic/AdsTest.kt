/*
 * Robolectric tests of MainActivity's banners, interstitial, consent form and rating prompt, with
 * seven signals served by MockApi. Card and banner positions are compared in window coordinates.
 * The interstitial is detected through the intents the activity starts. Dialogs are read from
 * Robolectric's dialog shadows. The 2000dp screen height lets every card be measured without
 * scrolling. System properties set the interstitial setting and force consent, and are cleared
 * after each test.
 */
package com.rentetia.harmonic

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/**
 * Seven pairs; the last one doubles as the sign that the whole list has loaded.
 */
private val pairs = listOf("EURUSD", "GBPJPY", "AUDCAD", "NZDCHF", "XAGUSD", "USDJPY", "EURGBP")
/**
 * Builds a JSON array of seven signals with ids s0 to s6 and timeframe 240, for example
 * [{"id":"s0",…,"pair":"EURUSD",…},…].
 */
val sevenSignals = pairs.mapIndexed { i, pair -> signalJson("s$i", pair, 240) }.joinToString(",", "[", "]")

/**
 * Depth-first search in child order. A view of the wanted type is returned without searching its
 * own children; any other ViewGroup is searched child by child; a plain view that does not match
 * gives an empty list.
 */
fun <T> viewsOf(view: View, type: Class<T>): List<T> = if (type.isInstance(view)) listOf(type.cast(view)) else
    (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList()

/** Jobs 7 and 9: banners, the interstitial, the consent form and the rating prompt for a user who is not pro. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AdsTest {
    // Order 0 makes this the outer rule, so the server is running and its URL properties are set
    // before the activity rule launches MainActivity.
    @get:Rule(order = 0) val api = MockApi(mutableMapOf("/signal" to sevenSignals))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    // Set in the constructor, so it already holds when the rules start the activity.
    init { System.setProperty("ADMOB_AD_INTERSTITIAL", "3") }

    // Both properties are process-wide, so clearing them keeps later tests in the same JVM from
    // seeing them.
    @After fun clear() {
        System.clearProperty("ADMOB_AD_INTERSTITIAL")
        System.clearProperty("UMP_CONSENT_REQUIRED")
    }

    // Taps Accept, then waits up to 5 s for the seventh pair's text to appear in the semantics
    // tree.
    private fun acceptTerms() {
        compose.onNodeWithText("Accept").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(pairs.last()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun bannersStandAfterTheThirdAndSixthCard() {
        acceptTerms()
        // Compose gives each card's top in window pixels, the same space getLocationInWindow uses
        // for the AdViews below.
        val cards = pairs.map { it to compose.onNodeWithText(it).fetchSemanticsNode().positionInWindow.y }
        val ads = viewsOf(compose.activity.window.decorView, AdView::class.java).map { ad ->
            "Ad" to IntArray(2).also { ad.getLocationInWindow(it) }[1].toFloat()
        }
        // Sorting all entries by their y turns the labels into the on-screen order.
        val order = (cards + ads).sortedBy { it.second }.map { it.first }
        // Expects EURUSD, GBPJPY, AUDCAD, Ad, NZDCHF, XAGUSD, USDJPY, Ad, EURGBP.
        assertEquals(pairs.take(3) + "Ad" + pairs.subList(3, 6) + "Ad" + pairs.last(), order)
    }

    @Test
    fun theInterstitialShowsOnEveryThirdResume() {
        acceptTerms()
        val scenario = compose.activityRule.scenario
        // Each round pauses the activity to CREATED and resumes it, which counts as one resume.
        val shown = (1..4).map {
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
            // nextStartedActivity removes the intent it returns, so each round sees only what that
            // resume started.
            val intent = shadowOf(compose.activity).nextStartedActivity
            if (intent != null) { // the ad covers the list until its Close
                // While the ad is open MainActivity is covered. It is held at CREATED, the ad is
                // set up from the same intent, Close is clicked, and MainActivity is resumed.
                scenario.moveToState(Lifecycle.State.CREATED)
                val ad = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
                viewsOf(ad.window.decorView, Button::class.java).single { it.text == "Close" }.performClick()
                scenario.moveToState(Lifecycle.State.RESUMED)
                // Checks that the list is still there after the ad is closed.
                compose.onNodeWithText(pairs.first()).assertExists()
            }
            intent?.component?.className == AdActivity::class.java.name
        }
        // The return from a closed ad counts too: resume counts 1 (ad), 2, 3, 4 (ad), 5, 6, 7 (ad).
        assertEquals(listOf(true, false, true, false), shown)
    }

    // Runs the tasks already queued on the main looper.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Every showing dialog is cast to AlertDialog. Only positive buttons labelled Consent are
    // kept, so an empty list means no consent form is up.
    private fun consentButtons() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE) }.filter { it.text == "Consent" }

    @Test
    fun consentFormShowsWhenRequiredUntilConsentIsGiven() {
        // The rule's own launch, without the property, must show no form.
        compose.waitForIdle()
        assertEquals(0, consentButtons().size)
        System.setProperty("UMP_CONSENT_REQUIRED", "true")
        // Each ActivityScenario.launch starts a further MainActivity, and use closes it at the end
        // of the block.
        ActivityScenario.launch(MainActivity::class.java).use {
            idle()
            // single() also asserts that exactly one form is showing.
            consentButtons().single().performClick()
            idle()
            assertEquals(0, consentButtons().size)
        }
        // The property is still true, so showing no form here depends on the consent already
        // given.
        ActivityScenario.launch(MainActivity::class.java).use {
            idle()
            assertEquals(0, consentButtons().size)
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.suddenh4x.ratingdialog"]) // its clock follows the test's clock
    fun ratingPromptFromTheSecondStartThenAfterTwoStartsAndTwoDays() {
        // getShownDialogs is cumulative. The first entry is the count after the rule's launch,
        // which is the first start.
        val prompts = mutableListOf(ShadowDialog.getShownDialogs().size)
        // Four more starts. The clock moves two days ahead only before the last one, so the
        // expected counts [0, 1, 1, 1, 2] mean a prompt on the second start and the next one on
        // the fifth.
        repeat(4) { start ->
            if (start == 3) ShadowSystemClock.advanceBy(Duration.ofDays(2))
            // Launching and at once closing makes each iteration one full start.
            ActivityScenario.launch(MainActivity::class.java).close()
            prompts += ShadowDialog.getShownDialogs().size
        }
        assertEquals(listOf(0, 1, 1, 1, 2), prompts)
    }
}
