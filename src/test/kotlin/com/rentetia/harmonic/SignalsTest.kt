/*
 * Checks through the running activity that served signals appear as cards with their timeframe
 * labels, that a free_signal topic is logged under FirebaseMessaging, and that the refresh icon
 * replaces the cards with a newly served list.
 */
package com.rentetia.harmonic

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 2 and 8: after Accept, the served signals as cards, the refresh icon, and the push topics on resume. */
@RunWith(RobolectricTestRunner::class)
class SignalsTest {
    @get:Rule(order = 0) val api = MockApi(mutableMapOf("/signal" to "[${signalJson("s1", "EURUSD", 240)},${signalJson("s2", "GBPJPY", 60, "SELL")}]"))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls the semantics tree for up to 20 seconds until a node with that text exists, and fails
     * on timeout.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun servedSignalsShowAsCardsAndTheRefreshIconReloads() {
        compose.onNodeWithText("Accept").performClick()
        // Waiting for the second card means both served signals are shown; 240 minutes shows as H4
        // and 60 as H1.
        waitFor("GBPJPY")
        compose.onNodeWithText("EURUSD").assertExists()
        compose.onNodeWithText("H4").assertExists()
        compose.onNodeWithText("H1").assertExists()
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { "free_signal" in it.msg })

        // The new body holds only AUDCAD, so after refresh GBPJPY must be gone: the list is
        // replaced, not appended, and 1440 shows as D1.
        api.bodies["/signal"] = "[${signalJson("s3", "AUDCAD", 1440)}]"
        compose.onNodeWithContentDescription("refresh").performClick()
        waitFor("AUDCAD")
        compose.onNodeWithText("D1").assertExists()
        compose.onNodeWithText("GBPJPY").assertDoesNotExist()
    }
}
