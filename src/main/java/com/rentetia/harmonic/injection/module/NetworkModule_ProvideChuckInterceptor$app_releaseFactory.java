/*
 * Supplies a ChuckInterceptor by calling NetworkModule's provide method on each get(). This class
 * keeps no instance, and a null return throws a NullPointerException instead of reaching callers.
 */
package com.rentetia.harmonic.injection.module;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChuckInterceptor$app_releaseFactory implements Factory<ChuckInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideChuckInterceptor$app_releaseFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public ChuckInterceptor get() {  
    return Preconditions.checkNotNull(
        module.provideChuckInterceptor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the module is stored without a null check.
   */
  public static Factory<ChuckInterceptor> create(NetworkModule module) {  
    return new NetworkModule_ProvideChuckInterceptor$app_releaseFactory(module);
  }
}
