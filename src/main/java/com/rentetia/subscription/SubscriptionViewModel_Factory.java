/*
 * Builds SubscriptionViewModel from Preferences and QonversionUtils, resolving each from its
 * provider on every get() and handing both to newInstance, which calls the view model's
 * constructor directly. create() lets callers obtain the factory without naming its constructor.
 */
package com.rentetia.subscription;

import com.rentetia.core.domain.preferences.Preferences;
import com.rentetia.core.util.qonversion.QonversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<QonversionUtils> qonversionUtilsProvider;

  public SubscriptionViewModel_Factory(Provider<Preferences> preferencesProvider,
      Provider<QonversionUtils> qonversionUtilsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.qonversionUtilsProvider = qonversionUtilsProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Nothing is cached here; how long one instance lives depends on the component that calls
    // get().
    return newInstance(preferencesProvider.get(), qonversionUtilsProvider.get());
  }

  public static SubscriptionViewModel_Factory create(Provider<Preferences> preferencesProvider,
      Provider<QonversionUtils> qonversionUtilsProvider) {
    return new SubscriptionViewModel_Factory(preferencesProvider, qonversionUtilsProvider);
  }

  public static SubscriptionViewModel newInstance(Preferences preferences,
      QonversionUtils qonversionUtils) {
    return new SubscriptionViewModel(preferences, qonversionUtils);
  }
}
