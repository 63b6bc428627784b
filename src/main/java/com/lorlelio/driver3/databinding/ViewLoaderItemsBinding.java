/*
 * Binds the view_loader_items layout to typed fields: a ConstraintLayout root containing a
 * progress bar and a loading text. inflate builds the hierarchy and attaches it when asked, then
 * calls bind. bind casts the root and looks up the two children, throwing with the missing view's
 * resource name if either is absent.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ViewLoaderItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout loadProgressBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoading;

  private ViewLoaderItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadProgressBarLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.loadProgressBarLayout = loadProgressBarLayout;
    this.progressBar = progressBar;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_loader_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderItemsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children exist. In that case this error wins over a missing-view error.
      ConstraintLayout loadProgressBarLayout = (ConstraintLayout) rootView;

      // If progressBar is absent, the block exits with id still set to R.id.progressBar.
      // textLoading is then never searched, and only progressBar is named in the error.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      return new ViewLoaderItemsBinding((ConstraintLayout) rootView, loadProgressBarLayout,
          progressBar, textLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
