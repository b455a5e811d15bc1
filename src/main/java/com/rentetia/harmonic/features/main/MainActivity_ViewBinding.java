/*
 * Binds a MainActivity's views, found under its window decor view or a given root, into the
 * activity's fields, and routes clicks on the remove-ads button to submit. The button is required,
 * while the error view, progress bar, recycler, swipe-refresh layout and toolbar are optional and
 * stay null when they are absent. unbind clears every field and the click listener, and works only
 * once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.rentetia.harmonic.features.main;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;
import com.rentetia.harmonic.features.common.ErrorView;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0800e0;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view spans the whole window, and the required button must already be in that
    // layout, so the content view has to be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remove_ads_for_2_hours, "method 'submit'");
    // castView throws if the view found is not a Button, and names the field in the message.
    target.mRemove_Ads = Utils.castView(view, R.id.remove_ads_for_2_hours, "field 'mRemove_Ads'", Button.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    target.mErrorView = Utils.findOptionalViewAsType(source, R.id.view_error, "field 'mErrorView'", ErrorView.class);
    target.mProgress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mSignalRecycler = Utils.findOptionalViewAsType(source, R.id.recycler_signal, "field 'mSignalRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemove_Ads = null;
    target.mErrorView = null;
    target.mProgress = null;
    target.mSignalRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;

    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
  }
}
