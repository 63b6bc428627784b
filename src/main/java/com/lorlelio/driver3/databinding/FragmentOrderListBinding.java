/*
 * Binds the fragment_order_list layout: a FrameLayout root holding an EmptyListView, a
 * RecyclerView inside a SwipeRefreshLayout role set, and a loader view wrapped in its own
 * ViewLoaderItemsBinding. Both inflate methods run through bind. bind looks up four child ids in
 * order, throws naming the first absent one, and otherwise passes the found views and the nested
 * binding to the private constructor. The fields are final, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.EmptyListView;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyListView emptyListView;

  /**
   * A nested binding rather than a view: the loadProgressBar view is its getRoot, and the views
   * beneath it are its fields.
   */
  @NonNull
  public final ViewLoaderItemsBinding loadProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, after every lookup and the nested bind have succeeded.
   */
  private FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyListView emptyListView, @NonNull ViewLoaderItemsBinding loadProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.loadProgressBar = loadProgressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams from the parent but
    // still returns the FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding all four ids; a different root type
   * fails the final cast.
   */
  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyListView;
      EmptyListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      // Looked up as a plain View and then bound by ViewLoaderItemsBinding.bind, which resolves
      // that view's own children.
      View loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }
      // Runs before recyclerView is looked up, so a failure inside the nested bind surfaces before
      // the later ids are checked.
      ViewLoaderItemsBinding binding_loadProgressBar = ViewLoaderItemsBinding.bind(loadProgressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only after all
      // four children were found.
      return new FragmentOrderListBinding((FrameLayout) rootView, emptyListView,
          binding_loadProgressBar, recyclerView, swipeRefreshLayout);
    }
    // Example: if swipeRefreshLayout is absent, the first three lookups pass, id holds
    // R.id.swipeRefreshLayout, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
