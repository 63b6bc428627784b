/*
 * Gives typed access to a client chat message layout rooted in a LinearLayout. The layout has
 * eight required children: four ImageViews (attachment, avatar, is_read and iv_delivered), a
 * LinearLayout message body, and TextViews for the message, the person name and the time. Both
 * inflate overloads finish in bind, which looks the children up in field order and builds the
 * holder only once every one has been found. The fields and lookup order match the other client
 * message bindings below; only the layout resource differs.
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

public final class ClientMessageBothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView isRead;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private ClientMessageBothBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentIv, @NonNull ImageView avatarIv, @NonNull ImageView isRead,
      @NonNull ImageView ivDelivered, @NonNull LinearLayout messageBody,
      @NonNull TextView messageTv, @NonNull TextView personName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.attachmentIv = attachmentIv;
    this.avatarIv = avatarIv;
    this.isRead = isRead;
    this.ivDelivered = ivDelivered;
    this.messageBody = messageBody;
    this.messageTv = messageTv;
    this.personName = personName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientMessageBothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientMessageBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: parent shapes the layout parameters, and addView below
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.client_message_both, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientMessageBothBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each missing child breaks out with id set to that child. If is_read is absent, attachment_iv
    // and avatar_iv are already resolved, id is R.id.is_read, and the lookups from iv_delivered
    // onward never run.
    missingId: {
      id = R.id.attachment_iv;
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.is_read;
      ImageView isRead = ViewBindings.findChildViewById(rootView, id);
      if (isRead == null) {
        break missingId;
      }

      id = R.id.iv_delivered;
      ImageView ivDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivered == null) {
        break missingId;
      }

      id = R.id.message_body;
      // Unlike the image and text children, this lookup expects a LinearLayout. A view with this
      // id of another type throws ClassCastException at the assignment.
      LinearLayout messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Other root types throw ClassCastException even after
      // all eight children are found.
      return new ClientMessageBothBinding((LinearLayout) rootView, attachmentIv, avatarIv, isRead,
          ivDelivered, messageBody, messageTv, personName, timeTv);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
