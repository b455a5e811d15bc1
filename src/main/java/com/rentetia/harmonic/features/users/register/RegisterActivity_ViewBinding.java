/*
 * Binds the registration screen's three inputs, register button and progress bar to views in the
 * activity or in a given root view. Unbind clears all five fields and may run only once.
 */
package com.rentetia.harmonic.features.users.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Searches the window's decor view, so it only finds these views after the activity's content
   * view has been set. Before that, every field stays null.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is optional, so an id absent from the layout leaves only its own field null and
    // the binding continues.
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.input_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findOptionalViewAsType(source, R.id.input_password, "field 'mPassword'", EditText.class);
    target.mConfirmPassword = Utils.findOptionalViewAsType(source, R.id.input_confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mRegister = Utils.findOptionalViewAsType(source, R.id.btn_register, "field 'mRegister'", Button.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is nulled before the fields are cleared, calling unbind twice throws
    // IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mRegister = null;
    target.mProgressBar = null;
  }
}
