/*
 * Fills the injectable fields of an existing MainActivity, which are its adapter and its
 * presenter. Each injectMembers call takes a value from each provider, so calling it again assigns
 * both fields anew. A null activity is rejected with NullPointerException before any provider is
 * touched.
 */
package com.rentetia.harmonic.features.main;

import com.rentetia.harmonic.features.main.view.FoldingCellRecycleViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FoldingCellRecycleViewAdapter> mSignalAdapterProvider;

  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<FoldingCellRecycleViewAdapter> mSignalAdapterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    this.mSignalAdapterProvider = mSignalAdapterProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FoldingCellRecycleViewAdapter> mSignalAdapterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivity_MembersInjector(mSignalAdapterProvider, mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are written directly from another class, so MainActivity must keep them
    // non-private and visible within this package.
    instance.mSignalAdapter = mSignalAdapterProvider.get();
    instance.mMainPresenter = mMainPresenterProvider.get();
  }
}
