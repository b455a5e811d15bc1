/*
 * Connects TermActivity's decline and accept buttons to its declineBtn and acceptBtn methods,
 * searching the window decor view by default. Both buttons are required, so a layout missing
 * either one makes construction throw. unbind drops the listeners and the held views and may run
 * only once.
 */
package com.rentetia.harmonic.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class TermActivity_ViewBinding implements Unbinder {
  private TermActivity target;

  private View view7f08005e;

  private View view7f080008;

  public TermActivity_ViewBinding(TermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermActivity_ViewBinding(final TermActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.decline_btn, "method 'declineBtn'");
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.declineBtn();
      }
    });
    // The local view variable is reused here, so each button is kept in its own field first;
    // unbind needs those fields to reach the buttons again.
    view = Utils.findRequiredView(source, R.id.accept_btn, "method 'acceptBtn'");
    view7f080008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.acceptBtn();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
  }
}
