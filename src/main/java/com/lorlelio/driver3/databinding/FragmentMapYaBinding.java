/*
 * Wraps the fragment_map_ya layout, whose root FrameLayout is the only view it exposes, so binding
 * needs no child lookups.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlelio.driver3.R;

public final class FragmentMapYaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMapYaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapYaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapYaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root, never the parent; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_map_ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapYaBinding bind(@NonNull View rootView) {
    // No id lookup happens, so there is no resource name to report: a null root is rejected with a
    // NullPointerException carrying the parameter name, and a non-null root of another type fails
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMapYaBinding((FrameLayout) rootView);
  }
}
