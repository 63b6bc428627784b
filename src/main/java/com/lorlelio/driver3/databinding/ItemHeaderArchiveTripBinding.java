/*
 * Binds the archive-trip header layout: a ConstraintLayout root, also exposed as moneyContainer,
 * holding an image and two text views found by id. inflate builds
 * R.layout.item_header_archive_trip, optionally attaches it, and hands it to bind. bind checks
 * coinWallet, countMoney and countTrips in that order and throws a NullPointerException naming the
 * first one absent. Otherwise it returns a binding with all fields set.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemHeaderArchiveTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinWallet;

  @NonNull
  public final TextView countMoney;

  @NonNull
  public final TextView countTrips;

  /**
   * Refers to the root itself. bind never searches for it, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout moneyContainer;

  private ItemHeaderArchiveTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinWallet, @NonNull TextView countMoney, @NonNull TextView countTrips,
      @NonNull ConstraintLayout moneyContainer) {
    this.rootView = rootView;
    this.coinWallet = coinWallet;
    this.countMoney = countMoney;
    this.countTrips = countTrips;
    this.moneyContainer = moneyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderArchiveTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderArchiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout parameters fit parent. The addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_header_archive_trip, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderArchiveTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coinWallet;
      ImageView coinWallet = ViewBindings.findChildViewById(rootView, id);
      if (coinWallet == null) {
        break missingId;
      }

      // If both countMoney and countTrips are missing, the break here leaves id at
      // R.id.countMoney, so only that name appears in the message.
      id = R.id.countMoney;
      TextView countMoney = ViewBindings.findChildViewById(rootView, id);
      if (countMoney == null) {
        break missingId;
      }

      id = R.id.countTrips;
      TextView countTrips = ViewBindings.findChildViewById(rootView, id);
      if (countTrips == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      ConstraintLayout moneyContainer = (ConstraintLayout) rootView;

      return new ItemHeaderArchiveTripBinding((ConstraintLayout) rootView, coinWallet, countMoney,
          countTrips, moneyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
