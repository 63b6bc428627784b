/*
 * Binds the fragment_map_v2 layout, which has the same bottom sheet, position, mode, sheet,
 * traffic and zoom buttons as fragment_map but holds a Google Maps MapView directly instead of a
 * frame, and has no zoomLayout card. Both inflate paths run through bind. bind resolves nine child
 * ids in a fixed order, throws naming the first absent one, and otherwise builds an instance whose
 * final fields all point into the bound tree. getRoot hands back the CoordinatorLayout that bind
 * was given.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlelio.driver3.R;

/**
 * Built only by bind through the private constructor, so every instance has all nine child views
 * present.
 */
public final class FragmentMapV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomAddressSheet;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final FloatingActionButton centrePositionButton;

  /**
   * MapView from the Google Play services maps library, which requires its owner to forward
   * lifecycle calls such as onCreate, onResume and onDestroy to it; this binding only holds the
   * reference and forwards nothing.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final FloatingActionButton modeButton;

  @NonNull
  public final AppCompatImageButton plusButton;

  @NonNull
  public final FloatingActionButton sheetButton;

  @NonNull
  public final FloatingActionButton trafficButton;

  /**
   * Takes the views in the same order bind finds them, with mapView in the slot fragment_map uses
   * for mapContainer.
   */
  private FragmentMapV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomAddressSheet, @NonNull NestedScrollView bottomSheet,
      @NonNull FloatingActionButton centrePositionButton, @NonNull MapView mapView,
      @NonNull AppCompatImageButton minusButton, @NonNull FloatingActionButton modeButton,
      @NonNull AppCompatImageButton plusButton, @NonNull FloatingActionButton sheetButton,
      @NonNull FloatingActionButton trafficButton) {
    this.rootView = rootView;
    this.bottomAddressSheet = bottomAddressSheet;
    this.bottomSheet = bottomSheet;
    this.centrePositionButton = centrePositionButton;
    this.mapView = mapView;
    this.minusButton = minusButton;
    this.modeButton = modeButton;
    this.plusButton = plusButton;
    this.sheetButton = sheetButton;
    this.trafficButton = trafficButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, so bind gets
    // the coordinator and not the parent.
    View root = inflater.inflate(R.layout.fragment_map_v2, parent, false);
    // parent must be non-null here, because addView is called on it directly whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, but it throws unless the root is a CoordinatorLayout
   * containing all nine ids.
   */
  @NonNull
  public static FragmentMapV2Binding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return, so control reaches the throw only with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.bottom_address_sheet;
      LinearLayout bottomAddressSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.centre_position_button;
      FloatingActionButton centrePositionButton = ViewBindings.findChildViewById(rootView, id);
      if (centrePositionButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      // A view with id map_view that is not a MapView makes this assignment throw
      // ClassCastException instead of reaching the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.minus_button;
      AppCompatImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.mode_button;
      FloatingActionButton modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      AppCompatImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.sheet_button;
      FloatingActionButton sheetButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetButton == null) {
        break missingId;
      }

      id = R.id.traffic_button;
      FloatingActionButton trafficButton = ViewBindings.findChildViewById(rootView, id);
      if (trafficButton == null) {
        break missingId;
      }

      // The cast of rootView is the only type check on the root; a root of another type throws
      // ClassCastException after every child lookup has already passed.
      return new FragmentMapV2Binding((CoordinatorLayout) rootView, bottomAddressSheet, bottomSheet,
          centrePositionButton, mapView, minusButton, modeButton, plusButton, sheetButton,
          trafficButton);
    }
    // Example: if only traffic_button is absent, eight lookups pass, id holds R.id.traffic_button,
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
