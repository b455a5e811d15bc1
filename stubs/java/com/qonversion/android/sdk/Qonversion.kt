// Stand-in for Qonversion's SDK entry point (Qonversion.sharedInstance). There is no billing here:
// offerings are read from the classpath file qonversion/offerings.json, every purchase fails with a
// QonversionError, and checkEntitlements answers with no entitlement unless a test called
// grantEntitlementForTests (or failEntitlementsForTests, to get an error). Answers come on the main thread
// after the call returns, as from the real SDK.
package com.qonversion.android.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.dto.products.QSkuDetail
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.json.JSONObject

class Qonversion private constructor() {

    private val grantedForTests = LinkedHashSet<String>()
    private var entitlementsFailForTests = false

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        val (fail, granted) = synchronized(this) { entitlementsFailForTests to grantedForTests.toList() }
        onMainThread {
            if (fail) {
                callback.onError(
                    QonversionError("Entitlements check failed", "The entitlements answer was set to fail by a test.")
                )
            } else {
                callback.onSuccess(granted.associateWithTo(LinkedHashMap<String, QEntitlement>()) { QEntitlement(it, isActive = true) })
            }
        }
    }

    fun offerings(callback: QonversionOfferingsCallback) {
        onMainThread {
            val offerings = try {
                readOfferings()
            } catch (e: Exception) {
                callback.onError(QonversionError("Offerings not available", "Could not read $OFFERINGS_FILE: $e"))
                return@onMainThread
            }
            callback.onSuccess(offerings)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun purchase(context: Activity, product: QProduct, callback: QonversionEntitlementsCallback) {
        onMainThread {
            callback.onError(
                QonversionError(
                    "Purchase not completed",
                    "The purchase of ${product.id} was not completed: billing is not available in this build."
                )
            )
        }
    }

    /** Test only: later checkEntitlements answers include [entitlementId] as an active entitlement. */
    fun grantEntitlementForTests(entitlementId: String) {
        synchronized(this) { grantedForTests.add(entitlementId) }
    }

    /** Test only: while [fail] is true, checkEntitlements answers with a QonversionError. */
    fun failEntitlementsForTests(fail: Boolean) {
        synchronized(this) { entitlementsFailForTests = fail }
    }

    /** Test only: back to the start: no granted entitlement and no failing answer. */
    fun resetForTests() {
        synchronized(this) {
            grantedForTests.clear()
            entitlementsFailForTests = false
        }
    }

    private fun onMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    private fun readOfferings(): QOfferings {
        val stream = checkNotNull(javaClass.classLoader?.getResourceAsStream(OFFERINGS_FILE)) { "$OFFERINGS_FILE not found" }
        val root = JSONObject(stream.bufferedReader().use { it.readText() })
        val offerings = root.getJSONArray("offerings")
        return QOfferings(List(offerings.length()) { i ->
            val offering = offerings.getJSONObject(i)
            val products = offering.getJSONArray("products")
            QOffering(offering.getString("id"), List(products.length()) { j ->
                val product = products.getJSONObject(j)
                QProduct(
                    product.getString("id"),
                    product.optString("duration").takeIf { it.isNotEmpty() }?.let { QProductDuration.valueOf(it) },
                    product.optString("price").takeIf { it.isNotEmpty() }?.let { QSkuDetail(it) },
                )
            })
        })
    }

    companion object {
        private const val OFFERINGS_FILE = "qonversion/offerings.json"

        val sharedInstance = Qonversion()
    }
}
