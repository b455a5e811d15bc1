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
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 4: the heat map of the opened signal's timeframe, back to the details, and the heat map unreachable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeatMapTest {
    @get:Rule(order = 0) val api = MockApi(mutableMapOf(
        "/signal" to "[${signalJson("s1", "EURUSD", 240)}]",
        "/forexnews" to "[]",
        "/indicator/heatmap/H4" to """{"timeFrame":"H4","timestamp":1715688000000,"currency":{"EUR":30,"USD":10}}"""
    ))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitUntil(condition: () -> Boolean) = compose.waitWithLooper(condition)

    private fun waitFor(text: String) = compose.waitForText(text)

    private fun tapCurrencyStrength() {
        compose.onNodeWithText("Accept").performClick()
        waitFor("EURUSD")
        compose.onNodeWithText("EURUSD").performClick()
        waitFor("Currency Strength")
        compose.onNodeWithText("Currency Strength").performScrollTo().performClick()
    }

    private fun openHeatMap() = tapCurrencyStrength().also { waitFor("Currency Strength (H4)") }

    /** The texts the screen draws on its canvas (the bars' labels and percentages). */
    private fun drawnTexts(): List<String> {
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
        openHeatMap()
        val texts = drawnTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("EUR", "75 %", "USD", "25 %")))
    }

    @Test
    fun theBackArrowAndTheSystemBackReturnToTheDetails() {
        openHeatMap()
        compose.onNode(hasClickAction()).performClick()
        waitFor("EURUSD (H4)")
        compose.onNodeWithText("Currency Strength").performScrollTo().performClick()
        waitFor("Currency Strength (H4)")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("EURUSD (H4)")
    }

    @Test
    fun withTheHeatMapUnreachableTheWaitingScreenStays() {
        api.bodies.remove("/indicator/heatmap/H4")
        tapCurrencyStrength()
        waitUntil { generateSequence { api.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/indicator/heatmap/H4" } }
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("Currency Strength (H4)").assertDoesNotExist()
    }
}
