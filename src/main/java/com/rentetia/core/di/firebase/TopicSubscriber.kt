/*
 * Declares subscribe and unsubscribe operations for signal topics, without implementations.
 */
package com.rentetia.core.di.firebase

interface TopicSubscriber {
    fun subscribeToAllSignal()
    fun subscribeToProSignal()
    fun subscribeToFreeSignal()
    fun unSubscribeToProSignal()
}
