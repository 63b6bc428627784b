/*
 * Binds custom_view_new_rent: an ImageView and a TextView found under a RelativeLayout root, plus
 * newAddressLayout, which is that root itself. bind casts the root first and then performs two
 * lookups. If a child is missing, it throws a NullPointerException with the resource name of the
 * first missing child.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CustomViewNewRentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; no lookup by ID fills it.
   */
  @NonNull
  public final RelativeLayout newAddressLayout;

  @NonNull
  public final ImageView rentIcon;

  @NonNull
  public final TextView rentTitle;

  private CustomViewNewRentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newAddressLayout, @NonNull ImageView rentIcon,
      @NonNull TextView rentTitle) {
    this.rootView = rootView;
    this.newAddressLayout = newAddressLayout;
    this.rentIcon = rentIcon;
    this.rentTitle = rentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNewRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNewRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only.
    View root = inflater.inflate(R.layout.custom_view_new_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNewRentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any ID is assigned, so a wrong root type fails with ClassCastException before
      // any lookup; id is still assigned before every break, so it is always set on the error
      // path.
      RelativeLayout newAddressLayout = (RelativeLayout) rootView;

      id = R.id.rent_icon;
      // Example: if rent_icon is missing, id equals R.id.rent_icon at the break and rent_title is
      // not searched.
      ImageView rentIcon = ViewBindings.findChildViewById(rootView, id);
      if (rentIcon == null) {
        break missingId;
      }

      id = R.id.rent_title;
      TextView rentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentTitle == null) {
        break missingId;
      }

      return new CustomViewNewRentBinding((RelativeLayout) rootView, newAddressLayout, rentIcon,
          rentTitle);
    }
    // id here is rent_icon or rent_title, the only two IDs that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
