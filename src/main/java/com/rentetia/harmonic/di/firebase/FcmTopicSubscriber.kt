/*
 * Subscribes this device to messaging topics for free, pro or all signals, and unsubscribes it
 * from the pro topic. Each call is wrapped so an exception thrown by the messaging call is logged
 * through Timber instead of reaching the caller.
 */
package com.rentetia.harmonic.di.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.rentetia.core.di.firebase.TopicSubscriber
import timber.log.Timber

@Suppress("unused")
class FcmTopicSubscriber(
    private val firebaseMessaging: FirebaseMessaging
): TopicSubscriber {

    override fun subscribeToProSignal() {
        subscribeTo(PUSH_PRO_SIGNAL)
    }

    override fun unSubscribeToProSignal() {
        try {
            firebaseMessaging.unsubscribeFromTopic(PUSH_PRO_SIGNAL)

        } catch (e: Exception) {
            Timber.e(e, "Error unsubscribing to Pro topics")
        }
    }

    override fun subscribeToFreeSignal() {
        subscribeTo(PUSH_FREE_SIGNAL)
    }

    override fun subscribeToAllSignal() {
        subscribeTo(PUSH_ALL_SIGNAL)
    }

    private fun subscribeTo(topic: String) {
        try {
            // The returned task is not observed, so only an exception thrown by this call itself
            // reaches the catch.
            firebaseMessaging.subscribeToTopic(topic)
        } catch (e: Exception) {
            // when subcription fails
            Timber.e(e, "Error subscribing to $topic in topics")
        }

    }

    companion object {
        const val PUSH_FREE_SIGNAL = "free_signal"
        const val PUSH_PRO_SIGNAL = "all_signal_PRO"
        const val PUSH_ALL_SIGNAL = "all_user_signal"
    }
}
