/*
 * Loads the saved user, keeps FCM signal topic subscriptions in step with the user's pro flag, and
 * exposes premium status from QonversionUtils. getUserInfo emits Loading, reads preferences,
 * refreshes subscriptions, then emits Success, or Error with the exception text if any step
 * throws. The premium and permission members just pass through to QonversionUtils.
 */
package com.rentetia.signals.repository

import com.rentetia.core.di.firebase.TopicSubscriber
import com.rentetia.core.domain.model.UserInfo
import com.rentetia.core.domain.preferences.Preferences
import com.rentetia.core.util.Resource
import com.rentetia.core.util.qonversion.QonversionUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SignalRepository @Inject constructor(
    private val preferences: Preferences,
    private val fcmTopicSubscriber: TopicSubscriber,
    private val qonversionUtils: QonversionUtils
) {

    fun getUserInfo(): Flow<Resource<UserInfo>> = flow {
        emit(Resource.Loading(true))
        try {
            val userInfo = preferences.loadUserInfo()
            // Subscriptions are refreshed before Success is emitted, so a failure in the topic
            // subscriber turns into Error instead.
            refreshSubscription(userInfo)
            emit(Resource.Success(userInfo))
        } catch (e: Exception) {
            emit(Resource.Error(e.toString()))
        }
    }

    fun isPremiumActive(): StateFlow<Resource<Boolean>> = qonversionUtils.isPremiumActive()

    fun forceRefreshPermission() {
        qonversionUtils.updatePermissions()
    }

    /**
     * Subscribes to the FCM topics for all and free signals, and to the
     * pro signal topic only when the user is pro.
     */
    private fun refreshSubscription(userInfo: UserInfo) {
        fcmTopicSubscriber.subscribeToAllSignal()
        fcmTopicSubscriber.subscribeToFreeSignal()
        // Users who are not pro are unsubscribed from the pro topic, so someone who loses pro
        // status stops getting pro signals.
        if (userInfo.isPro)
            fcmTopicSubscriber.subscribeToProSignal()
        else
            fcmTopicSubscriber.unSubscribeToProSignal()
    }
}
