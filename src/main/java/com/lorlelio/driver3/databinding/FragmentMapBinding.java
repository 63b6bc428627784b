/*
 * Holds typed references to the views of the fragment_map layout: a coordinator root with a bottom
 * sheet, a map container frame, plus and minus buttons, a zoomLayout card and four floating action
 * buttons. Both inflate methods end in bind, and bind can also be called directly on a tree that
 * is already inflated. bind looks up each child id in a fixed order, stops at the first one it
 * cannot find, and otherwise passes all ten views to the private constructor. Every field is final
 * and non-null once built, so callers use the views without further checks.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlelio.driver3.R;

/**
 * Instances come only from bind, because the constructor is private; a caller cannot assemble one
 * from views it found itself.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and returned by getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomAddressSheet;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final FloatingActionButton centrePositionButton;

  /**
   * Typed as a plain FrameLayout, not a map view, so this binding exposes no map object of its
   * own.
   */
  @NonNull
  public final FrameLayout mapContainer;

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

  @NonNull
  public final CardView zoomLayout;

  private FragmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomAddressSheet, @NonNull NestedScrollView bottomSheet,
      @NonNull FloatingActionButton centrePositionButton, @NonNull FrameLayout mapContainer,
      @NonNull AppCompatImageButton minusButton, @NonNull FloatingActionButton modeButton,
      @NonNull AppCompatImageButton plusButton, @NonNull FloatingActionButton sheetButton,
      @NonNull FloatingActionButton trafficButton, @NonNull CardView zoomLayout) {
    this.rootView = rootView;
    this.bottomAddressSheet = bottomAddressSheet;
    this.bottomSheet = bottomSheet;
    this.centrePositionButton = centrePositionButton;
    this.mapContainer = mapContainer;
    this.minusButton = minusButton;
    this.modeButton = modeButton;
    this.plusButton = plusButton;
    this.sheetButton = sheetButton;
    this.trafficButton = trafficButton;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that need a parent's LayoutParams cannot be
   * resolved; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent and bind always receives the coordinator; the parent is still passed so the
    // root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that holds all ten ids; otherwise the final cast throws
   * ClassCastException or an absent id throws NullPointerException.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, and only
    // a complete set of views reaches the return inside.
    missingId: {
      id = R.id.bottom_address_sheet;
      // findChildViewById searches beneath rootView and its generic result takes the variable's
      // type, so a view with this id but another class fails here with ClassCastException rather
      // than returning null.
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

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.zoom_layout;
      CardView zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast is the only check that the layout
      // root is a CoordinatorLayout.
      return new FragmentMapBinding((CoordinatorLayout) rootView, bottomAddressSheet, bottomSheet,
          centrePositionButton, mapContainer, minusButton, modeButton, plusButton, sheetButton,
          trafficButton, zoomLayout);
    }
    // Example: if map_container is absent, the first three lookups pass, the block breaks with id
    // equal to R.id.map_container, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
