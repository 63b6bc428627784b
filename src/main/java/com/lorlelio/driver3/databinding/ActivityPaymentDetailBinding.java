/*
 * Gives typed access to the activity_payment_detail layout under a CoordinatorLayout root: an
 * EditText, three TextViews counting the amount title, two Buttons, a LinearLayout, and included
 * toolbar and progress layouts. Callers either inflate the layout or pass an existing root to
 * bind. bind finds each required child in a fixed order and throws a NullPointerException naming
 * the first one absent. Included layouts are wrapped by their own bind methods so they appear as
 * nested bindings, and mainLayout is the root itself.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ActivityPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the view is held; this class does nothing to read or check the entered text.
   */
  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button detailButton;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityPaymentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText amountEt, @NonNull TextView amountTitle, @NonNull TextView descriptionTv,
      @NonNull Button detailButton, @NonNull CoordinatorLayout mainLayout,
      @NonNull LinearLayout mainView, @NonNull FrameProgressBinding progressBar,
      @NonNull Button sendButton, @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.amountTitle = amountTitle;
    this.descriptionTv = descriptionTv;
    this.detailButton = detailButton;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    // With a null parent and a true flag, this line throws NullPointerException before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups plus one root cast run in order. For example, if detail_button is missing, id
    // holds R.id.detail_button and neither the cast nor any later lookup runs.
    missingId: {
      id = R.id.amount_et;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.detail_button;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, after detail_button is checked; a root that is not a
      // CoordinatorLayout fails here with ClassCastException rather than the missing-id message.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs before send_button is looked up, so an exception from it surfaces
      // before the remaining checks.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The root is cast again for the private field, so rootView and mainLayout are one object.
      return new ActivityPaymentDetailBinding((CoordinatorLayout) rootView, amountEt, amountTitle,
          descriptionTv, detailButton, mainLayout, mainView, binding_progressBar, sendButton,
          binding_toolbar);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
