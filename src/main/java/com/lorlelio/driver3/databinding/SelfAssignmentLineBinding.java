/*
 * Binds the self_assignment_line layout: inflate builds it, and bind finds seven required children
 * by ID, keeps them in final fields and returns the holder. SelfAssignmentItemBinding.bind also
 * calls bind here on the view found under itemChainLine, so this class serves both alone and as a
 * nested section. A missing child throws a NullPointerException naming the first absent ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class SelfAssignmentLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final ProgressBar acceptProgressBar;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView chainLineStartTime;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView rentTimeOne;

  @NonNull
  public final TextView timeOneTrip;

  private SelfAssignmentLineBinding(@NonNull ConstraintLayout rootView, @NonNull Button accept,
      @NonNull ProgressBar acceptProgressBar, @NonNull TextView acceptText,
      @NonNull TextView chainLineStartTime, @NonNull TextView cost, @NonNull TextView rentTimeOne,
      @NonNull TextView timeOneTrip) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptProgressBar = acceptProgressBar;
    this.acceptText = acceptText;
    this.chainLineStartTime = chainLineStartTime;
    this.cost = cost;
    this.rentTimeOne = rentTimeOne;
    this.timeOneTrip = timeOneTrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfAssignmentLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfAssignmentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, for the parent's layout params; when
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.self_assignment_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * In nested use, rootView is the itemChainLine view found by the outer binding, so that view too
   * must be a ConstraintLayout for the final cast to pass.
   */
  @NonNull
  public static SelfAssignmentLineBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.accept;
      // The lookup's generic return is checked on assignment, so a non-Button view with this ID
      // throws ClassCastException here.
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptProgressBar;
      ProgressBar acceptProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (acceptProgressBar == null) {
        break missingId;
      }

      id = R.id.acceptText;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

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

      return new SelfAssignmentLineBinding((ConstraintLayout) rootView, accept, acceptProgressBar,
          acceptText, chainLineStartTime, cost, rentTimeOne, timeOneTrip);
    }
    // Example: if accept through chainLineStartTime exist but cost does not, the break leaves id
    // at R.id.cost and the message ends with com.lorlelio.driver3:id/cost; rentTimeOne and
    // timeOneTrip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
