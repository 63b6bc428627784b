/*
 * Gives typed access to the two views of the activity_nameplate layout, a TouchImageView and a
 * TextView, under a FrameLayout root. inflate creates the layout and passes its root to bind,
 * which looks up both children and throws if either is absent, so a returned instance always holds
 * both views.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityNameplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView nameplateLogo;

  @NonNull
  public final TextView nameplateText;

  private ActivityNameplateBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView nameplateLogo, @NonNull TextView nameplateText) {
    this.rootView = rootView;
    this.nameplateLogo = nameplateLogo;
    this.nameplateText = nameplateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_nameplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If nameplate_logo is missing, the block exits with id still set to R.id.nameplate_logo, so
    // the message names that view and the text lookup is never tried.
    missingId: {
      id = R.id.nameplate_logo;
      TouchImageView nameplateLogo = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLogo == null) {
        break missingId;
      }

      id = R.id.nameplate_text;
      TextView nameplateText = ViewBindings.findChildViewById(rootView, id);
      if (nameplateText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with ClassCastException
      // even when both children exist.
      return new ActivityNameplateBinding((FrameLayout) rootView, nameplateLogo, nameplateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
