/*
 * Binds the eleven views of the custom_additional_fields_view layout to final fields under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by ID
 * in a fixed order and builds the instance only when every view is found. A missing view stops the
 * lookups at the first gap and raises a NullPointerException naming that ID, so no partly filled
 * binding is ever returned.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CustomAdditionalFieldsViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addRouteOptionIv;

  @NonNull
  public final RelativeLayout addRouteOptionLayout;

  @NonNull
  public final TextView addRouteOptionTv;

  @NonNull
  public final AppCompatImageView addRoutePermissionIv;

  @NonNull
  public final RelativeLayout addRoutePermissionLayout;

  @NonNull
  public final TextView addRoutePermissionTv;

  @NonNull
  public final RelativeLayout carClassLayout;

  @NonNull
  public final TextView carClassTv;

  @NonNull
  public final AppCompatImageView waitingIv;

  @NonNull
  public final RelativeLayout waitingLayout;

  @NonNull
  public final TextView waitingTv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private CustomAdditionalFieldsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addRouteOptionIv, @NonNull RelativeLayout addRouteOptionLayout,
      @NonNull TextView addRouteOptionTv, @NonNull AppCompatImageView addRoutePermissionIv,
      @NonNull RelativeLayout addRoutePermissionLayout, @NonNull TextView addRoutePermissionTv,
      @NonNull RelativeLayout carClassLayout, @NonNull TextView carClassTv,
      @NonNull AppCompatImageView waitingIv, @NonNull RelativeLayout waitingLayout,
      @NonNull TextView waitingTv) {
    this.rootView = rootView;
    this.addRouteOptionIv = addRouteOptionIv;
    this.addRouteOptionLayout = addRouteOptionLayout;
    this.addRouteOptionTv = addRouteOptionTv;
    this.addRoutePermissionIv = addRoutePermissionIv;
    this.addRoutePermissionLayout = addRoutePermissionLayout;
    this.addRoutePermissionTv = addRoutePermissionTv;
    this.carClassLayout = carClassLayout;
    this.carClassTv = carClassTv;
    this.waitingIv = waitingIv;
    this.waitingLayout = waitingLayout;
    this.waitingTv = waitingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdditionalFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdditionalFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.custom_additional_fields_view, parent, false);
    // Attaching is done by hand after inflating; attachToParent set to true with a null parent
    // fails on this addView call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdditionalFieldsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the ID of the view that was not found; the
    // block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.add_route_option_iv;
      // findChildViewById searches the children of rootView and returns null when none of them
      // holds this ID.
      AppCompatImageView addRouteOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (addRouteOptionIv == null) {
        break missingId;
      }

      id = R.id.add_route_option_layout;
      RelativeLayout addRouteOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRouteOptionLayout == null) {
        break missingId;
      }

      id = R.id.add_route_option_tv;
      TextView addRouteOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (addRouteOptionTv == null) {
        break missingId;
      }

      id = R.id.add_route_permission_iv;
      AppCompatImageView addRoutePermissionIv = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePermissionIv == null) {
        break missingId;
      }

      id = R.id.add_route_permission_layout;
      RelativeLayout addRoutePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePermissionLayout == null) {
        break missingId;
      }

      id = R.id.add_route_permission_tv;
      TextView addRoutePermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePermissionTv == null) {
        break missingId;
      }

      id = R.id.car_class_layout;
      RelativeLayout carClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (carClassLayout == null) {
        break missingId;
      }

      id = R.id.car_class_tv;
      TextView carClassTv = ViewBindings.findChildViewById(rootView, id);
      if (carClassTv == null) {
        break missingId;
      }

      id = R.id.waiting_iv;
      AppCompatImageView waitingIv = ViewBindings.findChildViewById(rootView, id);
      if (waitingIv == null) {
        break missingId;
      }

      id = R.id.waiting_layout;
      RelativeLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      id = R.id.waiting_tv;
      TextView waitingTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new CustomAdditionalFieldsViewBinding((LinearLayout) rootView, addRouteOptionIv,
          addRouteOptionLayout, addRouteOptionTv, addRoutePermissionIv, addRoutePermissionLayout,
          addRoutePermissionTv, carClassLayout, carClassTv, waitingIv, waitingLayout, waitingTv);
    }
    // Example: if add_route_option_iv and add_route_option_layout are found but
    // add_route_option_tv is not, id still holds R.id.add_route_option_tv, the message names it in
    // package:id/entry form, and the remaining eight lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
