/*
 * Supplies TrendAdapter instances for Dagger: each get() builds a fresh adapter with its
 * no-argument constructor and passes it through the stored members injector, which fills its
 * injected fields before the adapter is returned.
 */
package com.rentetia.harmonic.features.main.details.trend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrendAdapter_Factory implements Factory<TrendAdapter> {
  /**
   * The same injector is reused by every get() call.
   */
  private final MembersInjector<TrendAdapter> trendAdapterMembersInjector;

  public TrendAdapter_Factory(MembersInjector<TrendAdapter> trendAdapterMembersInjector) {
    this.trendAdapterMembersInjector = trendAdapterMembersInjector;
  }

  @Override
  public TrendAdapter get() {
    return MembersInjectors.injectMembers(
        trendAdapterMembersInjector, new TrendAdapter());
  }

  public static Factory<TrendAdapter> create(
      MembersInjector<TrendAdapter> trendAdapterMembersInjector) {
    return new TrendAdapter_Factory(trendAdapterMembersInjector);
  }
}
