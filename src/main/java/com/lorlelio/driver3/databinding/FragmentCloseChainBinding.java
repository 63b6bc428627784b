/*
 * Binds the fragment_close_chain layout, whose root must be a ConstraintLayout, to typed fields.
 * inflate builds the tree and calls bind. bind looks up eight children by ID in a fixed order,
 * throwing NullPointerException for the first one missing. Two of the children are included
 * layouts: bind wraps each in its own binding class, and those wrappers, not the raw views, are
 * what the fields hold.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.EmptyListView;

public final class FragmentCloseChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EmptyListView emptyListView;

  /**
   * Holds a nested binding for an included layout rather than its root view, so that layout's
   * views are reached through this object's fields.
   */
  @NonNull
  public final ItemChainLineBinding itemChainLine;

  @NonNull
  public final ItemChainListBinding itemChainList;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCloseChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull Button cancelButton, @NonNull TextView dateText,
      @NonNull EmptyListView emptyListView, @NonNull ItemChainLineBinding itemChainLine,
      @NonNull ItemChainListBinding itemChainList, @NonNull LinearLayout layoutButtons,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.dateText = dateText;
    this.emptyListView = emptyListView;
    this.itemChainLine = itemChainLine;
    this.itemChainList = itemChainList;
    this.layoutButtons = layoutButtons;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here too, so root is the layout root. Attaching, when asked for, is
    // done by the addView call below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_close_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseChainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      // EmptyListView is an app class, so the inferred cast fails with ClassCastException if the
      // view under this ID is of another type.
      EmptyListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.itemChainLine;
      // Looked up as a plain View because only the nested binding is kept. The null check runs
      // first, so ItemChainLineBinding.bind is never given null.
      View itemChainLine = ViewBindings.findChildViewById(rootView, id);
      if (itemChainLine == null) {
        break missingId;
      }
      // Nothing here catches a failure from ItemChainLineBinding.bind, so any exception it throws
      // leaves this method before the later IDs are checked.
      ItemChainLineBinding binditemChainLine = ItemChainLineBinding.bind(itemChainLine);

      id = R.id.itemChainList;
      View itemChainList = ViewBindings.findChildViewById(rootView, id);
      if (itemChainList == null) {
        break missingId;
      }
      ItemChainListBinding binditemChainList = ItemChainListBinding.bind(itemChainList);

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Stores the two nested bindings in place of the raw included views. The root cast throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentCloseChainBinding((ConstraintLayout) rootView, backButton, cancelButton,
          dateText, emptyListView, binditemChainLine, binditemChainList, layoutButtons,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is named: if both dateText and progressBar are
    // missing, the message names dateText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
