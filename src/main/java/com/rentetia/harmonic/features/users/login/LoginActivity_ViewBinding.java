/*
 * Binds the login screen's email and password inputs, progress bar and sign-in button to views in
 * the activity, and drops those references on unbind.
 */
package com.rentetia.harmonic.features.users.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set. Before that, none of the ids are found and all four fields stay null.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Optional lookups: a layout without one of these ids leaves only that field null.
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findOptionalViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.signIn = Utils.findOptionalViewAsType(source, R.id.email_sign_in_button, "field 'signIn'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mProgressBar = null;
    target.signIn = null;
  }
}
