/*
 * Binds seven views of custom_view_new_address under a RelativeLayout root: an icon, a title and
 * subtitle, two buttons, an image container and newAddressLayout. Unlike
 * CustomViewNewAddress2Binding, newAddressLayout here is a separate child found by its own ID, not
 * the root. Inflation and direct binding both lead into bind. bind searches the seven IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CustomViewNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button buttonFlight;

  @NonNull
  public final Button buttonMeetingPoint;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Looked up by R.id.new_address_layout among the root's children, so it is a different view from
   * the root.
   */
  @NonNull
  public final RelativeLayout newAddressLayout;

  /**
   * Private; bind is the only caller and supplies all eight references.
   */
  private CustomViewNewAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressSubtitle,
      @NonNull TextView addressTitle, @NonNull Button buttonFlight,
      @NonNull Button buttonMeetingPoint, @NonNull FrameLayout imageContainer,
      @NonNull RelativeLayout newAddressLayout) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.buttonFlight = buttonFlight;
    this.buttonMeetingPoint = buttonMeetingPoint;
    this.imageContainer = imageContainer;
    this.newAddressLayout = newAddressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.custom_view_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNewAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The order of lookups fixes which ID is reported when several are missing: address_icon is
    // checked first and new_address_layout last.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks buttonFlight while the first three views exist, the block
      // exits with id equal to R.id.buttonFlight, and buttonMeetingPoint, image_container and
      // new_address_layout are never searched.
      id = R.id.buttonFlight;
      Button buttonFlight = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlight == null) {
        break missingId;
      }

      id = R.id.buttonMeetingPoint;
      Button buttonMeetingPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeetingPoint == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.new_address_layout;
      // findChildViewById searches the root's children and their descendants, so an ID set only on
      // the root itself would not be found here and would trigger the error.
      RelativeLayout newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLayout == null) {
        break missingId;
      }

      return new CustomViewNewAddressBinding((RelativeLayout) rootView, addressIcon,
          addressSubtitle, addressTitle, buttonFlight, buttonMeetingPoint, imageContainer,
          newAddressLayout);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
