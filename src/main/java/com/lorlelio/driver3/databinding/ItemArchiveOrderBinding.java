/*
 * Gives typed access to the views of one archive order item: a status color strip, a group header,
 * addresses, time, payment value and a pay button. inflate builds the tree and passes its root to
 * bind. bind looks up thirteen required children by id in a fixed order. It returns the holder
 * when all thirteen are found and throws as soon as one is missing, naming that id.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemArchiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View colorStatusView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout destinationAddressesGroup;

  @NonNull
  public final ConstraintLayout groupHeaderLayout;

  @NonNull
  public final TextView groupHeaderTv;

  /**
   * A Guideline is a ConstraintLayout helper view; it is required like the others, so the layout
   * must declare one with this id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconPayDone;

  @NonNull
  public final TextView originAddressView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView textCancelled;

  @NonNull
  public final TextView textPaymentValue;

  @NonNull
  public final TextView timeView;

  /**
   * This is also typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View underLine;

  /**
   * The constructor is private, so instances come only from bind, which passes all thirteen views
   * non-null.
   */
  private ItemArchiveOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View colorStatusView,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout destinationAddressesGroup,
      @NonNull ConstraintLayout groupHeaderLayout, @NonNull TextView groupHeaderTv,
      @NonNull Guideline guideline, @NonNull ImageView iconPayDone,
      @NonNull TextView originAddressView, @NonNull Button payButton,
      @NonNull TextView textCancelled, @NonNull TextView textPaymentValue,
      @NonNull TextView timeView, @NonNull View underLine) {
    this.rootView = rootView;
    this.colorStatusView = colorStatusView;
    this.contentContainer = contentContainer;
    this.destinationAddressesGroup = destinationAddressesGroup;
    this.groupHeaderLayout = groupHeaderLayout;
    this.groupHeaderTv = groupHeaderTv;
    this.guideline = guideline;
    this.iconPayDone = iconPayDone;
    this.originAddressView = originAddressView;
    this.payButton = payButton;
    this.textCancelled = textCancelled;
    this.textPaymentValue = textPaymentValue;
    this.timeView = timeView;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root rather than the parent, which bind needs; the add
    // to the parent happens on the next line only when asked.
    View root = inflater.inflate(R.layout.item_archive_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The thirteen lookups run in this order and the first absent one stops the rest, so only
      // that id is reported.
      id = R.id.color_status_view;
      View colorStatusView = ViewBindings.findChildViewById(rootView, id);
      if (colorStatusView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.destination_addresses_group;
      // Each typed assignment casts the found view, so a view with the right id but the wrong
      // class throws ClassCastException rather than the missing-view error.
      LinearLayout destinationAddressesGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressesGroup == null) {
        break missingId;
      }

      id = R.id.group_header_layout;
      ConstraintLayout groupHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_header_tv;
      TextView groupHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconPayDone;
      ImageView iconPayDone = ViewBindings.findChildViewById(rootView, id);
      if (iconPayDone == null) {
        break missingId;
      }

      id = R.id.origin_address_view;
      TextView originAddressView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressView == null) {
        break missingId;
      }

      id = R.id.payButton;
      // Button assignment means a view with this id must be a Button or a subclass of it.
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.textCancelled;
      TextView textCancelled = ViewBindings.findChildViewById(rootView, id);
      if (textCancelled == null) {
        break missingId;
      }

      id = R.id.textPaymentValue;
      TextView textPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentValue == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // A root holding every child but not a ConstraintLayout fails here with ClassCastException.
      return new ItemArchiveOrderBinding((ConstraintLayout) rootView, colorStatusView,
          contentContainer, destinationAddressesGroup, groupHeaderLayout, groupHeaderTv, guideline,
          iconPayDone, originAddressView, payButton, textCancelled, textPaymentValue, timeView,
          underLine);
    }
    // Example: if the first eight views are found but payButton is absent, id still holds
    // R.id.payButton, textCancelled and the later ids are never looked up, and the message names
    // payButton by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
