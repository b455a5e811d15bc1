/*
 * Supplies an OkHttpClient that NetworkModule builds from three interceptors, for logging, Chuck
 * and Stetho, each taken from its own provider. The providers are stored at construction and
 * queried only when get() runs, so the interceptors are resolved late. Nothing is cached here:
 * every get() fetches all three interceptors and calls the module method again.
 */
package com.rentetia.harmonic.injection.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public NetworkModule_ProvideOkHttpClient$app_releaseFactory(
      NetworkModule module, 
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, 
      Provider<ChuckInterceptor> chuckInterceptorProvider, 
      Provider<StethoInterceptor> stethoInterceptorProvider) {  
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Java evaluates arguments left to right, so the logging, Chuck and Stetho providers are
    // called in that order before the module runs. A null client from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient$app_release(
            httpLoggingInterceptorProvider.get(), 
            chuckInterceptorProvider.get(), 
            stethoInterceptorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four arguments, in the same order, as the constructor and adds no checks of its
   * own.
   */
  public static Factory<OkHttpClient> create(
      NetworkModule module, 
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, 
      Provider<ChuckInterceptor> chuckInterceptorProvider, 
      Provider<StethoInterceptor> stethoInterceptorProvider) {  
    return new NetworkModule_ProvideOkHttpClient$app_releaseFactory(module, httpLoggingInterceptorProvider, chuckInterceptorProvider, stethoInterceptorProvider);
  }
}
