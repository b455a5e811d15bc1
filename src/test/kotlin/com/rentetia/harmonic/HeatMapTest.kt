/*
 * Drives MainActivity from the signals list to the heat map screen with one served signal. It
 * checks what is drawn, how many requests each opening makes, navigation back, and the screen when
 * the map cannot be loaded. Native graphics mode lets the window be drawn into a real bitmap, so
 * the bars' texts can be captured from canvas calls.
 */
package com.rentetia.harmonic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import com.rentetia.heat_map.presentation.HeatMapEvent
import com.rentetia.heat_map.presentation.HeatMapScreenViewModel
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 4: the heat map of the opened signal's timeframe, one request an opening, back to the details, and the heat map unreachable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeatMapTest {
    /**
     * One EURUSD signal with timeframe 240, no news, and an H4 heat map with EUR 30 and USD 10;
     * the screens are expected to ask for H4 for this signal.
     */
    @get:Rule(order = 0) val api = MockApi(mutableMapOf(
        "/signal" to "[${signalJson("s1", "EURUSD", 240)}]",
        "/forexnews" to "[]",
        "/indicator/heatmap/H4" to """{"timeFrame":"H4","timestamp":1715688000000,"currency":{"EUR":30,"USD":10}}"""
    ))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Both helpers wait through MockApi's looper-running waits, because the app's coroutines
     * resume on the main looper.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitWithLooper(condition)

    private fun waitFor(text: String) = compose.waitForText(text)

    /**
     * Accepts the terms, opens the EURUSD details, and scrolls to and taps Currency Strength,
     * without waiting for the map itself.
     */
    private fun tapCurrencyStrength() {
        compose.onNodeWithText("Accept").performClick()
        waitFor("EURUSD")
        compose.onNodeWithText("EURUSD").performClick()
        waitFor("Currency Strength")
        compose.onNodeWithText("Currency Strength").performScrollTo().performClick()
    }

    /**
     * Also waits for the heat map title with the H4 timeframe.
     */
    private fun openHeatMap() = tapCurrencyStrength().also { waitFor("Currency Strength (H4)") }

    /**
     * takeRequest removes each request from the server's queue, so every path taken so far is kept
     * here and counted across calls.
     */
    private val paths = mutableListOf<String?>()

    /** How many times the API has been asked for [path] so far. */
    private fun served(path: String) =
        paths.apply { addAll(generateSequence { api.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }) }.count { it == path }

    /** Runs the main looper for [millis] of real time, so late responses reach the screen. */
    private fun pass(millis: Long) = System.currentTimeMillis().let { start -> waitUntil { System.currentTimeMillis() - start > millis } }

    /** The texts the screen draws on its canvas (the bars' labels and percentages). */
    private fun drawnTexts(): List<String> {
        // Records every string passed to the drawText(String, Float, Float, Paint) overload while
        // the whole window draws into a throwaway bitmap; other overloads are not captured.
        val texts = mutableListOf<String>()
        val view = compose.activity.window.decorView
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
                super.drawText(text, x, y, paint)
            }
        })
        return texts
    }

    @Test
    fun theHeatMapOfTheSignalsTimeframeShowsItsCurrenciesAndPercentages() {
        // 30 + 10 = 40, so EUR is 30/40 = 75 % and USD is 10/40 = 25 %. The failure message lists
        // what was drawn.
        openHeatMap()
        val texts = drawnTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("EUR", "75 %", "USD", "25 %")))
    }

    @Test
    fun eachOpeningAsksOnceAndAFreshMapIsDrawnWithItsOwnTotal() {
        openHeatMap()
        // System back returns to the details, whose title shows the pair and H4.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("EURUSD (H4)")
        // The new map has the same ratio but the total is 80, so 75 % and 25 % only appear if
        // 60/80 and 20/80 are computed from this map's own total.
        api.bodies["/indicator/heatmap/H4"] = """{"timeFrame":"H4","timestamp":1715688000000,"currency":{"EUR":60,"USD":20}}"""
        compose.onNodeWithText("Currency Strength").performScrollTo().performClick()
        // The wait for the second request is followed by a second of looper time, so an extra
        // request would arrive before the count must be exactly 2.
        waitUntil { served("/indicator/heatmap/H4") >= 2 }
        pass(1_000)
        assertEquals(2, served("/indicator/heatmap/H4"))
        val texts = drawnTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("75 %", "25 %")))
    }

    @Test
    fun aLaterTimeFrameIsNotOverwrittenByAnEarlierSlowerOne() {
        api.bodies["/indicator/heatmap/H1"] = """{"timeFrame":"H1","timestamp":1715688000000,"currency":{"EUR":5}}"""
        // Keeps MockApi's dispatcher and wraps it, so responses for H1 have their bodies held back
        // for one second.
        val bodies = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                bodies.dispatch(request).apply { if (request.path!!.endsWith("H1")) setBodyDelay(1, TimeUnit.SECONDS) }
        }
        // The activity-scoped view model is driven directly, without the UI.
        val model = ViewModelProvider(compose.activity)[HeatMapScreenViewModel::class.java]
        model.onEvent(HeatMapEvent.HeatMApByTimeFrame("H1"))
        // H4 is only asked for after the server has received the H1 request, so H1 is always the
        // earlier and slower one.
        waitUntil { served("/indicator/heatmap/H1") == 1 }
        model.onEvent(HeatMapEvent.HeatMApByTimeFrame("H4"))
        waitUntil { model.state.heatMAp != null }
        // Two seconds is longer than H1's one-second delay, so the late H1 response has arrived
        // and the state must still hold H4.
        pass(2_000)
        assertEquals("H4", model.state.heatMAp!!.timeFrame)
    }

    @Test
    fun theBackArrowAndTheSystemBackReturnToTheDetails() {
        openHeatMap()
        // Expects the back arrow to be the only clickable node on the heat map screen.
        compose.onNode(hasClickAction()).performClick()
        waitFor("EURUSD (H4)")
        compose.onNodeWithText("Currency Strength").performScrollTo().performClick()
        waitFor("Currency Strength (H4)")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("EURUSD (H4)")
    }

    @Test
    fun withTheHeatMapUnreachableTheWaitingScreenStays() {
        // With no body, the heat map request gets a 404.
        api.bodies.remove("/indicator/heatmap/H4")
        tapCurrencyStrength()
        waitUntil { served("/indicator/heatmap/H4") >= 1 }
        // After the request, the indeterminate waiting indicator is still shown and the heat map
        // title never appears.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("Currency Strength (H4)").assertDoesNotExist()
    }
}
