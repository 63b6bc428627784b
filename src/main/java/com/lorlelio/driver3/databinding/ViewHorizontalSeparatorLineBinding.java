/*
 * Binds the view_horizontal_separator_line layout, which exposes no child views, so the binding
 * holds only the root. inflate creates the view and attaches it when asked, and then bind wraps
 * it.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlelio.driver3.R;

public final class ViewHorizontalSeparatorLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewHorizontalSeparatorLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalSeparatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalSeparatorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_horizontal_separator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalSeparatorLineBinding bind(@NonNull View rootView) {
    // bind does no cast and no child lookup, so it accepts any non-null View and rejects only
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHorizontalSeparatorLineBinding(rootView);
  }
}
