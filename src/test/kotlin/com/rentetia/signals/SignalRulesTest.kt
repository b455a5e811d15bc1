/*
 * Tests the signal repository against a MockWebServer and an in-memory Room database, the
 * timeframe labels, and the push topics chosen for pro and non-pro users. load queues one
 * response, or none, and collects a whole getSignals flow with a forced remote fetch; cachedPairs
 * then reads what the database holds, so each test compares emissions with the stored rows. close
 * runs after every test and frees the database and the server.
 */
package com.rentetia.signals

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.rentetia.core.data.preferences.DefaultPreferences
import com.rentetia.core.domain.model.FirebaseAppConfig
import com.rentetia.core.util.Resource
import com.rentetia.harmonic.di.AppModule
import com.rentetia.harmonic.di.firebase.FcmTopicSubscriber
import com.rentetia.harmonic.di.qonversion.QonversionUtilsImp
import com.rentetia.harmonic.signalJson
import com.rentetia.signals.data.di.SignalDataModule
import com.rentetia.signals.data.local.SignalDatabase
import com.rentetia.signals.data.repository.SignalRepositoryImpl
import com.rentetia.signals.data.toTimeFrameLabel
import com.rentetia.signals.domain.model.Signal
import com.rentetia.signals.repository.SignalRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The rules the signals list and the push topics rest on. */
@RunWith(RobolectricTestRunner::class)
class SignalRulesTest {
    private val server = MockWebServer()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SignalDatabase::class.java).build()
    /**
     * Built lazily so server.url is read only when a test first loads.
     */
    private val repository by lazy {
        SignalRepositoryImpl(SignalDataModule.provideSignalApi(FirebaseAppConfig(signalUrl = server.url("/").toString())), db.dao)
    }

    @After
    fun close() {
        db.close()
        server.shutdown()
    }

    private fun load(body: String? = null): List<Resource<List<Signal>>> {
        // With no body nothing is queued, so the call relies on a response queued beforehand or on
        // a failed connection.
        body?.let { server.enqueue(MockResponse().setBody(it)) }
        return runBlocking { repository.getSignals(fetchFromRemote = true).toList() }
    }

    private fun cachedPairs() = runBlocking { db.dao.fetchAll(50, 0).map { it.pair } }

    @Test
    fun theCachedPageComesFirstAndTheRemoteListReplacesTheCache() {
        load("[${signalJson("s1", "EURUSD", 240)}]")
        // The second load emits the cached EURUSD page first, then the served GBPJPY list.
        val emitted = load("[${signalJson("s2", "GBPJPY", 60)}]")
        assertTrue(emitted.first() is Resource.Loading)
        assertEquals(listOf(listOf("EURUSD"), listOf("GBPJPY")),
            emitted.filterIsInstance<Resource.Success<List<Signal>>>().map { r -> r.data!!.map { it.pair } })
        assertEquals(false, (emitted.last() as Resource.Loading).isLoading)
        // The remote list replaced the cache instead of being added to it.
        assertEquals(listOf("GBPJPY"), cachedPairs())
    }

    @Test
    fun httpAndIoErrorsGiveTheMessageAndKeepTheCache() {
        load("[${signalJson("s1", "EURUSD", 240)}]")
        // A 500 answer is queued for the next load.
        server.enqueue(MockResponse().setResponseCode(500))
        val afterHttpError = load()
        // With the server down the next load fails on the connection.
        server.shutdown()
        for (emitted in listOf(afterHttpError, load())) {
            // Both failures put the same Error second to last, just before the final
            // Loading(false), and the cache keeps EURUSD.
            assertEquals("Couldn't load data. Please check your connection", (emitted[emitted.size - 2] as Resource.Error).message)
            assertEquals(false, (emitted.last() as Resource.Loading).isLoading)
            assertEquals(listOf("EURUSD"), cachedPairs())
        }
    }

    @Test
    fun timeframeLabelsAndTheirFallback() {
        // Minutes map to labels, e.g. 240 to H4; 0 and 7 are not known values and give --.
        assertEquals(listOf("M1", "M5", "M15", "M30", "H1", "H4", "D1", "W1", "MN1", "--", "--"),
            listOf(1, 5, 15, 30, 60, 240, 1440, 10080, 43200, 0, 7).map { it.toTimeFrameLabel() })
    }

    @Test
    fun topicsForAProAndANonProUser() {
        // Uses the app's own provider, so the topics rest on the app's preferences file.
        val preferences = DefaultPreferences(AppModule.provideSharedPreferences(ApplicationProvider.getApplicationContext()))
        val userRepository = SignalRepository(preferences, FcmTopicSubscriber(FirebaseMessaging.getInstance()), QonversionUtilsImp(preferences))
        fun topicsOf(pro: Boolean): String {
            preferences.saveIsPRO(pro)
            runBlocking { userRepository.getUserInfo().toList() }
            // Reads the topics from the last FirebaseMessaging log line, taking the text after
            // topics: .
            return ShadowLog.getLogsForTag("FirebaseMessaging").last().msg.substringAfter("topics: ")
        }
        // A pro user gets the extra all_signal_PRO topic; both kinds of user get all_user_signal
        // and free_signal.
        assertEquals("[all_user_signal, free_signal, all_signal_PRO]", topicsOf(true))
        assertEquals("[all_user_signal, free_signal]", topicsOf(false))
    }
}
