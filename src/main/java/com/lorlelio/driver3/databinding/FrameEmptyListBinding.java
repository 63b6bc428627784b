/*
 * Gives typed access to the four required children of the empty-list frame. inflate builds the
 * tree, and bind looks each child up by id, stopping at the first one that is absent. bind then
 * either returns the holder or throws a NullPointerException that carries that view's resource
 * name.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class FrameEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FrameLayout emptyImageLayout;

  /**
   * This is a plain ProgressBar. Its id name progress_bar is also used in the payment list layout,
   * but lookups run under one root, so the two never clash.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stateDescription;

  private FrameEmptyListBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyImage,
      @NonNull FrameLayout emptyImageLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView stateDescription) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyImageLayout = emptyImageLayout;
    this.progressBar = progressBar;
    this.stateDescription = stateDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the frame itself; attaching, when asked,
    // happens on the next line.
    View root = inflater.inflate(R.layout.frame_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one view is missing.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_image_layout;
      FrameLayout emptyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_description;
      TextView stateDescription = ViewBindings.findChildViewById(rootView, id);
      if (stateDescription == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all four lookups succeed.
      return new FrameEmptyListBinding((FrameLayout) rootView, emptyImage, emptyImageLayout,
          progressBar, stateDescription);
    }
    // Example: if empty_image and empty_image_layout are found but progress_bar is not, the
    // message names progress_bar, and state_description is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
