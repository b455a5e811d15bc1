/*
 * Binds a password reset dialog's email input and confirm text to views found under a given root,
 * then clears both fields on unbind.
 */
package com.rentetia.harmonic.features.users.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class PasswordResetDialog_ViewBinding implements Unbinder {
  private PasswordResetDialog target;

  public PasswordResetDialog_ViewBinding(PasswordResetDialog target, View source) {
    this.target = target;

    // The lookup is optional, so if the layout under source lacks this id the field is left null
    // instead of the binding failing.
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.email_password_reset, "field 'mEmail'", EditText.class);
    target.confirmDialog = Utils.findOptionalViewAsType(source, R.id.dialogConfirm, "field 'confirmDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordResetDialog target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.confirmDialog = null;
  }
}
