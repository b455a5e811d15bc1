/*
 * Wires the application's object graph from three modules. Builder.build() checks that AppModule
 * and NetworkModule are set, fills in a default ApiModule, and constructs the component.
 * Construction creates every provider once, in dependency order. Networking flows from the
 * interceptors into one OkHttpClient, then into Retrofit and the API objects, and finally into a
 * single DataManager. The accessor methods just read from these providers. All provider fields
 * except context and application are memoized, so those objects are created lazily on first
 * request and then shared for the life of this component.
 */
package com.rentetia.harmonic.injection.component;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.rentetia.harmonic.data.DataManager;
import com.rentetia.harmonic.data.DataManager_Factory;
import com.rentetia.harmonic.data.remote.CalendarApi;
import com.rentetia.harmonic.data.remote.SignalApi;
import com.rentetia.harmonic.data.remote.TrendsApi;
import com.rentetia.harmonic.injection.module.ApiModule;
import com.rentetia.harmonic.injection.module.ApiModule_ProvideFrorexSignalApi$app_releaseFactory;
import com.rentetia.harmonic.injection.module.ApiModule_ProvideSignalApi$app_releaseFactory;
import com.rentetia.harmonic.injection.module.ApiModule_ProvideTrendAp$app_releaseFactory;
import com.rentetia.harmonic.injection.module.AppModule;
import com.rentetia.harmonic.injection.module.AppModule_ProvideApplication$app_releaseFactory;
import com.rentetia.harmonic.injection.module.AppModule_ProvideContext$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideChuckInterceptor$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideGson$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideRetrofit$app_releaseFactory;
import com.rentetia.harmonic.injection.module.NetworkModule_ProvideStetho$app_releaseFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so each context() call goes back to AppModule for its value.
   */
  private Provider<Context> provideContext$app_releaseProvider;

  private Provider<Application> provideApplication$app_releaseProvider;

  /**
   * This and the following providers are wrapped in DoubleCheck: each creates its object on the
   * first get() and returns that same object afterwards.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_releaseProvider;

  private Provider<ChuckInterceptor> provideChuckInterceptor$app_releaseProvider;

  private Provider<StethoInterceptor> provideStetho$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<Gson> provideGson$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<SignalApi> provideSignalApi$app_releaseProvider;

  private Provider<CalendarApi> provideFrorexSignalApi$app_releaseProvider;

  private Provider<TrendsApi> provideTrendAp$app_releaseProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), after the required modules have been
   * checked.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider objects that exist at this moment. If a
   * dependent were created before the provider it uses was assigned, it would capture null and
   * fail on first use.
   */
  private void initialize(final Builder builder) {
    this.provideContext$app_releaseProvider = AppModule_ProvideContext$app_releaseFactory.create(builder.appModule);
    this.provideApplication$app_releaseProvider = AppModule_ProvideApplication$app_releaseFactory.create(builder.appModule);
    this.provideHttpLoggingInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory.create(builder.networkModule));
    this.provideChuckInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideChuckInterceptor$app_releaseFactory.create(builder.networkModule));
    this.provideStetho$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideStetho$app_releaseFactory.create(builder.networkModule));
    // The client receives the logging, Chuck and Stetho interceptor providers, so all three are
    // resolved when the client is first requested.
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(builder.networkModule, provideHttpLoggingInterceptor$app_releaseProvider, provideChuckInterceptor$app_releaseProvider, provideStetho$app_releaseProvider));
    this.provideGson$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$app_releaseFactory.create(builder.networkModule));
    // Retrofit shares the same memoized client and Gson with the API providers below.
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(builder.networkModule, provideOkHttpClient$app_releaseProvider, provideGson$app_releaseProvider));
    // SignalApi is the only API built from the Retrofit provider.
    this.provideSignalApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideSignalApi$app_releaseFactory.create(builder.apiModule, provideRetrofit$app_releaseProvider));
    // CalendarApi and TrendsApi take the client and Gson directly rather than the shared Retrofit
    // instance.
    this.provideFrorexSignalApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideFrorexSignalApi$app_releaseFactory.create(builder.apiModule, provideOkHttpClient$app_releaseProvider, provideGson$app_releaseProvider));
    this.provideTrendAp$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideTrendAp$app_releaseFactory.create(builder.apiModule, provideOkHttpClient$app_releaseProvider, provideGson$app_releaseProvider));
    // DataManager depends on all three API providers and is memoized. Every consumer of
    // dataManager() therefore gets one shared instance per component.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(provideSignalApi$app_releaseProvider, provideFrorexSignalApi$app_releaseProvider, provideTrendAp$app_releaseProvider));
  }

  @Override
  public Context context() {
    return provideContext$app_releaseProvider.get();
  }

  @Override
  public Application application() {
    return provideApplication$app_releaseProvider.get();
  }

  @Override
  public DataManager dataManager() {
    // Repeated calls return the same DataManager, since its provider is memoized.
    return dataManagerProvider.get();
  }

  @Override
  public SignalApi signalApi() {
    return provideSignalApi$app_releaseProvider.get();
  }

  @Override
  public TrendsApi trendApi() {
    return provideTrendAp$app_releaseProvider.get();
  }

  @Override
  public CalendarApi CalendarApi() {
    // Backed by the provideFrorexSignalApi provider, which is the CalendarApi provider assigned in
    // initialize.
    return provideFrorexSignalApi$app_releaseProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * AppModule and NetworkModule have no default and must be supplied, otherwise build throws
     * IllegalStateException naming the missing module.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is optional: if it was not set, a new ApiModule is created here.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException right away on null, so a missing
      // module surfaces here and not later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
