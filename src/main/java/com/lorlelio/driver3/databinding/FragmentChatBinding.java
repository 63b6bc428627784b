/*
 * Holds typed references to the views of the fragment_chat layout so that callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_chat and pass its root to bind. bind looks up 18 child views by ID in a fixed
 * order and hands them, with the root cast to FrameLayout, to the private constructor. The first
 * ID that finds no view stops the lookup and raises a NullPointerException naming that ID. Every
 * field is final, so a binding keeps the same views for its whole life.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root to FrameLayout, so a layout
   * whose root is another ViewGroup fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachCamera;

  @NonNull
  public final ImageView attachFile;

  @NonNull
  public final FrameLayout attachmentButton;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final TextView chatNotActivePlaceholder;

  @NonNull
  public final TextView dataActionCancel;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ImageView dataPreview;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final EditText textField;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadProgressText;

  /**
   * Private so that instances come only from bind, which has already null-checked every child. The
   * constructor itself checks nothing.
   */
  private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView attachCamera,
      @NonNull ImageView attachFile, @NonNull FrameLayout attachmentButton,
      @NonNull ImageView attachmentIcon, @NonNull LinearLayout attachmentLayout,
      @NonNull ImageView bigImage, @NonNull LinearLayout chatLayout,
      @NonNull TextView chatNotActivePlaceholder, @NonNull TextView dataActionCancel,
      @NonNull ConstraintLayout dataLayout, @NonNull ImageView dataPreview,
      @NonNull RecyclerView listView, @NonNull FrameLayout sendButton, @NonNull ImageView sendIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull EditText textField,
      @NonNull ProgressBar uploadProgress, @NonNull TextView uploadProgressText) {
    this.rootView = rootView;
    this.attachCamera = attachCamera;
    this.attachFile = attachFile;
    this.attachmentButton = attachmentButton;
    this.attachmentIcon = attachmentIcon;
    this.attachmentLayout = attachmentLayout;
    this.bigImage = bigImage;
    this.chatLayout = chatLayout;
    this.chatNotActivePlaceholder = chatNotActivePlaceholder;
    this.dataActionCancel = dataActionCancel;
    this.dataLayout = dataLayout;
    this.dataPreview = dataPreview;
    this.listView = listView;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textField = textField;
    this.uploadProgress = uploadProgress;
    this.uploadProgressText = uploadProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere;
    // the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned View is the layout
    // root and not the parent. The parent, if given, only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child. With attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found. The order of these steps decides which ID is reported when several are missing: if
      // both send_button and text_field are absent, only send_button is named.
      id = R.id.attach_camera;
      // findChildViewById searches the views under rootView, not rootView itself. Its return type
      // is inferred from the variable, so a view with this ID but of another class throws
      // ClassCastException here instead of giving null.
      ImageView attachCamera = ViewBindings.findChildViewById(rootView, id);
      if (attachCamera == null) {
        break missingId;
      }

      id = R.id.attach_file;
      ImageView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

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

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_not_active_placeholder;
      TextView chatNotActivePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (chatNotActivePlaceholder == null) {
        break missingId;
      }

      id = R.id.data_action_cancel;
      TextView dataActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (dataActionCancel == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.data_preview;
      ImageView dataPreview = ViewBindings.findChildViewById(rootView, id);
      if (dataPreview == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.send_button;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_field;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_progress_text;
      TextView uploadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressText == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed. The root is cast only after the children are
      // checked, so a missing child is reported before a wrong root type.
      return new FragmentChatBinding((FrameLayout) rootView, attachCamera, attachFile,
          attachmentButton, attachmentIcon, attachmentLayout, bigImage, chatLayout,
          chatNotActivePlaceholder, dataActionCancel, dataLayout, dataPreview, listView, sendButton,
          sendIcon, swipeRefreshLayout, textField, uploadProgress, uploadProgressText);
    }
    // The message carries the full resource name, such as com.lorlelio.driver3:id/list_view, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, rather than as a null field met later while the fragment
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
