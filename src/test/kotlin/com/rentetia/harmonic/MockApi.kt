package com.rentetia.harmonic

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The app's API served by MockWebServer: bodies by path (e.g. "/signal"), 404 for any other; the Remote
 * Config settings point at it while the test runs. Put it before the activity's rule (order = 0).
 */
class MockApi(val bodies: MutableMap<String, String> = mutableMapOf()) : ExternalResource() {
    val server = MockWebServer()
    /**
     * Every one of these settings points at the one mock server.
     */
    private val keys = listOf("HARMONIC_SIGNAL_URL", "FOREX_CALENDAR_API_URL", "MEDIA_URL", "TrendAPI_API_URL")

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                bodies[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        server.start()
        // The trailing slash is removed, so a base URL plus "/signal" has a single slash.
        val url = server.url("/").toString().removeSuffix("/")
        keys.forEach { System.setProperty(it, url) }
    }

    override fun after() {
        // Cleared so that no later test reaches a server that has stopped.
        keys.forEach { System.clearProperty(it) }
        server.shutdown()
    }
}

/**
 * Each signal's image name is derived from its id, and the action defaults to BUY.
 */
fun signalJson(id: String, pair: String, timeframe: Int, action: String = "BUY") =
    """{"id":"$id","timeframe":$timeframe,"pair":"$pair","open":1.1,"tp1":1.2,"tp2":1.3,"tp3":1.4,"stop_loss":1.0,
    "pattern":"Bat","action":"$action","image":"$id.png","createdAt":"2024-05-14T08:00:00Z","updatedAt":"2024-05-14T08:30:00Z"}"""

/** Waits, running the main looper (the app's coroutines resume there), until [condition] holds. */
fun ComposeTestRule.waitWithLooper(condition: () -> Boolean) =
    waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/**
 * This fails after the 30 s limit of waitWithLooper if the text never appears.
 */
fun ComposeTestRule.waitForText(text: String) = waitWithLooper { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
