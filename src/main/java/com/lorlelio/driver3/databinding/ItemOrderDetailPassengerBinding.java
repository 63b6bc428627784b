/*
 * Inflates the item_order_detail_passenger layout, or wraps one already inflated, and exposes a
 * chat button container and name and phone text views. inflate always delegates to bind. bind
 * looks up the three children in a fixed order and constructs the object only when all are
 * present. Otherwise it turns the ID of the first missing child into its resource name and throws
 * a NullPointerException with it.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemOrderDetailPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatButton;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  private ItemOrderDetailPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatButton, @NonNull TextView nameTv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params even when not attached; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_detail_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailPassengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three checks run as chat_button, then name_tv, then phone_tv. If name_tv is absent,
      // the first check passes, the second breaks out, and id equals R.id.name_tv when the message
      // is built.
      id = R.id.chat_button;
      // The chat button is typed as a FrameLayout, so the view under this ID must be a FrameLayout
      // or one of its subclasses, or the assignment throws a ClassCastException.
      FrameLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, which ties this type to layouts whose top element
      // is one.
      return new ItemOrderDetailPassengerBinding((LinearLayout) rootView, chatButton, nameTv,
          phoneTv);
    }
    // getResourceName converts the numeric ID into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
