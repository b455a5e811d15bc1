/*
 * Builds FoldingCellRecycleViewAdapter objects for Dagger. get() creates an adapter with the
 * no-argument constructor and passes it through the stored members injector, which fills its
 * injected fields. create() is a static shortcut to the constructor.
 */
package com.rentetia.harmonic.features.main.view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FoldingCellRecycleViewAdapter_Factory implements Factory<FoldingCellRecycleViewAdapter> {
  private final MembersInjector<FoldingCellRecycleViewAdapter> foldingCellRecycleViewAdapterMembersInjector;

  public FoldingCellRecycleViewAdapter_Factory(
      MembersInjector<FoldingCellRecycleViewAdapter> foldingCellRecycleViewAdapterMembersInjector) {
    this.foldingCellRecycleViewAdapterMembersInjector = foldingCellRecycleViewAdapterMembersInjector;
  }

  @Override
  public FoldingCellRecycleViewAdapter get() {
    // No instance is cached, so every call returns a distinct adapter.
    return MembersInjectors.injectMembers(
        foldingCellRecycleViewAdapterMembersInjector, new FoldingCellRecycleViewAdapter());
  }

  public static Factory<FoldingCellRecycleViewAdapter> create(
      MembersInjector<FoldingCellRecycleViewAdapter> foldingCellRecycleViewAdapterMembersInjector) {
    return new FoldingCellRecycleViewAdapter_Factory(foldingCellRecycleViewAdapterMembersInjector);
  }
}
