/*
 * Binds the fragment_order_archive layout: a ConstraintLayout root holding a header and period
 * area with four filter buttons and two SelectDateView fields, a Guideline, a swipe-to-refresh
 * list with an EmptyListView, and a ProgressBar. The inflate paths produce a detached or attached
 * root and pass it to bind. bind resolves fourteen child ids in a fixed order, throws naming the
 * first absent one, and otherwise fills the private constructor. All fields are final and non-null
 * afterwards.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.EmptyListView;
import com.lorlelio.driver3.view.view.SelectDateView;

/**
 * Instances exist only after all fourteen lookups succeed, so no field is ever null.
 */
public final class FragmentOrderArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EmptyListView, and SelectDateView below, are the app's own view classes; the lookups cast to
   * them, so the layout must declare those exact classes, or subclasses, under these ids.
   */
  @NonNull
  public final EmptyListView emptyListView;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, but its lookup is still required,
   * so deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The two ConstraintLayout fields are nested containers found by id, separate from the root
   * ConstraintLayout kept in rootView.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout periodContainer;

  @NonNull
  public final Button periodDayFilterButton;

  @NonNull
  public final SelectDateView periodFrom;

  @NonNull
  public final SelectDateView periodTo;

  /**
   * A plain ProgressBar here, whereas the order-list binding exposes its loader as a nested
   * ViewLoaderItemsBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollFilter;

  @NonNull
  public final Button sevenDayFilterButton;

  /**
   * Holds a reference only; refresh listeners and the refreshing state are left to whoever uses
   * the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button thirtyDayFilterButton;

  @NonNull
  public final Button todayFilterButton;

  /**
   * The parameters follow the same order as the lookups in bind, which a caller never sees because
   * the constructor is private.
   */
  private FragmentOrderArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyListView emptyListView, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout periodContainer,
      @NonNull Button periodDayFilterButton, @NonNull SelectDateView periodFrom,
      @NonNull SelectDateView periodTo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollFilter,
      @NonNull Button sevenDayFilterButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Button thirtyDayFilterButton, @NonNull Button todayFilterButton) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.guideline2 = guideline2;
    this.headerContainer = headerContainer;
    this.periodContainer = periodContainer;
    this.periodDayFilterButton = periodDayFilterButton;
    this.periodFrom = periodFrom;
    this.periodTo = periodTo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollFilter = scrollFilter;
    this.sevenDayFilterButton = sevenDayFilterButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirtyDayFilterButton = thirtyDayFilterButton;
    this.todayFilterButton = todayFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the root comes back detached and
    // without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root because attachToRoot is false; attaching, when asked,
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_order_archive, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first absent id, or ClassCastException if a view has
   * the wrong class or the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentOrderArchiveBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Fourteen lookups, each setting id before searching, so whichever check breaks leaves its own
    // id in place for the message.
    missingId: {
      id = R.id.emptyListView;
      EmptyListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A view of a class other than Guideline under this id throws ClassCastException on
      // assignment, before the null check runs.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      ConstraintLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.periodDayFilterButton;
      Button periodDayFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (periodDayFilterButton == null) {
        break missingId;
      }

      id = R.id.periodFrom;
      SelectDateView periodFrom = ViewBindings.findChildViewById(rootView, id);
      if (periodFrom == null) {
        break missingId;
      }

      id = R.id.periodTo;
      SelectDateView periodTo = ViewBindings.findChildViewById(rootView, id);
      if (periodTo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollFilter;
      HorizontalScrollView scrollFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilter == null) {
        break missingId;
      }

      id = R.id.sevenDayFilterButton;
      Button sevenDayFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayFilterButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thirtyDayFilterButton;
      Button thirtyDayFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDayFilterButton == null) {
        break missingId;
      }

      id = R.id.todayFilterButton;
      Button todayFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (todayFilterButton == null) {
        break missingId;
      }

      // Only this return leaves the block normally; the root cast happens last, after every child
      // has been found.
      return new FragmentOrderArchiveBinding((ConstraintLayout) rootView, emptyListView, guideline2,
          headerContainer, periodContainer, periodDayFilterButton, periodFrom, periodTo,
          progressBar, recyclerView, scrollFilter, sevenDayFilterButton, swipeRefreshLayout,
          thirtyDayFilterButton, todayFilterButton);
    }
    // Example: if periodTo is absent but the earlier six views exist, the block breaks with id
    // equal to R.id.periodTo and the message names periodTo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
