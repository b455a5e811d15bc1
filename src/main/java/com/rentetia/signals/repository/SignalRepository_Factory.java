/*
 * Constructs SignalRepository from Preferences, a TopicSubscriber and QonversionUtils, each
 * obtained through its own Provider when get() is called. get() passes the three resolved values
 * straight to newInstance, which invokes the SignalRepository constructor; create() only wraps
 * this factory's constructor. No instance is cached, so a single shared repository would have to
 * come from scoping outside this class.
 */
package com.rentetia.signals.repository;

import com.rentetia.core.di.firebase.TopicSubscriber;
import com.rentetia.core.domain.preferences.Preferences;
import com.rentetia.core.util.qonversion.QonversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalRepository_Factory implements Factory<SignalRepository> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TopicSubscriber> fcmTopicSubscriberProvider;

  private final Provider<QonversionUtils> qonversionUtilsProvider;

  public SignalRepository_Factory(Provider<Preferences> preferencesProvider,
      Provider<TopicSubscriber> fcmTopicSubscriberProvider,
      Provider<QonversionUtils> qonversionUtilsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.fcmTopicSubscriberProvider = fcmTopicSubscriberProvider;
    this.qonversionUtilsProvider = qonversionUtilsProvider;
  }

  @Override
  public SignalRepository get() {
    // The providers are asked in constructor order, preferences first, then the topic subscriber,
    // then QonversionUtils; a change to the SignalRepository constructor must be mirrored here and
    // in newInstance.
    return newInstance(preferencesProvider.get(), fcmTopicSubscriberProvider.get(), qonversionUtilsProvider.get());
  }

  public static SignalRepository_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TopicSubscriber> fcmTopicSubscriberProvider,
      Provider<QonversionUtils> qonversionUtilsProvider) {
    return new SignalRepository_Factory(preferencesProvider, fcmTopicSubscriberProvider, qonversionUtilsProvider);
  }

  public static SignalRepository newInstance(Preferences preferences,
      TopicSubscriber fcmTopicSubscriber, QonversionUtils qonversionUtils) {
    return new SignalRepository(preferences, fcmTopicSubscriber, qonversionUtils);
  }
}
