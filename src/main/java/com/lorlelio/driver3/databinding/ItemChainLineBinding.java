/*
 * Binds the chain-line item layout, a ConstraintLayout root with nine TextView children, and keeps
 * final references to each child plus the root under a second name. The inflate overloads build
 * the tree and pass it to bind, which resolves each text view by id in a fixed order. The first id
 * that yields no view ends the search and is reported in a NullPointerException; otherwise a
 * complete binding is returned.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemChainLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chainLineStartTime;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView countMiles;

  @NonNull
  public final TextView countMilesOne;

  @NonNull
  public final TextView countRidesAndTime;

  /**
   * Same object as rootView. bind takes it from the root itself rather than from a child lookup,
   * so it never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout itemChainLine;

  @NonNull
  public final TextView localTimeText;

  @NonNull
  public final TextView oneCost;

  @NonNull
  public final TextView rentTimeOne;

  @NonNull
  public final TextView timeOneTrip;

  private ItemChainLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chainLineStartTime, @NonNull TextView cost, @NonNull TextView countMiles,
      @NonNull TextView countMilesOne, @NonNull TextView countRidesAndTime,
      @NonNull ConstraintLayout itemChainLine, @NonNull TextView localTimeText,
      @NonNull TextView oneCost, @NonNull TextView rentTimeOne, @NonNull TextView timeOneTrip) {
    this.rootView = rootView;
    this.chainLineStartTime = chainLineStartTime;
    this.cost = cost;
    this.countMiles = countMiles;
    this.countMilesOne = countMilesOne;
    this.countRidesAndTime = countRidesAndTime;
    this.itemChainLine = itemChainLine;
    this.localTimeText = localTimeText;
    this.oneCost = oneCost;
    this.rentTimeOne = rentTimeOne;
    this.timeOneTrip = timeOneTrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching, if requested, is done separately below,
    // so it is the root and not the parent that gets bound.
    View root = inflater.inflate(R.layout.item_chain_line, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id pointing at the missing view. With cost
      // and oneCost both absent, the message names cost.
      id = R.id.chainLineStartTime;
      TextView chainLineStartTime = ViewBindings.findChildViewById(rootView, id);
      if (chainLineStartTime == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.countMiles;
      TextView countMiles = ViewBindings.findChildViewById(rootView, id);
      if (countMiles == null) {
        break missingId;
      }

      id = R.id.countMilesOne;
      TextView countMilesOne = ViewBindings.findChildViewById(rootView, id);
      if (countMilesOne == null) {
        break missingId;
      }

      id = R.id.countRidesAndTime;
      TextView countRidesAndTime = ViewBindings.findChildViewById(rootView, id);
      if (countRidesAndTime == null) {
        break missingId;
      }

      // Taken from the root rather than looked up among its children. This cast runs between
      // lookups, after the first five views have been found. A root that is not a ConstraintLayout
      // throws ClassCastException here, before localTimeText and the later views are checked.
      ConstraintLayout itemChainLine = (ConstraintLayout) rootView;

      id = R.id.localTimeText;
      TextView localTimeText = ViewBindings.findChildViewById(rootView, id);
      if (localTimeText == null) {
        break missingId;
      }

      id = R.id.oneCost;
      TextView oneCost = ViewBindings.findChildViewById(rootView, id);
      if (oneCost == null) {
        break missingId;
      }

      id = R.id.rentTimeOne;
      TextView rentTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (rentTimeOne == null) {
        break missingId;
      }

      id = R.id.timeOneTrip;
      TextView timeOneTrip = ViewBindings.findChildViewById(rootView, id);
      if (timeOneTrip == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemChainLine, so getRoot() and itemChainLine
      // return the same instance.
      return new ItemChainLineBinding((ConstraintLayout) rootView, chainLineStartTime, cost,
          countMiles, countMilesOne, countRidesAndTime, itemChainLine, localTimeText, oneCost,
          rentTimeOne, timeOneTrip);
    }
    // For example, a missing timeOneTrip gives "Missing required view with ID:
    // com.lorlelio.driver3:id/timeOneTrip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
