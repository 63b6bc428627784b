/*
 * Gives typed access to the activity_chat layout: the attachment and send controls, the image
 * preview, the RecyclerView list, the text field, and two included sub-layouts. inflate builds the
 * layout and calls bind, which looks up each child id under the root in a fixed order, wraps the
 * progress bar and toolbar includes in their own binding classes, and returns the binding. getRoot
 * returns the CoordinatorLayout root, which bind gets by casting the view it was given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout attachmentButton;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Held as a FrameProgressBinding rather than a View, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final EditText textField;

  /**
   * Held as a ToolbarGeneralBinding, so the toolbar include's children are reached through it.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * Private: instances come only from bind, which checks each looked-up view for null before
   * calling this.
   */
  private ActivityChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout attachmentButton, @NonNull ImageView attachmentIcon,
      @NonNull ImageView imagePreview, @NonNull RecyclerView listView,
      @NonNull LinearLayout mainView, @NonNull FrameProgressBinding progressBar,
      @NonNull FrameLayout sendButton, @NonNull ImageView sendIcon, @NonNull ProgressBar sendProgress,
      @NonNull EditText textField, @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.attachmentIcon = attachmentIcon;
    this.imagePreview = imagePreview;
    this.listView = listView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.sendProgress = sendProgress;
    this.textField = textField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added explicitly below; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Views are checked in a fixed order, and the first missing one stops the search, so the error
    // names only that id even if later ones are also missing. Example: if send_icon is absent, id
    // holds R.id.send_icon when the break fires, and the exception names it.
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

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because FrameProgressBinding.bind then binds the included layout
      // from it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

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

      id = R.id.send_progress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.text_field;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to ToolbarGeneralBinding.bind, as in the About screen
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityChatBinding((CoordinatorLayout) rootView, attachmentButton, attachmentIcon,
          imagePreview, listView, mainView, binding_progressBar, sendButton, sendIcon, sendProgress,
          textField, binding_toolbar);
    }
    // Reached only through a break, so id still holds the first missing view's id; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
