/*
 * Provides the SignalsScreenViewModel key string as a Factory<String>. get() and the static
 * provide() both return KeyModule.provide(), and create() reuses one instance because the factory
 * holds no state.
 */
package com.rentetia.signals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignalsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignalsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method makes checkNotNullFromProvides throw at injection time.
    return Preconditions.checkNotNullFromProvides(SignalsScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call, and class initialization guarantees
   * that happens only once.
   */
  private static final class InstanceHolder {
    private static final SignalsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignalsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
