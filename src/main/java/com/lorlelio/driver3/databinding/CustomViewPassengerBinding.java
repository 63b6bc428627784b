/*
 * Binds custom_view_passenger, whose root is a NewPassengerView, to fields for a name TextView, a
 * phone icon and a phone TextView. inflate leads into bind, which looks up these three children in
 * order. It returns the binding with the root cast to NewPassengerView, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.NewPassengerView;

public final class CustomViewPassengerBinding implements ViewBinding {
  /**
   * getRoot exposes this as NewPassengerView, so callers need no cast.
   */
  @NonNull
  private final NewPassengerView rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final TextView phoneTv;

  private CustomViewPassengerBinding(@NonNull NewPassengerView rootView, @NonNull TextView nameTv,
      @NonNull AppCompatImageView phoneIcon, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.phoneIcon = phoneIcon;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public NewPassengerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root view from the layout; attaching is left to the check below.
    View root = inflater.inflate(R.layout.custom_view_passenger, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookup order name_tv, phone_icon, phone_tv decides which ID is reported when more than
    // one is absent.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NewPassengerView; any other root type throws
      // ClassCastException after all three lookups succeed.
      return new CustomViewPassengerBinding((NewPassengerView) rootView, nameTv, phoneIcon,
          phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
