/*
 * Inflates or wraps the baby-seat item layout and keeps final, typed references to its root
 * LinearLayout and to nine child views. The inflate overloads build the view tree and pass it to
 * bind. bind looks up every child by id in a fixed order and builds the object only when all of
 * them are present. If one is absent, bind throws a NullPointerException naming the first id it
 * could not find, so a returned binding has no null field.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemBabySeatBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to LinearLayout only after all nine lookups
   * succeed, so a root of another type fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final RelativeLayout babyLayout;

  @NonNull
  public final TextView babySeadTitle;

  @NonNull
  public final TextView booster;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView infantSeat;

  @NonNull
  public final LinearLayout passengerHistoryList;

  @NonNull
  public final TextView seat;

  /**
   * Private, so instances only come from bind, which has already checked each child argument for
   * null.
   */
  private ItemBabySeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressIcon,
      @NonNull TextView amountTitle, @NonNull RelativeLayout babyLayout,
      @NonNull TextView babySeadTitle, @NonNull TextView booster,
      @NonNull FrameLayout imageContainer, @NonNull TextView infantSeat,
      @NonNull LinearLayout passengerHistoryList, @NonNull TextView seat) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.amountTitle = amountTitle;
    this.babyLayout = babyLayout;
    this.babySeadTitle = babySeadTitle;
    this.booster = booster;
    this.imageContainer = imageContainer;
    this.infantSeat = infantSeat;
    this.passengerHistoryList = passengerHistoryList;
    this.seat = seat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabySeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false, so the returned view is the layout's own root and not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_baby_seat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBabySeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and id is reassigned before each one. If booster and seat are
      // both missing, the exception names booster.
      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.babyLayout;
      RelativeLayout babyLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.babySeadTitle;
      TextView babySeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (babySeadTitle == null) {
        break missingId;
      }

      id = R.id.booster;
      TextView booster = ViewBindings.findChildViewById(rootView, id);
      if (booster == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.infantSeat;
      TextView infantSeat = ViewBindings.findChildViewById(rootView, id);
      if (infantSeat == null) {
        break missingId;
      }

      id = R.id.passengerHistoryList;
      LinearLayout passengerHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (passengerHistoryList == null) {
        break missingId;
      }

      id = R.id.seat;
      TextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ItemBabySeatBinding((LinearLayout) rootView, addressIcon, amountTitle, babyLayout,
          babySeadTitle, booster, imageContainer, infantSeat, passengerHistoryList, seat);
    }
    // getResourceName turns the numeric id into its full name, for example
    // "com.lorlelio.driver3:id/seat", giving "Missing required view with ID:
    // com.lorlelio.driver3:id/seat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
