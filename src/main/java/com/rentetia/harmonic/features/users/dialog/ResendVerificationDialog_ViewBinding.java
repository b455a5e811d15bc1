/*
 * Binds the two inputs and the confirm and cancel texts of a verification resend dialog to views
 * found under a given root view. The constructor assigns all four fields, and unbind clears them
 * again and can succeed only once.
 */
package com.rentetia.harmonic.features.users.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class ResendVerificationDialog_ViewBinding implements Unbinder {
  private ResendVerificationDialog target;

  public ResendVerificationDialog_ViewBinding(ResendVerificationDialog target, View source) {
    this.target = target;

    // Every lookup here is optional, so a dialog layout missing any of these ids leaves just that
    // field null while the others still bind.
    target.mConfirmPassword = Utils.findOptionalViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mConfirmEmail = Utils.findOptionalViewAsType(source, R.id.confirm_email, "field 'mConfirmEmail'", EditText.class);
    target.confirmDialog = Utils.findOptionalViewAsType(source, R.id.dialogConfirm, "field 'confirmDialog'", TextView.class);
    target.cancelDialog = Utils.findOptionalViewAsType(source, R.id.dialogCancel, "field 'cancelDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ResendVerificationDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmPassword = null;
    target.mConfirmEmail = null;
    target.confirmDialog = null;
    target.cancelDialog = null;
  }
}
