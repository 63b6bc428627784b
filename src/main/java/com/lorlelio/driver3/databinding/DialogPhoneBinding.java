/*
 * Gives typed access to the dialog_phone layout through six fields: one ImageView, three
 * LinearLayout containers and two TextViews. inflate builds the layout and calls bind. bind finds
 * each view by its snake-case ID in a fixed order and hands them to the private constructor. The
 * first ID that cannot be found stops the lookups and is named in a NullPointerException.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * Despite its name, this field is a LinearLayout found under R.id.coordinator_layout.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextView coordinatorPhone;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView supportPhone;

  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatIcon,
      @NonNull LinearLayout chatLayout, @NonNull LinearLayout coordinatorLayout,
      @NonNull TextView coordinatorPhone, @NonNull LinearLayout supportLayout,
      @NonNull TextView supportPhone) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.chatLayout = chatLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.coordinatorPhone = coordinatorPhone;
    this.supportLayout = supportLayout;
    this.supportPhone = supportPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the new view afterwards, so bind
    // receives it and not parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chat_icon;
      // The lookup order is chat_icon, chat_layout, coordinator_layout, coordinator_phone,
      // support_layout, then support_phone. If only support_phone is absent, the five earlier
      // lookups succeed before the throw names it.
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_phone;
      TextView coordinatorPhone = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorPhone == null) {
        break missingId;
      }

      id = R.id.support_layout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.support_phone;
      TextView supportPhone = ViewBindings.findChildViewById(rootView, id);
      if (supportPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogPhoneBinding((LinearLayout) rootView, chatIcon, chatLayout, coordinatorLayout,
          coordinatorPhone, supportLayout, supportPhone);
    }
    // getResourceName gives "package:id/name", e.g. "com.lorlelio.driver3:id/coordinator_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
