/*
 * Inflates the item_new_list layout, or wraps one already inflated, and holds references to its
 * preview and title text views. Both inflate overloads inflate the layout and then call bind. bind
 * finds each child by ID, in order, and only passes them to the private constructor once every
 * lookup has succeeded. When a child is absent, the exception names that child's resource.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView title;

  private ItemNewListBinding(@NonNull LinearLayout rootView, @NonNull TextView preview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root. A null parent is allowed only while
    // attachToParent is false, because the attach step below dereferences it.
    View root = inflater.inflate(R.layout.item_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A view with this ID that is not a TextView fails on assignment with a ClassCastException
      // rather than breaking to the missing-ID path.
      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found, which satisfies the constructor's non-null fields. The root must
      // be a LinearLayout or this cast throws.
      return new ItemNewListBinding((LinearLayout) rootView, preview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
