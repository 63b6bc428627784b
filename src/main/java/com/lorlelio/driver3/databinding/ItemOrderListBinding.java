/*
 * Inflates the item_order_list layout, or wraps one already inflated, and resolves its thirteen
 * named children into final fields in a single pass. The children include a group header, status
 * and VIP markers, chat indicators, time and address texts, and a container for destination rows.
 * Both inflate overloads end in bind. bind looks up each child in a fixed order, stops at the
 * first one not found, and only then calls the private constructor. Callers therefore receive
 * either an instance in which every field refers to a live view under the root, or an exception
 * naming the missing ID.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatCount;

  @NonNull
  public final FrameLayout chatMark;

  @NonNull
  public final View colorStatusView;

  @NonNull
  public final LinearLayout destinationAddressesGroup;

  @NonNull
  public final FrameLayout groupHeaderLayout;

  @NonNull
  public final TextView groupHeaderTv;

  @NonNull
  public final ImageView imagePeople;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView originAddressView;

  @NonNull
  public final TextView passengersCountView;

  @NonNull
  public final TextView textCancelled;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView vipView;

  /**
   * Reachable only from bind, so each argument has already passed its null check. Only the
   * references are kept; no view state is touched here.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatCount,
      @NonNull FrameLayout chatMark, @NonNull View colorStatusView,
      @NonNull LinearLayout destinationAddressesGroup, @NonNull FrameLayout groupHeaderLayout,
      @NonNull TextView groupHeaderTv, @NonNull ImageView imagePeople,
      @NonNull RelativeLayout itemLayout, @NonNull TextView originAddressView,
      @NonNull TextView passengersCountView, @NonNull TextView textCancelled,
      @NonNull TextView timeView, @NonNull ImageView vipView) {
    this.rootView = rootView;
    this.chatCount = chatCount;
    this.chatMark = chatMark;
    this.colorStatusView = colorStatusView;
    this.destinationAddressesGroup = destinationAddressesGroup;
    this.groupHeaderLayout = groupHeaderLayout;
    this.groupHeaderTv = groupHeaderTv;
    this.imagePeople = imagePeople;
    this.itemLayout = itemLayout;
    this.originAddressView = originAddressView;
    this.passengersCountView = passengersCountView;
    this.textCancelled = textCancelled;
    this.timeView = timeView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; attaching is a separate step, so requesting
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The thirteen lookups run in this order: chat_count through vip_view. Whichever is first to
      // return null determines the reported ID. For example, if only textCancelled is absent, ten
      // checks pass, the eleventh breaks out, and the message names textCancelled, even if later
      // views are fine.
      id = R.id.chat_count;
      // findChildViewById searches the views beneath rootView. The result is assigned to the
      // declared type, so a view of another class under this ID throws a ClassCastException
      // instead of taking the missing-ID path.
      ImageView chatCount = ViewBindings.findChildViewById(rootView, id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.chat_mark;
      FrameLayout chatMark = ViewBindings.findChildViewById(rootView, id);
      if (chatMark == null) {
        break missingId;
      }

      id = R.id.color_status_view;
      // colorStatusView is declared as a plain View, so any view class with this ID satisfies the
      // check.
      View colorStatusView = ViewBindings.findChildViewById(rootView, id);
      if (colorStatusView == null) {
        break missingId;
      }

      id = R.id.destination_addresses_group;
      // destinationAddressesGroup must be a LinearLayout; children added to it at run time are not
      // part of this lookup.
      LinearLayout destinationAddressesGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressesGroup == null) {
        break missingId;
      }

      id = R.id.group_header_layout;
      FrameLayout groupHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_header_tv;
      TextView groupHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderTv == null) {
        break missingId;
      }

      id = R.id.imagePeople;
      ImageView imagePeople = ViewBindings.findChildViewById(rootView, id);
      if (imagePeople == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // itemLayout is a RelativeLayout nested inside the LinearLayout root. The two are separate
      // references, and either can be used depending on which level a change targets.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.origin_address_view;
      TextView originAddressView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressView == null) {
        break missingId;
      }

      id = R.id.passengers_count_view;
      TextView passengersCountView = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountView == null) {
        break missingId;
      }

      id = R.id.textCancelled;
      TextView textCancelled = ViewBindings.findChildViewById(rootView, id);
      if (textCancelled == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // Reached only after all thirteen checks have succeeded. The cast requires the inflated root
      // to be a LinearLayout.
      return new ItemOrderListBinding((LinearLayout) rootView, chatCount, chatMark, colorStatusView,
          destinationAddressesGroup, groupHeaderLayout, groupHeaderTv, imagePeople, itemLayout,
          originAddressView, passengersCountView, textCancelled, timeView, vipView);
    }
    // id is the last value assigned before the break, which is always the ID of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
