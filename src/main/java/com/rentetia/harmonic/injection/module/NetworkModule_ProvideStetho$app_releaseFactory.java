/*
 * Supplies a StethoInterceptor from NetworkModule's provide method, calling it again on every
 * get(). If the method returns null, a NullPointerException is thrown rather than passing null
 * along.
 */
package com.rentetia.harmonic.injection.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideStetho$app_releaseFactory implements Factory<StethoInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideStetho$app_releaseFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {  
    return Preconditions.checkNotNull(
        module.provideStetho$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor, with no extra checks.
   */
  public static Factory<StethoInterceptor> create(NetworkModule module) {  
    return new NetworkModule_ProvideStetho$app_releaseFactory(module);
  }
}
