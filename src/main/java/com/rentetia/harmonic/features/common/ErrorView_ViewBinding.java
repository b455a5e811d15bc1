/*
 * Wires the reload button inside an ErrorView to its onReloadButtonClick method, and undoes that
 * wiring on unbind. The single-argument constructor uses the ErrorView itself as the root it
 * searches.
 */
package com.rentetia.harmonic.features.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  private View view7f080036;

  public ErrorView_ViewBinding(ErrorView target) {
    this(target, target);
  }

  public ErrorView_ViewBinding(final ErrorView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the button is missing under source, so a bad layout fails when
    // the binding is built rather than on the first click.
    view = Utils.findRequiredView(source, R.id.button_reload, "method 'onReloadButtonClick'");
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReloadButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080036.setOnClickListener(null);
    view7f080036 = null;
  }
}
