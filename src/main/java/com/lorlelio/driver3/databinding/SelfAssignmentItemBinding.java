/*
 * Wraps the self_assignment_item layout in one object with a typed, non-null field for each
 * required child, so callers skip their own lookups. Either inflate overload builds the layout and
 * passes its root to bind, which can also be called on a view inflated elsewhere. bind finds each
 * child by ID, wraps the three included sections in their own binding classes, and hands
 * everything to the private constructor. The first absent child ends binding with a
 * NullPointerException that names its ID, so any returned object has every field set.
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

public final class SelfAssignmentItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same view, so callers
   * add the layout to a parent through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountPassengerItem;

  @NonNull
  public final TextView babySeadTextItem;

  @NonNull
  public final TextView classNameItem;

  @NonNull
  public final ImageView imageBabyItem;

  @NonNull
  public final ImageView imagePassengerItem;

  /**
   * Child bindings for included sections expose that section's own views, so itemChainLine.accept
   * reaches the button inside the chain line section.
   */
  @NonNull
  public final SelfAssignmentLineBinding itemChainLine;

  @NonNull
  public final ItemChainListBinding itemChainList;

  @NonNull
  public final SelfAssignmentDateBinding itemDate;

  @NonNull
  public final ImageView meetingSignItem;

  @NonNull
  public final ConstraintLayout selfAssignmentItem;

  @NonNull
  public final ImageView toolRoadItem;

  @NonNull
  public final ImageView vipItem;

  /**
   * Private, and called only from bind after every lookup has succeeded, which is why no field can
   * hold null.
   */
  private SelfAssignmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountPassengerItem, @NonNull TextView babySeadTextItem,
      @NonNull TextView classNameItem, @NonNull ImageView imageBabyItem,
      @NonNull ImageView imagePassengerItem, @NonNull SelfAssignmentLineBinding itemChainLine,
      @NonNull ItemChainListBinding itemChainList, @NonNull SelfAssignmentDateBinding itemDate,
      @NonNull ImageView meetingSignItem, @NonNull ConstraintLayout selfAssignmentItem,
      @NonNull ImageView toolRoadItem, @NonNull ImageView vipItem) {
    this.rootView = rootView;
    this.amountPassengerItem = amountPassengerItem;
    this.babySeadTextItem = babySeadTextItem;
    this.classNameItem = classNameItem;
    this.imageBabyItem = imageBabyItem;
    this.imagePassengerItem = imagePassengerItem;
    this.itemChainLine = itemChainLine;
    this.itemChainList = itemChainList;
    this.itemDate = itemDate;
    this.meetingSignItem = meetingSignItem;
    this.selfAssignmentItem = selfAssignmentItem;
    this.toolRoadItem = toolRoadItem;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAssignmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAssignmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout_ attributes become layout
    // params for that parent type. The add happens in the next step, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.self_assignment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that cast comes only after all lookups pass. Each
   * result goes into a typed local, so a view with the right ID but another class fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static SelfAssignmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.amountPassengerItem;
      TextView amountPassengerItem = ViewBindings.findChildViewById(rootView, id);
      if (amountPassengerItem == null) {
        break missingId;
      }

      id = R.id.babySeadTextItem;
      TextView babySeadTextItem = ViewBindings.findChildViewById(rootView, id);
      if (babySeadTextItem == null) {
        break missingId;
      }

      id = R.id.classNameItem;
      TextView classNameItem = ViewBindings.findChildViewById(rootView, id);
      if (classNameItem == null) {
        break missingId;
      }

      id = R.id.imageBabyItem;
      ImageView imageBabyItem = ViewBindings.findChildViewById(rootView, id);
      if (imageBabyItem == null) {
        break missingId;
      }

      id = R.id.imagePassengerItem;
      ImageView imagePassengerItem = ViewBindings.findChildViewById(rootView, id);
      if (imagePassengerItem == null) {
        break missingId;
      }

      id = R.id.itemChainLine;
      View itemChainLine = ViewBindings.findChildViewById(rootView, id);
      if (itemChainLine == null) {
        break missingId;
      }
      // The section is bound at once, before the later lookups. A child missing inside it is
      // therefore met in SelfAssignmentLineBinding.bind first, even if later top-level views here
      // are also absent.
      SelfAssignmentLineBinding binditemChainLine = SelfAssignmentLineBinding.bind(itemChainLine);

      id = R.id.itemChainList;
      View itemChainList = ViewBindings.findChildViewById(rootView, id);
      if (itemChainList == null) {
        break missingId;
      }
      ItemChainListBinding binditemChainList = ItemChainListBinding.bind(itemChainList);

      id = R.id.itemDate;
      View itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }
      SelfAssignmentDateBinding binditemDate = SelfAssignmentDateBinding.bind(itemDate);

      id = R.id.meetingSignItem;
      ImageView meetingSignItem = ViewBindings.findChildViewById(rootView, id);
      if (meetingSignItem == null) {
        break missingId;
      }

      id = R.id.selfAssignmentItem;
      ConstraintLayout selfAssignmentItem = ViewBindings.findChildViewById(rootView, id);
      if (selfAssignmentItem == null) {
        break missingId;
      }

      id = R.id.toolRoadItem;
      ImageView toolRoadItem = ViewBindings.findChildViewById(rootView, id);
      if (toolRoadItem == null) {
        break missingId;
      }

      id = R.id.vipItem;
      ImageView vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      return new SelfAssignmentItemBinding((ConstraintLayout) rootView, amountPassengerItem,
          babySeadTextItem, classNameItem, imageBabyItem, imagePassengerItem, binditemChainLine,
          binditemChainList, binditemDate, meetingSignItem, selfAssignmentItem, toolRoadItem,
          vipItem);
    }
    // Each step sets id before its lookup, so after a break id holds the failing ID.
    // getResourceName gives package:type/entry text; a missing classNameItem yields
    // com.lorlelio.driver3:id/classNameItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
