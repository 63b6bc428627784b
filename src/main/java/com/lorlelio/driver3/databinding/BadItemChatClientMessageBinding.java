/*
 * Gives typed access to a chat message layout whose root is a LinearLayout and which has five
 * required children: an attachment button, an attachment icon, an attachment image, a message text
 * and a time text. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which resolves every child before
 * it builds the holder. A missing child stops binding with a NullPointerException that names that
 * child's resource.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class BadItemChatClientMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its declared LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachmentButton;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final AppCompatImageView attachmentIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView timeTv;

  private BadItemChatClientMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachmentButton, @NonNull ImageView attachmentIcon,
      @NonNull AppCompatImageView attachmentIv, @NonNull TextView messageTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.attachmentIcon = attachmentIcon;
    this.attachmentIv = attachmentIv;
    this.messageTv = messageTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadItemChatClientMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadItemChatClientMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done separately below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bad_item_chat_client_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadItemChatClientMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A failed lookup jumps past the return with id still holding the resource that was not found.
    // For example, if message_tv is absent, the three earlier lookups have already succeeded and
    // id is R.id.message_tv when the block exits.
    missingId: {
      id = R.id.attachment_button;
      FrameLayout attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_iv;
      AppCompatImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children exist.
      return new BadItemChatClientMessageBinding((LinearLayout) rootView, attachmentButton,
          attachmentIcon, attachmentIv, messageTv, timeTv);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
