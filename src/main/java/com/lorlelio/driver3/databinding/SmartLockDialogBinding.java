/*
 * Holds the two text views of the smart_lock_dialog layout, whose root is a LinearLayout. inflate
 * builds the layout; bind confirms both children exist before returning the holder, else it throws
 * a NullPointerException naming the missing ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class SmartLockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getNewPassword;

  @NonNull
  public final TextView showSavedPasswords;

  private SmartLockDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView getNewPassword,
      @NonNull TextView showSavedPasswords) {
    this.rootView = rootView;
    this.getNewPassword = getNewPassword;
    this.showSavedPasswords = showSavedPasswords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.smart_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartLockDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.get_new_password;
      TextView getNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (getNewPassword == null) {
        break missingId;
      }

      id = R.id.show_saved_passwords;
      TextView showSavedPasswords = ViewBindings.findChildViewById(rootView, id);
      if (showSavedPasswords == null) {
        break missingId;
      }

      return new SmartLockDialogBinding((LinearLayout) rootView, getNewPassword,
          showSavedPasswords);
    }
    // If get_new_password is found but show_saved_passwords is not, id still equals
    // R.id.show_saved_passwords and the message ends with
    // com.lorlelio.driver3:id/show_saved_passwords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
