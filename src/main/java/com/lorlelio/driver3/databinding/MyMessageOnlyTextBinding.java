/*
 * Maps the my_message_only_text layout to a binding object whose fields are its LinearLayout root
 * and eight child views. inflate builds the view tree from the layout and delegates to bind, which
 * can also be called on a tree inflated elsewhere. bind fills the fields only if every required ID
 * resolves; otherwise it throws with the name of the first one it could not find.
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

public final class MyMessageOnlyTextBinding implements ViewBinding {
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

  /**
   * All eight view fields are final and set once in the constructor, so a binding keeps pointing
   * at the same views for its lifetime.
   */
  @NonNull
  public final TextView timeTv;

  private MyMessageOnlyTextBinding(@NonNull LinearLayout rootView,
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

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static MyMessageOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater itself never attaches the view; only the addView below does,
    // and only when asked.
    View root = inflater.inflate(R.layout.my_message_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MyMessageOnlyTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // For example, if message_body is absent, the four ImageView lookups succeed, id becomes
      // R.id.message_body, and the break skips straight to the exception.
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

      // Every local here is non-null, so the cast of rootView to LinearLayout is the only check
      // left.
      return new MyMessageOnlyTextBinding((LinearLayout) rootView, attachmentIv, avatarIv, isRead,
          ivDelivered, messageBody, messageTv, personName, timeTv);
    }
    // getResourceName resolves the ID against the root's resources to give a readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
