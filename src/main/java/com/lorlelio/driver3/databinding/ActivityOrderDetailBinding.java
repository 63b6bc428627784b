/*
 * Holds typed references to the activity_order_detail layout's views: several TextViews,
 * LinearLayout containers for addresses, passengers and the nameplate, a Button, an ImageView, a
 * ScrollView, and two included layouts for the toolbar and a progress frame. The inflate overloads
 * create the layout and pass its root to bind. bind checks every required child by id in a fixed
 * order, exits at the first one missing, and throws with that view's resource name. Included
 * layouts are found as plain views and wrapped by their own bind methods, so the instance exposes
 * nested bindings for them; mainLayout is the root itself.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

/**
 * Fields are final and set once, so the instance reflects the view tree at bind time; views later
 * added under these ids are not picked up.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressList;

  /**
   * Same object as rootView, taken by casting because the child search never matches the root.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearLayout nameplateLayout;

  @NonNull
  public final TextView nameplateView;

  @NonNull
  public final Button nextStatusButton;

  @NonNull
  public final ScrollView orderLayout;

  @NonNull
  public final LinearLayout passengersList;

  @NonNull
  public final TextView passengersNote;

  @NonNull
  public final TextView passengersTitleView;

  /**
   * A nested binding wrapping the view found under R.id.progress_bar, not a progress widget
   * itself.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final TextView timeNDateView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final ImageView vipView;

  private ActivityOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressList, @NonNull CoordinatorLayout mainLayout,
      @NonNull RelativeLayout mainView, @NonNull LinearLayout nameplateLayout,
      @NonNull TextView nameplateView, @NonNull Button nextStatusButton,
      @NonNull ScrollView orderLayout, @NonNull LinearLayout passengersList,
      @NonNull TextView passengersNote, @NonNull TextView passengersTitleView,
      @NonNull FrameProgressBinding progressBar, @NonNull TextView timeNDateView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull ImageView vipView) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.nameplateLayout = nameplateLayout;
    this.nameplateView = nameplateView;
    this.nextStatusButton = nextStatusButton;
    this.orderLayout = orderLayout;
    this.passengersList = passengersList;
    this.passengersNote = passengersNote;
    this.passengersTitleView = passengersTitleView;
    this.progressBar = progressBar;
    this.timeNDateView = timeNDateView;
    this.toolbar = toolbar;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the new root; the attachToParent check below
    // adds it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in the order written, and a break leaves id at the one that failed. For
    // example, if nameplateView is missing, the views found before it are discarded and the
    // message names R.id.nameplateView.
    missingId: {
      id = R.id.addressList;
      LinearLayout addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // Cast before main_view is searched, so a root that is not a CoordinatorLayout throws
      // ClassCastException after addressList has been found but before any later check.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameplate_layout;
      LinearLayout nameplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLayout == null) {
        break missingId;
      }

      id = R.id.nameplateView;
      TextView nameplateView = ViewBindings.findChildViewById(rootView, id);
      if (nameplateView == null) {
        break missingId;
      }

      id = R.id.nextStatusButton;
      Button nextStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusButton == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ScrollView orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.passengers_list;
      LinearLayout passengersList = ViewBindings.findChildViewById(rootView, id);
      if (passengersList == null) {
        break missingId;
      }

      id = R.id.passengers_note;
      TextView passengersNote = ViewBindings.findChildViewById(rootView, id);
      if (passengersNote == null) {
        break missingId;
      }

      id = R.id.passengers_title_view;
      TextView passengersTitleView = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a bare View and checked for null first, so FrameProgressBinding.bind never
      // receives null.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This nested bind runs between lookups, so an exception from it surfaces before
      // time_n_date_view, toolbar or vip_view are checked.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.time_n_date_view;
      TextView timeNDateView = ViewBindings.findChildViewById(rootView, id);
      if (timeNDateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped the same way as the progress frame; the raw toolbar view is not kept.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of the raw views found under their ids.
      return new ActivityOrderDetailBinding((CoordinatorLayout) rootView, addressList, mainLayout,
          mainView, nameplateLayout, nameplateView, nextStatusButton, orderLayout, passengersList,
          passengersNote, passengersTitleView, binding_progressBar, timeNDateView, binding_toolbar,
          vipView);
    }
    // Reachable only through a break; for example, a layout lacking only vip_view passes every
    // other check and then reports the name of R.id.vip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
