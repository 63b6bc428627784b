/*
 * Binds custom_view_nameplate to public fields. Its RelativeLayout root holds three LinearLayout
 * containers, an image and two TextViews. bind looks up these six children by ID in order and
 * stops at the first missing one with a NullPointerException naming it. The seventh field,
 * nameplateLayout, is not looked up: it is the root itself, so nameplateLayout and getRoot return
 * the same object.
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

public final class CustomViewNameplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clientInfoLayout;

  @NonNull
  public final AppCompatImageView detailIvNameplate;

  @NonNull
  public final TextView detailTvNameplate;

  @NonNull
  public final LinearLayout hintLogoContainer;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout nameplateLayout;

  @NonNull
  public final LinearLayout slugContainer;

  @NonNull
  public final TextView textView;

  /**
   * Receives the root twice, once as rootView and once as nameplateLayout.
   */
  private CustomViewNameplateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clientInfoLayout, @NonNull AppCompatImageView detailIvNameplate,
      @NonNull TextView detailTvNameplate, @NonNull LinearLayout hintLogoContainer,
      @NonNull RelativeLayout nameplateLayout, @NonNull LinearLayout slugContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clientInfoLayout = clientInfoLayout;
    this.detailIvNameplate = detailIvNameplate;
    this.detailTvNameplate = detailTvNameplate;
    this.hintLogoContainer = hintLogoContainer;
    this.nameplateLayout = nameplateLayout;
    this.slugContainer = slugContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNameplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNameplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching happens below by hand.
    View root = inflater.inflate(R.layout.custom_view_nameplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNameplateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to the failing ID; the root-cast step in the middle does not
    // touch id.
    missingId: {
      id = R.id.clientInfoLayout;
      LinearLayout clientInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoLayout == null) {
        break missingId;
      }

      id = R.id.detail_iv_nameplate;
      AppCompatImageView detailIvNameplate = ViewBindings.findChildViewById(rootView, id);
      if (detailIvNameplate == null) {
        break missingId;
      }

      id = R.id.detail_tv_nameplate;
      TextView detailTvNameplate = ViewBindings.findChildViewById(rootView, id);
      if (detailTvNameplate == null) {
        break missingId;
      }

      id = R.id.hintLogoContainer;
      LinearLayout hintLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintLogoContainer == null) {
        break missingId;
      }

      // No lookup here: the root serves as nameplateLayout, so a root that is not a RelativeLayout
      // throws ClassCastException at this point, before slugContainer and textView are searched.
      RelativeLayout nameplateLayout = (RelativeLayout) rootView;

      id = R.id.slugContainer;
      LinearLayout slugContainer = ViewBindings.findChildViewById(rootView, id);
      if (slugContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CustomViewNameplateBinding((RelativeLayout) rootView, clientInfoLayout,
          detailIvNameplate, detailTvNameplate, hintLogoContainer, nameplateLayout, slugContainer,
          textView);
    }
    // Example: with slugContainer absent, id is R.id.slugContainer at the break, and the message
    // ends with id/slugContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
