/*
 * Serves three news items and waits until the app has stored them. It then takes the NavController
 * from the activity's lifecycle observers by reflection and navigates straight to the news and
 * indicator routes, checking that each one renders its text.
 */
package com.rentetia.harmonic

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.rentetia.signals.data.di.NewsDataModule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the routes news/{id} and indicators_details, which no screen links to, render when navigated to. */
@RunWith(RobolectricTestRunner::class)
class NewsIndicatorTest {
    /**
     * Only news is served; /signal gets a 404.
     */
    @get:Rule(order = 0) val api = MockApi(mutableMapOf("/forexnews" to "[${news("EUR")},${news("USD")},${news("JPY")}]"))
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * News item for one country, with the country in its title.
     */
    private fun news(country: String) =
        """{"title":"$country rate","country":"$country","timestamp":1715677200000,"impact":"High","forecast":"1","previous":"2"}"""

    /** The NavHost's NavController: no screen exposes it, but it observes the activity's lifecycle. */
    private fun navController(): NavController {
        // Reads the private observerMap of the activity's LifecycleRegistry and walks its entries,
        // whose keys are the observers.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(compose.activity.lifecycle) as Iterable<*>
        return observers.firstNotNullOf { entry ->
            val observer = (entry as Map.Entry<*, *>).key!!
            // The first declared field of each observer is read; the first one holding a
            // NavController is returned, and firstNotNullOf throws if none does.
            observer.javaClass.declaredFields.firstOrNull()?.apply { isAccessible = true }?.get(observer) as? NavController
        }
    }

    @Test
    fun newsAndIndicatorRoutesRender() {
        compose.onNodeWithText("Accept").performClick()
        // The signals list stores the served news; the news screen reads what is stored when it opens.
        val stored = NewsDataModule.provideNewsDatabase(ApplicationProvider.getApplicationContext())
        compose.waitUntil(20_000) { compose.waitForIdle(); runBlocking { stored.dao.fetchAll(1, 0).isNotEmpty() } }
        stored.close()
        val navController = navController()
        // Navigation has to run on the UI thread; EURUSD fills the route's id.
        compose.runOnUiThread { navController.navigate("news/EURUSD") }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("News2").fetchSemanticsNodes().isNotEmpty() }
        compose.runOnUiThread { navController.navigate("indicators_details") }
        // Compose's finders wait for idle first, so the indicator screen has been composed before
        // the check.
        compose.onNodeWithText("Indicator").assertExists()
    }
}
