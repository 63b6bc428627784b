/*
 * Inflates the item_toll_road layout, or wraps one already inflated, and exposes its icon and two
 * text views as fields. inflate always ends in bind. bind looks up the three children by ID in a
 * fixed order and passes them, with the root, to the private constructor. Any absent child stops
 * bind with an exception naming that child's resource.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemTollRoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tollRoadIcon;

  @NonNull
  public final TextView tollRoadText;

  @NonNull
  public final TextView tollRoadTitle;

  private ItemTollRoadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tollRoadIcon,
      @NonNull TextView tollRoadText, @NonNull TextView tollRoadTitle) {
    this.rootView = rootView;
    this.tollRoadIcon = tollRoadIcon;
    this.tollRoadText = tollRoadText;
    this.tollRoadTitle = tollRoadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTollRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTollRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment happens in a separate step below;
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toll_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTollRoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order is icon, then text, then title. If the text and title are both missing, the
      // block exits at tollRoadText, and the message names only that ID.
      id = R.id.tollRoadIcon;
      ImageView tollRoadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadIcon == null) {
        break missingId;
      }

      id = R.id.tollRoadText;
      TextView tollRoadText = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadText == null) {
        break missingId;
      }

      id = R.id.tollRoadTitle;
      TextView tollRoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadTitle == null) {
        break missingId;
      }

      // Only reached once all three views are found. The cast requires the layout's root to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new ItemTollRoadBinding((ConstraintLayout) rootView, tollRoadIcon, tollRoadText,
          tollRoadTitle);
    }
    // id holds the value from the check that broke out, which links the message to the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
