/*
 * Checks the terms screen at the first start: accepting stores termsAccepted in pex_shared_pref
 * and opens the signals screen, declining finishes the activity without storing anything, and a
 * later start skips the terms. The flag is read straight from the preferences file.
 */
package com.rentetia.harmonic

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the terms at the first start, accept, decline, and a start after acceptance. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @get:Rule(order = 0) val api = MockApi()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun storedAcceptance() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("pex_shared_pref", Context.MODE_PRIVATE).getBoolean("termsAccepted", false)

    @Test
    fun acceptStoresAcceptanceAndOpensTheSignals() {
        compose.onNodeWithText("Terms of Use").assertExists()
        compose.onNodeWithText("Decline").assertExists()
        compose.onNodeWithText("Accept").performClick()
        // Polls the stored flag, since the write may land after the click returns.
        compose.waitUntil(5_000) { storedAcceptance() }
        compose.onNodeWithText("Harmonic Signal").assertExists()
    }

    @Test
    fun declineClosesTheApp() {
        compose.onNodeWithText("Decline").performClick()
        // Declining finishes the activity instead of moving to another screen.
        assertTrue(compose.activity.isFinishing)
        assertFalse(storedAcceptance())
    }

    @Test
    fun aStartAfterAcceptanceSkipsTheTerms() {
        compose.onNodeWithText("Accept").performClick()
        compose.waitUntil(5_000) { storedAcceptance() }
        // Closing the rule's scenario and launching a new one restarts MainActivity with the
        // acceptance already stored.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Harmonic Signal").assertExists()
        compose.onNodeWithText("Terms of Use").assertDoesNotExist()
    }
}
