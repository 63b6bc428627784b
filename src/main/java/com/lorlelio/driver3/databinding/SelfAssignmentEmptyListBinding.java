/*
 * Binds the self_assignment_empty_list layout, whose ConstraintLayout root holds an image, a title
 * and an update button. inflate creates the layout and passes its root to bind. bind finds the
 * three children by ID and throws a NullPointerException naming the first one missing.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class SelfAssignmentEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout emptyListLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Typed as Button, so the view with ID updateButton must be a Button or a subclass.
   */
  @NonNull
  public final Button updateButton;

  private SelfAssignmentEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyListLayout, @NonNull ImageView image, @NonNull TextView title,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.image = image;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAssignmentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAssignmentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_assignment_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfAssignmentEmptyListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Cast and assigned without a lookup; unlike the other children it cannot be missing, but a
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched for.
      ConstraintLayout emptyListLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; if image and title were found but this is not, id holds R.id.updateButton at
      // the break.
      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new SelfAssignmentEmptyListBinding((ConstraintLayout) rootView, emptyListLayout, image,
          title, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
