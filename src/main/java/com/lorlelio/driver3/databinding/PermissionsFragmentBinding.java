/*
 * Binds the permissions_fragment layout: a ConstraintLayout root holding four text views, two
 * image views and a SwitchCompat. Callers inflate the layout through either inflate overload or
 * pass an existing root to bind. bind looks up all seven children by ID and builds the binding
 * only when each one exists. If any is absent it throws a NullPointerException naming that ID, so
 * a returned binding can be used without null checks.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class PermissionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionLocation;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final ImageView shapeImage;

  @NonNull
  public final TextView statementOfPrivacy;

  @NonNull
  public final ImageView support;

  /**
   * Typed as SwitchCompat, so the view with ID switchView must be that class or a subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final SwitchCompat switchView;

  /**
   * Takes the already found views; bind is its only caller, so every argument has been checked for
   * null.
   */
  private PermissionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionLocation, @NonNull TextView permissionText,
      @NonNull TextView permissionTitle, @NonNull ImageView shapeImage,
      @NonNull TextView statementOfPrivacy, @NonNull ImageView support,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.permissionLocation = permissionLocation;
    this.permissionText = permissionText;
    this.permissionTitle = permissionTitle;
    this.shapeImage = shapeImage;
    this.statementOfPrivacy = statementOfPrivacy;
    this.support = support;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps both paths running through
    // the same bind call.
    View root = inflater.inflate(R.layout.permissions_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked in field order, permissionLocation first and switchView last; if both
      // permissionText and support were missing, only permissionText would be reported, because
      // the first null ends the search.
      id = R.id.permissionLocation;
      TextView permissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocation == null) {
        break missingId;
      }

      id = R.id.permissionText;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.statementOfPrivacy;
      TextView statementOfPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (statementOfPrivacy == null) {
        break missingId;
      }

      id = R.id.support;
      ImageView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Reached only after all seven lookups, so the ClassCastException for a wrong root type can
      // only occur once the children are known to exist.
      return new PermissionsFragmentBinding((ConstraintLayout) rootView, permissionLocation,
          permissionText, permissionTitle, shapeImage, statementOfPrivacy, support, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
