// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: there is no push server, so it only keeps the
// set of subscribed topics and logs each call (tag "FirebaseMessaging").
package com.google.firebase.messaging

import android.util.Log

class FirebaseMessaging private constructor() {

    private val topics = LinkedHashSet<String>()

    /**
     * Unlike Firebase, this returns no Task; the change is immediate.
     */
    fun subscribeToTopic(topic: String) {
        val (changed, now) = synchronized(topics) { topics.add(topic) to topics.toList() }
        Log.i(TAG, (if (changed) "Subscribed to topic $topic" else "Already subscribed to topic $topic") + "; topics: $now")
    }

    fun unsubscribeFromTopic(topic: String) {
        val (changed, now) = synchronized(topics) { topics.remove(topic) to topics.toList() }
        Log.i(TAG, (if (changed) "Unsubscribed from topic $topic" else "Was not subscribed to topic $topic") + "; topics: $now")
    }

    companion object {
        private const val TAG = "FirebaseMessaging"
        private val instance = FirebaseMessaging()

        fun getInstance(): FirebaseMessaging = instance
    }
}
