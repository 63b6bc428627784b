/*
 * Binds the fragment_new_list layout: a RelativeLayout root, a RecyclerView, and a progress_bar
 * view that is wrapped in its own FrameProgressBinding. Both inflate paths end in bind. bind looks
 * up the two child ids in order and throws naming the first absent one. The root needs no lookup
 * because it is itself the mainLayout view.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class FragmentNewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters, so mainLayout
   * == getRoot() always holds.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * A nested binding, not a view: the views under progress_bar are reached through its fields, and
   * the progress_bar view itself through its getRoot.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNewListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull FrameProgressBinding progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done afterwards by addView, so the
    // returned root is always the RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewListBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      // Fetched as a plain View and then handed to FrameProgressBinding.bind, which resolves
      // whatever that binding needs beneath it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root appears twice because it fills both the rootView and mainLayout slots.
      return new FragmentNewListBinding(mainLayout, mainLayout, binding_progressBar, recyclerView);
    }
    // Example: with progress_bar present but recyclerView absent, id was last set to
    // R.id.recyclerView, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
