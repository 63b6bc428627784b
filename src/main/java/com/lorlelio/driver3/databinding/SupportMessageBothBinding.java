/*
 * Gives typed access to the eight children of the support_message_both layout, a LinearLayout root
 * holding message text, images and labels. inflate creates the layout, bind finds each child by ID
 * in a fixed order, and the private constructor stores them. SupportMessageOnlyPhotoBinding and
 * SupportMessageOnlyTextBinding declare the same field names and lookup order over their own
 * layouts, so code that fills one can be mirrored for the others.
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

public final class SupportMessageBothBinding implements ViewBinding {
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

  /**
   * Both this and the root are LinearLayouts; getRoot returns the outer view, while this field is
   * the one found under message_body.
   */
  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView timeTv;

  private SupportMessageBothBinding(@NonNull LinearLayout rootView,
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
  public static SupportMessageBothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMessageBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root layout params for that parent; the manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.support_message_both, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, cast only after all eight lookups pass; a child with a
   * matching ID but another class throws ClassCastException at its typed local.
   */
  @NonNull
  public static SupportMessageBothBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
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

      return new SupportMessageBothBinding((LinearLayout) rootView, attachmentIv, avatarIv, isRead,
          ivDelivered, messageBody, messageTv, personName, timeTv);
    }
    // Example: with attachment_iv present and avatar_iv absent, the break leaves id at
    // R.id.avatar_iv, so the message ends with com.lorlelio.driver3:id/avatar_iv and is_read
    // onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
