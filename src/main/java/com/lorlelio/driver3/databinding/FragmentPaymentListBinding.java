/*
 * Gives typed access to the views of the payment list layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind takes the root itself as the main layout, then looks
 * up six required children by id. It returns a holder only when all six are present, and otherwise
 * throws an exception naming the first missing id. The progress slot holds a nested binding rather
 * than a plain view, and every field is final once the private constructor has run.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class FragmentPaymentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root: bind fills it by casting the root view, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * This holds a nested binding for an included layout, not a view; its getRoot returns that
   * included FrameLayout.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalAllTv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalPaidTv;

  @NonNull
  public final TextView totalPendingTv;

  private FragmentPaymentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull FrameProgressBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalAllTv,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalPaidTv,
      @NonNull TextView totalPendingTv) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.totalAllTv = totalAllTv;
    this.totalLayout = totalLayout;
    this.totalPaidTv = totalPaidTv;
    this.totalPendingTv = totalPendingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new layout root rather than the parent;
    // the parent, if given, only supplies layout parameters, and the next lines add the view when
    // asked.
    View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException before any child
      // is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // FrameProgressBinding.bind casts the found view to FrameLayout, so the view with this id
      // must be one.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_all_tv;
      TextView totalAllTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAllTv == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_paid_tv;
      TextView totalPaidTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidTv == null) {
        break missingId;
      }

      id = R.id.total_pending_tv;
      TextView totalPendingTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPendingTv == null) {
        break missingId;
      }

      return new FragmentPaymentListBinding((RelativeLayout) rootView, mainLayout,
          binding_progressBar, recyclerView, totalAllTv, totalLayout, totalPaidTv, totalPendingTv);
    }
    // Example: if the progress frame and RecyclerView are found but total_all_tv is not, id still
    // holds R.id.total_all_tv here, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
