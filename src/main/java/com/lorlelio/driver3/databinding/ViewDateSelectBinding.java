/*
 * Binds the view_date_select layout to typed fields: a FrameLayout root holding a date text, a
 * hint text, an image and a ConstraintLayout. inflate creates the hierarchy without letting the
 * inflater attach it, adds it to the parent itself when asked, and then passes the root to bind.
 * bind looks up the four children and throws an error naming the first one that is absent.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ViewDateSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parentView;

  private ViewDateSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView hintText, @NonNull ImageView image,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.date = date;
    this.hintText = hintText;
    this.image = image;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params and leaves attachment
    // to the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateSelectBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null jumps out of this block, so only the
    // first missing view is reported. For example, if date is found but hintText is not, id still
    // equals R.id.hintText when the message is built.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all four children have been found.
      return new ViewDateSelectBinding((FrameLayout) rootView, date, hintText, image, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
