/*
 * Creates a SignalAdapter with its no-argument constructor and then runs the members injector on
 * it, so any field injection happens after construction. Each get returns a new adapter, and the
 * factory holds no other state.
 */
package com.rentetia.harmonic.features.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignalAdapter_Factory implements Factory<SignalAdapter> {
  private final MembersInjector<SignalAdapter> signalAdapterMembersInjector;

  public SignalAdapter_Factory(MembersInjector<SignalAdapter> signalAdapterMembersInjector) {
    this.signalAdapterMembersInjector = signalAdapterMembersInjector;
  }

  @Override
  public SignalAdapter get() {
    return MembersInjectors.injectMembers(
        signalAdapterMembersInjector, new SignalAdapter());
  }

  public static Factory<SignalAdapter> create(
      MembersInjector<SignalAdapter> signalAdapterMembersInjector) {
    return new SignalAdapter_Factory(signalAdapterMembersInjector);
  }
}
