/*
 * Tests the heat map repository against MockApi and an in-memory Room database, plus two checks
 * without network. Each call's emissions are reduced to their currency maps and compared as
 * strings, so the order of Loading, Success and Error matters. The server's request count shows
 * whether the cache was used instead of the network.
 */
package com.rentetia.harmonic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core_ui.theme.ColorDark
import com.rentetia.core_ui.theme.ColorLight
import com.rentetia.heat_map.data.di.HeatMapDataModule
import com.rentetia.heat_map.data.local.HeatMapDatabase
import com.rentetia.heat_map.data.local.entity.MapCurrencyTypeConverter
import com.rentetia.heat_map.data.repository.HeatMapRepositoryImpl
import com.rentetia.heat_map.domain.model.HeatMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of job 4: the heat map cache in Room, its currency map column, and the theme's secondary colour the bars fade into. */
@RunWith(RobolectricTestRunner::class)
class HeatMapRulesTest {
    /**
     * No bodies at first, so every path gets a 404 until serve fills one.
     */
    @get:Rule val api = MockApi()
    /**
     * A fresh in-memory database for each test instance, so the cache starts empty.
     */
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), HeatMapDatabase::class.java).build().dao
    /**
     * Lazy, so it is built in the test body, after the rule's before() has started the server
     * whose URL it reads.
     */
    private val repository by lazy { HeatMapRepositoryImpl(
        HeatMapDataModule.provideHeatMapApi(FirebaseAppConfig(forexCalendarUrl = api.server.url("/").toString())), dao
    ) }
    /**
     * Turns each emitted HeatMap into its currency map, or null when there is none.
     */
    private val currencies: (HeatMap?) -> Any? = { it?.currency }

    /**
     * Serves H4 with the given EUR value and USD fixed at 5.
     */
    private fun serve(eur: Int) {
        api.bodies["/indicator/heatmap/H4"] = """{"timeFrame":"H4","timestamp":1,"currency":{"EUR":$eur,"USD":5}}"""
    }

    @Test
    fun theCacheIsServedUnlessARefreshIsAskedAndErrorsKeepIt() = runBlocking {
        // With an empty cache, the call with false fetches and emits the served map between
        // Loading(true) and Loading(false).
        serve(10)
        assertEquals(listOf("Loading(true)", "Success({EUR=10, USD=5})", "Loading(false)"), repository.getHeatMapByTimeFrame("H4", false).emissions(currencies))
        // The body changes to EUR 20, but the call with false still yields the cached 10.
        serve(20)
        assertEquals(
            listOf("Loading(true)", "Success({EUR=10, USD=5})", "Loading(false)"),
            repository.getHeatMapByTimeFrame("H4", false).emissions(currencies)
        )
        // One request in total, so the second call never reached the server.
        assertEquals(1, api.server.requestCount)
        // The default call emits the cached map first, then the fresh one (EUR 20).
        assertEquals(
            listOf("Loading(true)", "Success({EUR=10, USD=5})", "Success({EUR=20, USD=5})", "Loading(false)"),
            repository.getHeatMapByTimeFrame("H4").emissions(currencies)
        )
        // Without a body every request gets a 404. The cached map is still emitted, followed by
        // the error message.
        api.bodies.clear()
        assertEquals(
            listOf("Loading(true)", "Success({EUR=20, USD=5})", "Error(Couldn't load data. Please check your connection)", "Loading(false)"),
            repository.getHeatMapByTimeFrame("H4").emissions(currencies)
        )
        // The failed refresh leaves the stored row at EUR 20.
        assertEquals(mapOf("EUR" to 20, "USD" to 5), dao.getByTimeFrame("H4")!!.currency)
    }

    @Test
    fun contentOnTheSecondaryColourStaysReadableInBothThemes() {
        // Contrast ratio of the content colour over the secondary colour, from 1 to 21; at least
        // 3.0 is required in both themes.
        val contrast = { on: Color, base: Color -> ColorUtils.calculateContrast(on.toArgb(), base.toArgb()) }
        assertTrue(contrast(ColorLight.onSecondary, ColorLight.secondary) >= 3.0)
        assertTrue(contrast(ColorDark.onSecondary, ColorDark.secondary) >= 3.0)
    }

    @Test
    fun theCurrencyMapSurvivesItsColumn() {
        val converter = MapCurrencyTypeConverter()
        val map = mapOf("EUR" to 17, "USD" to 9)
        // The map must come back equal after going to its column string and back.
        assertEquals(map, converter.stringToMap(converter.mapToString(map)))
        // A null map is stored as an empty string.
        assertEquals("", converter.mapToString(null))
    }
}
