/*
 * Supplies the SignalDetailsViewModel key string from KeyModule.provide() as a Factory<String>.
 * The factory holds no state, so create() hands out one shared instance kept in a nested holder
 * class, which the JVM initialises on first access.
 */
package com.rentetia.signals.presentation.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignalDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignalDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignalDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignalDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignalDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
