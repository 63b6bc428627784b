/*
 * Binds custom_view_new_address2: an ImageView and a TextView found under a RelativeLayout root,
 * plus newAddressLayout, which is the root itself rather than a looked-up child. bind finds the
 * two children in order and fails with a NullPointerException naming the first one that is absent.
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

public final class CustomViewNewAddress2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTitle;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout newAddressLayout;

  private CustomViewNewAddress2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressTitle,
      @NonNull RelativeLayout newAddressLayout) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.newAddressLayout = newAddressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNewAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNewAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; whether the root is attached depends on attachToParent
    // below.
    View root = inflater.inflate(R.layout.custom_view_new_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNewAddress2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Only two lookups can break, so id names address_icon or address_title whenever the error
    // path runs.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // Because the root is cast here, a root that is not a RelativeLayout fails with
      // ClassCastException only after both children were found.
      RelativeLayout newAddressLayout = (RelativeLayout) rootView;

      return new CustomViewNewAddress2Binding((RelativeLayout) rootView, addressIcon, addressTitle,
          newAddressLayout);
    }
    // getResourceName yields the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
