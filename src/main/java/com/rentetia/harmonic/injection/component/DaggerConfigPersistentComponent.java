/*
 * Builds a dependency graph that holds one instance each of the main, menu, trend and image-view
 * presenters, and hands those instances to activities through child components. The builder must
 * get an AppComponent before build(). initialize() then connects a DataManager source, read from
 * that AppComponent, to three of the presenter factories, and wraps each presenter factory so it
 * creates its presenter once. activityComponent() makes a child that reads these shared providers,
 * so every activity component built from one instance of this class injects the same presenter
 * objects.
 */
package com.rentetia.harmonic.injection.component;

import com.rentetia.harmonic.data.DataManager;
import com.rentetia.harmonic.features.base.BaseActivity;
import com.rentetia.harmonic.features.main.MainActivity;
import com.rentetia.harmonic.features.main.MainActivity_MembersInjector;
import com.rentetia.harmonic.features.main.MainPresenter;
import com.rentetia.harmonic.features.main.MainPresenter_Factory;
import com.rentetia.harmonic.features.main.details.CalendarActivity;
import com.rentetia.harmonic.features.main.details.DetailsActivity;
import com.rentetia.harmonic.features.main.details.DetailsActivity_MembersInjector;
import com.rentetia.harmonic.features.main.details.DetailsV2Activity;
import com.rentetia.harmonic.features.main.details.ImageViewActivity;
import com.rentetia.harmonic.features.main.details.ImageViewActivity_MembersInjector;
import com.rentetia.harmonic.features.main.details.ImageViewPresenter;
import com.rentetia.harmonic.features.main.details.ImageViewPresenter_Factory;
import com.rentetia.harmonic.features.main.details.IndicatorActivity;
import com.rentetia.harmonic.features.main.details.IndicatorActivity_MembersInjector;
import com.rentetia.harmonic.features.main.details.TrendPresenter;
import com.rentetia.harmonic.features.main.details.TrendPresenter_Factory;
import com.rentetia.harmonic.features.main.view.FoldingCellRecycleViewAdapter;
import com.rentetia.harmonic.features.main.view.FoldingCellRecycleViewAdapter_Factory;
import com.rentetia.harmonic.features.menu.MenuActivity;
import com.rentetia.harmonic.features.menu.MenuActivity_MembersInjector;
import com.rentetia.harmonic.features.menu.MenuPresenter;
import com.rentetia.harmonic.features.menu.MenuPresenter_Factory;
import com.rentetia.harmonic.injection.module.ActivityModule;
import com.rentetia.harmonic.injection.module.FragmentModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * The four presenter providers are set in initialize() and wrapped by DoubleCheck, so each gives
   * one cached instance per component.
   */
  private Provider<ImageViewPresenter> imageViewPresenterProvider;

  /**
   * This one is not cached: every get() calls AppComponent.dataManager() again.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<MenuPresenter> menuPresenterProvider;

  private Provider<TrendPresenter> trendPresenterProvider;

  /**
   * The constructor is private, so builder() is the only way in, and build() has already rejected
   * a missing AppComponent.
   */
  private DaggerConfigPersistentComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This must be assigned first, because the next three factories capture the field's current
    // value when they are created and would receive null if it were set later.
    this.dataManagerProvider = new AppComponentDataManagerProvider(builder.appComponent);
    // With DoubleCheck, the first get() builds the presenter and every later call returns that
    // same object. The noOp injector adds no member injection after construction.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), dataManagerProvider));
    this.menuPresenterProvider = DoubleCheck.provider(MenuPresenter_Factory.create(MembersInjectors.<MenuPresenter>noOp(), dataManagerProvider));
    this.trendPresenterProvider = DoubleCheck.provider(TrendPresenter_Factory.create(MembersInjectors.<TrendPresenter>noOp(), dataManagerProvider));
    // ImageViewPresenter takes no DataManager, only the empty members injector.
    this.imageViewPresenterProvider = DoubleCheck.provider(ImageViewPresenter_Factory.create(MembersInjectors.<ImageViewPresenter>noOp()));
  }

  /**
   * Each call makes a new child whose injectors read this component's presenter providers, so
   * every child shares the same presenters.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Holds the single required dependency, so call appComponent(...) before build().
   */
  public static final class Builder {
    private AppComponent appComponent;
  
    private Builder() {}
  
    public ConfigPersistentComponent build() {
      // For example, builder().build() without any appComponent call ends here with an
      // IllegalStateException that names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }
  
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, so build() only has to catch the
      // never-set case.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This is an inner class, not a static one: its injectors read the enclosing component's
   * provider fields, and that is how the presenters are shared.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<FoldingCellRecycleViewAdapter> foldingCellRecycleViewAdapterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<MenuActivity> menuActivityMembersInjector;

    private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

    private MembersInjector<IndicatorActivity> indicatorActivityMembersInjector;

    private MembersInjector<ImageViewActivity> imageViewActivityMembersInjector;

    private ActivityComponentImpl(ActivityModule activityModule) {  
      // A null module fails here with a NullPointerException before any injector is built.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // This provider is not wrapped in DoubleCheck, so nothing here caches the adapter, and each
      // get() goes back to the factory.
      this.foldingCellRecycleViewAdapterProvider = FoldingCellRecycleViewAdapter_Factory.create(MembersInjectors.<FoldingCellRecycleViewAdapter>noOp());
      // MainActivity receives both the adapter and the shared main presenter.
      this.mainActivityMembersInjector = MainActivity_MembersInjector.create(foldingCellRecycleViewAdapterProvider, mainPresenterProvider);
      this.menuActivityMembersInjector = MenuActivity_MembersInjector.create(menuPresenterProvider);
      // Details and indicator activities both use trendPresenterProvider, so within one outer
      // component they receive the same TrendPresenter.
      this.detailsActivityMembersInjector = DetailsActivity_MembersInjector.create(trendPresenterProvider);
      this.indicatorActivityMembersInjector = IndicatorActivity_MembersInjector.create(trendPresenterProvider);
      this.imageViewActivityMembersInjector = ImageViewActivity_MembersInjector.create(imageViewPresenterProvider);
    }

    /**
     * The noOp injector leaves the instance unchanged, so nothing is injected into BaseActivity.
     */
    @Override
    public void inject(BaseActivity activity) {
      MembersInjectors.<BaseActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MenuActivity activity) {
      menuActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DetailsActivity activity) {
      detailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * As with BaseActivity, DetailsV2Activity and CalendarActivity receive no members here.
     */
    @Override
    public void inject(DetailsV2Activity activity) {
      MembersInjectors.<DetailsV2Activity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(CalendarActivity activity) {
      MembersInjectors.<CalendarActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(IndicatorActivity activity) {
      indicatorActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImageViewActivity activity) {
      imageViewActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Each fragmentComponent() call creates a new instance that holds a FragmentModule checked to be
   * non-null.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {  
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }
  }

  /**
   * Asks the AppComponent for a DataManager on each get() rather than once. A null result becomes
   * a NullPointerException with the given message.
   */
  private static class AppComponentDataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;
  
    AppComponentDataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
