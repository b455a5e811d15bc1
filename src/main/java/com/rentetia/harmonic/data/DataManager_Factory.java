/*
 * Builds a DataManager for Dagger from three providers, one each for SignalApi, CalendarApi and
 * TrendsApi. The constructor or the static create method stores the providers. Each get call then
 * pulls a value from every provider and passes them to the DataManager constructor in that order.
 * No instance is cached here, so whether anything is shared depends on how the providers are
 * scoped.
 */
package com.rentetia.harmonic.data;

import com.rentetia.harmonic.data.remote.CalendarApi;
import com.rentetia.harmonic.data.remote.SignalApi;
import com.rentetia.harmonic.data.remote.TrendsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<SignalApi> mSignalApiProvider;

  private final Provider<CalendarApi> mCalendarApiProvider;

  private final Provider<TrendsApi> mTendsApiProvider;

  public DataManager_Factory(
      Provider<SignalApi> mSignalApiProvider,
      Provider<CalendarApi> mCalendarApiProvider,
      Provider<TrendsApi> mTendsApiProvider) {
    this.mSignalApiProvider = mSignalApiProvider;
    this.mCalendarApiProvider = mCalendarApiProvider;
    this.mTendsApiProvider = mTendsApiProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(
        mSignalApiProvider.get(), mCalendarApiProvider.get(), mTendsApiProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<SignalApi> mSignalApiProvider,
      Provider<CalendarApi> mCalendarApiProvider,
      Provider<TrendsApi> mTendsApiProvider) {
    return new DataManager_Factory(mSignalApiProvider, mCalendarApiProvider, mTendsApiProvider);
  }
}
