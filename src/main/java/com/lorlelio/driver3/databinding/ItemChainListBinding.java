/*
 * Binds the chain-list item layout, rooted at a NewAddressView, to fifteen final child references
 * covering text, image, layout and line views. Views come from inflate, which builds
 * R.layout.item_chain_list, or from bind on an existing tree. bind resolves the fifteen ids one
 * after another and throws a NullPointerException naming the first id that finds no view. A
 * returned binding therefore has every field non-null.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.NewAddressView;

public final class ItemChainListBinding implements ViewBinding {
  /**
   * Root of the tree as a NewAddressView. The same class roots the chain-address layout, but each
   * binding looks up its own set of ids.
   */
  @NonNull
  private final NewAddressView rootView;

  @NonNull
  public final TextView amountPassenger;

  @NonNull
  public final LinearLayout babySeadLayout;

  @NonNull
  public final TextView babySeadMax;

  @NonNull
  public final TextView babySeadText;

  /**
   * Held only as a LinearLayout reference. None of its children are bound here, so code that fills
   * it must add or find those views itself.
   */
  @NonNull
  public final LinearLayout chainAddress;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final ImageView imageBaby;

  @NonNull
  public final ImageView imagePassenger;

  /**
   * Only the top line view is bound in this layout. The chain-address layout binds top and bottom
   * lines plus their dotted variants.
   */
  @NonNull
  public final View lineViewTop;

  @NonNull
  public final ImageView meetingSign;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView toolRoad;

  @NonNull
  public final ImageView vip;

  /**
   * Private. The fifteen child arguments are supplied only by bind, after each has passed its null
   * check.
   */
  private ItemChainListBinding(@NonNull NewAddressView rootView,
      @NonNull TextView amountPassenger, @NonNull LinearLayout babySeadLayout,
      @NonNull TextView babySeadMax, @NonNull TextView babySeadText,
      @NonNull LinearLayout chainAddress, @NonNull TextView className, @NonNull TextView distance,
      @NonNull LinearLayout distanceLayout, @NonNull ImageView imageBaby,
      @NonNull ImageView imagePassenger, @NonNull View lineViewTop, @NonNull ImageView meetingSign,
      @NonNull TextView startTime, @NonNull ImageView toolRoad, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.amountPassenger = amountPassenger;
    this.babySeadLayout = babySeadLayout;
    this.babySeadMax = babySeadMax;
    this.babySeadText = babySeadText;
    this.chainAddress = chainAddress;
    this.className = className;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.imageBaby = imageBaby;
    this.imagePassenger = imagePassenger;
    this.lineViewTop = lineViewTop;
    this.meetingSign = meetingSign;
    this.startTime = startTime;
    this.toolRoad = toolRoad;
    this.vip = vip;
  }

  @Override
  @NonNull
  public NewAddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to the explicit addView, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_chain_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The fifteen lookups run in field order, and id is updated before each, so a break reports
      // the first absent view. With vip and className both missing, the message names className.
      id = R.id.amountPassenger;
      TextView amountPassenger = ViewBindings.findChildViewById(rootView, id);
      if (amountPassenger == null) {
        break missingId;
      }

      id = R.id.babySeadLayout;
      LinearLayout babySeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (babySeadLayout == null) {
        break missingId;
      }

      id = R.id.babySeadMax;
      TextView babySeadMax = ViewBindings.findChildViewById(rootView, id);
      if (babySeadMax == null) {
        break missingId;
      }

      id = R.id.babySeadText;
      TextView babySeadText = ViewBindings.findChildViewById(rootView, id);
      if (babySeadText == null) {
        break missingId;
      }

      id = R.id.chainAddress;
      LinearLayout chainAddress = ViewBindings.findChildViewById(rootView, id);
      if (chainAddress == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.imageBaby;
      ImageView imageBaby = ViewBindings.findChildViewById(rootView, id);
      if (imageBaby == null) {
        break missingId;
      }

      id = R.id.imagePassenger;
      ImageView imagePassenger = ViewBindings.findChildViewById(rootView, id);
      if (imagePassenger == null) {
        break missingId;
      }

      id = R.id.lineViewTop;
      View lineViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTop == null) {
        break missingId;
      }

      id = R.id.meetingSign;
      ImageView meetingSign = ViewBindings.findChildViewById(rootView, id);
      if (meetingSign == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolRoad;
      ImageView toolRoad = ViewBindings.findChildViewById(rootView, id);
      if (toolRoad == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast of the root to NewAddressView
      // happens here, after the lookups.
      return new ItemChainListBinding((NewAddressView) rootView, amountPassenger, babySeadLayout,
          babySeadMax, babySeadText, chainAddress, className, distance, distanceLayout, imageBaby,
          imagePassenger, lineViewTop, meetingSign, startTime, toolRoad, vip);
    }
    // The numeric id is turned into its resource name, such as "com.lorlelio.driver3:id/vip", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
