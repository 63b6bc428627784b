/*
 * Wraps the vh_navigation_icons layout, whose root is a single ImageView, and gives typed access
 * to it. inflate builds the view and passes it to bind, which casts the root. As a result, getRoot
 * and iconNavigation return the same object.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlelio.driver3.R;

public final class VhNavigationIconsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ImageView iconNavigation;

  private VhNavigationIconsBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconNavigation) {
    this.rootView = rootView;
    this.iconNavigation = iconNavigation;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNavigationIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNavigationIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here because attach is false. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_navigation_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNavigationIconsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the navigation icon.
    ImageView iconNavigation = (ImageView) rootView;
    // A root of any type other than ImageView fails this cast with ClassCastException.
    return new VhNavigationIconsBinding((ImageView) rootView, iconNavigation);
  }
}
