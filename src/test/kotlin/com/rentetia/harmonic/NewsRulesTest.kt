/*
 * Checks the news repository against a mock server and an in-memory Room database, and the rows
 * built for one news item. The repository is built lazily, and each getNews flow is drained by
 * emissions, which turns every Resource into a string so whole sequences can be compared in one
 * assertion. Tests set the served body before each call, and what one call caches is what the next
 * call emits first.
 */
package com.rentetia.harmonic

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core.util.AppDateTime
import com.rentetia.core.util.Resource
import com.rentetia.core.util.getCurrencyPair
import com.rentetia.core_ui.components.TextColor
import com.rentetia.news.data.local.NewsDatabase
import com.rentetia.signals.data.di.NewsDataModule
import com.rentetia.signals.data.repository.NewsRepositoryImpl
import com.rentetia.signals.domain.model.ForexNews
import com.rentetia.signals.newsItemPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A flow's emissions, written out: Loading(true), Success(...), Error(message). */
fun <T> Flow<Resource<T>>.emissions(show: (T?) -> Any? = { it }) = runBlocking {
    // toList collects until the flow completes, and runBlocking lets non-suspending tests call
    // this helper; show picks what a Success prints, e.g. titles turns two news into [B, C].
    toList().map {
        // The when is used as a value and has no else, so it lists every Resource case.
        when (it) {
            is Resource.Loading -> "Loading(${it.isLoading})"
            is Resource.Success -> "Success(${show(it.data)})"
            is Resource.Error -> "Error(${it.message})"
        }
    }
}

/** The rules of job 3: the news cache, the lookup by the pair's currencies, the news rows. */
@RunWith(RobolectricTestRunner::class)
class NewsRulesTest {
    @get:Rule val api = MockApi()
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty news cache.
     */
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), NewsDatabase::class.java).build().dao
    /**
     * lazy defers reading api.server.url until a test first uses the repository, which is after
     * the api rule has set up.
     */
    private val repository by lazy { NewsRepositoryImpl(
        NewsDataModule.provideNewsApi(FirebaseAppConfig(forexCalendarUrl = api.server.url("/").toString())), dao
    ) }
    /**
     * Prints only the titles of Success data; null data prints as null.
     */
    private val titles: (List<ForexNews>?) -> Any? = { news -> news?.map { it.title } }

    @Test
    fun newsComeFromTheCacheFirstAndTheRemoteReplacesThem() = runBlocking {
        api.bodies["/forexnews"] = "[${newsJson("A", "EUR", 1)}]"
        // With an empty cache the empty cached page comes first, then the remote list, then
        // loading ends.
        assertEquals(listOf("Loading(true)", "Success([])", "Success([A])", "Loading(false)"), repository.getNews(false).emissions(titles))
        // With a filled cache and false, only the cached page comes back and no request is made,
        // as the request count of 1 confirms.
        assertEquals(listOf("Loading(true)", "Success([A])", "Loading(false)"), repository.getNews(false).emissions(titles))
        assertEquals(1, api.server.requestCount)
        api.bodies["/forexnews"] = "[${newsJson("B", "USD", 2)}, ${newsJson("C", "GBP", 3)}]"
        // true forces a request even with a cache; the old [A] comes first and the new list
        // replaces it rather than being added to it.
        assertEquals(listOf("Loading(true)", "Success([A])", "Success([B, C])", "Loading(false)"), repository.getNews(true).emissions(titles))
        // With no body left for the path, the next fetch is expected to fail.
        api.bodies.clear()
        assertEquals(
            listOf("Loading(true)", "Success([B, C])", "Error(Couldn't load data. Please check your connection)", "Loading(false)"),
            repository.getNews(true).emissions(titles)
        )
        // The failed fetch left the last good list stored.
        assertEquals(listOf("B", "C"), dao.fetchAll(50, 0).map { it.title })
    }

    @Test
    fun theNewsOfAPairAreThoseOfItsTwoCurrencies() {
        assertEquals("EUR" to "USD", "EURUSD".getCurrencyPair())
        api.bodies["/forexnews"] = "[${newsJson("EU", "EUR", 3)}, ${newsJson("UK", "GBP", 1)}, ${newsJson("US", "USD", 2)}]"
        // Fills the cache; the emissions are drained only so the flow runs to its end.
        runBlocking { repository.getNews(true) }.emissions()
        // Only EUR and USD news come back and GBP is left out; here US (timestamp 2) comes before
        // EU (timestamp 3), not in the served order.
        assertEquals(listOf("Loading(true)", "Success([US, EU])", "Loading(false)"), runBlocking { repository.getForexNewsByCountry("EURUSD") }.emissions(titles))
    }

    @Test
    fun newsRowsColourTheImpact() {
        // Each row is a triple whose third part is the text colour; only the impact varies between
        // calls.
        fun rows(impact: String) = newsItemPair(ForexNews("T", "EUR", 0, impact, "3%", "2%"))
        assertEquals(
            listOf("Country" to "EUR", "Date" to AppDateTime.toDateTimeFormat(0), "Impact" to "High", "Forecast" to "3%", "Previous" to "2%"),
            rows("High").map { it.first to it.second }
        )
        // Row 2 is Impact: High and Medium get their own colours and Low gets the default one.
        assertEquals(
            listOf(TextColor.HighColor, TextColor.MediumColor, TextColor.DefaultColor),
            listOf("High", "Medium", "Low").map { rows(it)[2].third }
        )
    }
}
