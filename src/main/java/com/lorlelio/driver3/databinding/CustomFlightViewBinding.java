/*
 * Binds the RelativeLayout, AppCompatImageView and TextView children of custom_flight_view to
 * fields under a LinearLayout root. Both inflate overloads lead into bind. bind finds the three
 * children in order and returns a fully populated binding, or throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class CustomFlightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatImageView openWebView;

  @NonNull
  public final TextView title;

  private CustomFlightViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout,
      @NonNull AppCompatImageView openWebView, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.openWebView = openWebView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, never for attaching; the attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_flight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the order layout, openWebView, title; if two are missing, only the first of
    // them in this order is reported.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.openWebView;
      AppCompatImageView openWebView = ViewBindings.findChildViewById(rootView, id);
      if (openWebView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new CustomFlightViewBinding((LinearLayout) rootView, layout, openWebView, title);
    }
    // id holds whichever lookup broke out; getResourceName turns it into its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
