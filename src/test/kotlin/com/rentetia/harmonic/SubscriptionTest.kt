/*
 * Covers the subscription screen reached from the list, a purchase that does not complete, the
 * premium check in QonversionUtilsImp, the duration labels, and what a pro user stops seeing. The
 * h2000dp qualifier gives a 2000dp-tall screen, so content far down a screen is laid out and can
 * be found without scrolling. Tests read the pex_shared_pref file directly to see the stored
 * pro_user flag. reset clears the Qonversion test state after each test so a granted entitlement
 * does not carry over.
 */
package com.rentetia.harmonic

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.rentetia.core.data.preferences.DefaultPreferences
import com.rentetia.core.util.Resource
import com.rentetia.core_ui.components.toSavedStringSoruceId
import com.rentetia.core_ui.components.toStringSoruceId
import com.rentetia.harmonic.di.qonversion.QonversionUtilsImp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 5 and 6: the subscription screen, the unpaid purchase, and what premium status changes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SubscriptionTest {
    /**
     * Order 0 sets up the served signals before the compose rule launches the activity.
     */
    @get:Rule(order = 0) val api = MockApi(mutableMapOf("/signal" to sevenSignals))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The same file the app writes pro_user to, as the premium test shows.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("pex_shared_pref", Context.MODE_PRIVATE)

    @After fun reset() = Qonversion.sharedInstance.resetForTests()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun acceptTerms() {
        compose.onNodeWithText("Accept").performClick()
        waitFor("EURUSD")
    }

    @Test
    fun offeringsShowAsCardsAndAPurchaseFailsUnpaid() {
        acceptTerms()
        compose.onNodeWithText("Remove Ads").performClick()
        waitFor("Harmonic Signal Premium")
        // Each label only has to exist somewhere on screen, not in a given card.
        listOf("Subscriptions", "No banners", "Weekly", "$2.99", "Monthly", "3 Months", "$25.49", "6 Months", "Annual", "Save 40%")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("3 Months").performClick()
        // Idling the main looper runs pending main-thread work, so the purchase result and its
        // toast exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // startsWith allows more text after the fixed part of the message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase failed: Purchase not completed"))
        // onNode needs exactly one match, so this relies on the arrow being the only clickable
        // node with no Text.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick() // back arrow
        compose.onNodeWithText("Harmonic Signal Premium").assertDoesNotExist()
        // Back on the list, which shows a user who is not pro the interstitial at the first return.
        assertEquals(AdActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        // The failed purchase left pro_user unset.
        assertFalse(prefs.getBoolean("pro_user", false))
    }

    @Test
    fun premiumFromTheEntitlementsElseTheStoredFlag() {
        // Builds the premium check on the real preferences file, outside the UI.
        val preferences = DefaultPreferences(prefs)
        val utils = QonversionUtilsImp(preferences)
        // Each check asks for permissions again, idles the main looper so the answer arrives, then
        // reads the latest value of the result.
        fun check(): Resource<Boolean> {
            utils.updatePermissions()
            shadowOf(Looper.getMainLooper()).idle()
            return utils.isPremiumActive().value
        }
        Qonversion.sharedInstance.grantEntitlementForTests("Premium")
        // A granted Premium entitlement gives true and is stored as pro_user.
        assertEquals(true, check().data)
        assertTrue(prefs.getBoolean("pro_user", false))
        // Once the entitlement request fails, the stored flag decides, still true from the step
        // before.
        Qonversion.sharedInstance.failEntitlementsForTests(true)
        assertEquals(true, check().data)
        preferences.saveIsPRO(false)
        // With the request still failing, clearing the flag turns the result false, so a failure
        // falls back to the stored value.
        assertEquals(false, check().data)
    }

    @Test
    fun durationAndSavingLabels() {
        // Every QProductDuration value gets a label and a saving text, listed in the enum's order.
        val labels = QProductDuration.values().map {
            compose.activity.getString(it.toStringSoruceId()) + "|" + compose.activity.getString(it.toSavedStringSoruceId())
        }
        // A dash marks durations with no saving.
        assertEquals(listOf("Weekly|-", "Monthly|-", "3 Months|Save 15%", "6 Months|Save 25%", "Annual|Save 40%"), labels)
    }

    @Test
    fun aProUserSeesNoSubscriptionEntriesOnTheList() {
        acceptTerms()
        compose.onNodeWithContentDescription("Subscribe").assertExists()
        // A non-pro user has two banner views in the window's view tree.
        assertEquals(2, viewsOf(compose.activity.window.decorView, AdView::class.java).size)
        Qonversion.sharedInstance.grantEntitlementForTests("Premium")
        // Refreshing after the grant lets the list react to the new status; the wait ends once no
        // Remove Ads entry is left.
        compose.onNodeWithContentDescription("refresh").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Remove Ads").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Subscribe").assertDoesNotExist()
        assertTrue(prefs.getBoolean("pro_user", false))
        // Both banners are gone for the pro user.
        assertEquals(0, viewsOf(compose.activity.window.decorView, AdView::class.java).size)
    }
}
