/*
 * Inflates the item_payment_list layout, or wraps one already inflated, and exposes eight child
 * views as fields. These include amount, description, time and title texts, a group header with
 * its label, a status view and an inner item layout. Every path goes through bind, which resolves
 * the children one at a time and constructs the object only after all of them are found. The first
 * missing child stops the process with an exception that names its resource ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ItemPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final View colorStatusView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final FrameLayout groupHeaderLayout;

  @NonNull
  public final TextView groupHeaderTv;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after each argument has passed its null check, so the non-null fields
   * hold for every instance.
   */
  private ItemPaymentListBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull View colorStatusView, @NonNull TextView descriptionTv,
      @NonNull FrameLayout groupHeaderLayout, @NonNull TextView groupHeaderTv,
      @NonNull RelativeLayout itemLayout, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.colorStatusView = colorStatusView;
    this.descriptionTv = descriptionTv;
    this.groupHeaderLayout = groupHeaderLayout;
    this.groupHeaderTv = groupHeaderTv;
    this.itemLayout = itemLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root. Attaching is done afterward only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order: amount_tv, color_status_view, description_tv,
      // group_header_layout, group_header_tv, item_layout, time_tv, title_tv. For example, with
      // only time_tv absent, six checks pass, the seventh breaks out, and the exception names
      // time_tv.
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.color_status_view;
      // Declared as a plain View, so any view class with this ID is accepted.
      View colorStatusView = ViewBindings.findChildViewById(rootView, id);
      if (colorStatusView == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.group_header_layout;
      // A view under this ID that is not a FrameLayout throws a ClassCastException on assignment
      // rather than reaching the missing-ID message.
      FrameLayout groupHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_header_tv;
      TextView groupHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. The root must be a LinearLayout for the
      // cast to succeed.
      return new ItemPaymentListBinding((LinearLayout) rootView, amountTv, colorStatusView,
          descriptionTv, groupHeaderLayout, groupHeaderTv, itemLayout, timeTv, titleTv);
    }
    // Converts the failing numeric ID into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
