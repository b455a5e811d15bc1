/*
 * Supplies a SignalApi by asking a Retrofit provider for an instance and passing it to ApiModule's
 * provide method. Each get() repeats both steps with no caching here, and if the module returns
 * null, a NullPointerException is thrown instead of null reaching callers.
 */
package com.rentetia.harmonic.injection.module;

import com.rentetia.harmonic.data.remote.SignalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSignalApi$app_releaseFactory implements Factory<SignalApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSignalApi$app_releaseFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignalApi get() {  
    return Preconditions.checkNotNull(
        module.provideSignalApi$app_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point does the same as the constructor and stores both arguments without
   * null checks.
   */
  public static Factory<SignalApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideSignalApi$app_releaseFactory(module, retrofitProvider);
  }
}
