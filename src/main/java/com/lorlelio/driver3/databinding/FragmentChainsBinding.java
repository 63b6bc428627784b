/*
 * Gives typed access to the fragment_chains layout: two buttons, a date TextView, an
 * EmptyListView, a ProgressBar and two nested bindings. inflate builds the layout and passes its
 * root to bind. bind finds seven views by ID in a fixed order, and wraps the views under
 * itemChainLine and itemChainList in their own binding classes before moving on. If any lookup
 * fails, no binding is built and a NullPointerException names the missing ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.EmptyListView;

public final class FragmentChainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final EmptyListView emptyListView;

  /**
   * This field holds the ItemChainLineBinding made from the view with R.id.itemChainLine, not that
   * View; itemChainList below is handled the same way with ItemChainListBinding.
   */
  @NonNull
  public final ItemChainLineBinding itemChainLine;

  @NonNull
  public final ItemChainListBinding itemChainList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChainsBinding(@NonNull ConstraintLayout rootView, @NonNull Button acceptButton,
      @NonNull TextView dateText, @NonNull Button declineButton,
      @NonNull EmptyListView emptyListView, @NonNull ItemChainLineBinding itemChainLine,
      @NonNull ItemChainListBinding itemChainList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dateText = dateText;
    this.declineButton = declineButton;
    this.emptyListView = emptyListView;
    this.itemChainLine = itemChainLine;
    this.itemChainList = itemChainList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the new view afterwards, so bind
    // receives it rather than parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      // findChildViewById is generic, so the cast to EmptyListView happens at this assignment. A
      // view with this ID of another class throws ClassCastException instead of the missing-view
      // error.
      EmptyListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.itemChainLine;
      View itemChainLine = ViewBindings.findChildViewById(rootView, id);
      if (itemChainLine == null) {
        break missingId;
      }
      // This runs before itemChainList is looked up, so any exception from this nested bind comes
      // before a report of later missing views.
      ItemChainLineBinding binding_itemChainLine = ItemChainLineBinding.bind(itemChainLine);

      id = R.id.itemChainList;
      View itemChainList = ViewBindings.findChildViewById(rootView, id);
      if (itemChainList == null) {
        break missingId;
      }
      ItemChainListBinding binding_itemChainList = ItemChainListBinding.bind(itemChainList);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentChainsBinding((ConstraintLayout) rootView, acceptButton, dateText,
          declineButton, emptyListView, binding_itemChainLine, binding_itemChainList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
