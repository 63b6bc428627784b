/*
 * Gives typed access to the views of the self-assignment layout. The inflate overloads build the
 * tree and hand its root to bind. bind looks up seven required children by id in a fixed order,
 * wraps the empty-list child in its own nested binding, and either builds the holder or throws
 * with the name of the first missing id.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class FragmentSelfAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for an included layout; callers reach its views through it, and its
   * root through getRoot.
   */
  @NonNull
  public final SelfAssignmentEmptyListBinding emptyListView;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final TextView nextRidesButton;

  /**
   * progress and progressBar are two separate ProgressBar views with different ids; both are
   * required.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final RecyclerView selfAssignmentRecycler;

  private FragmentSelfAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelfAssignmentEmptyListBinding emptyListView,
      @NonNull ConstraintLayout layoutButtons, @NonNull TextView nextRidesButton,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull TextView progressCount, @NonNull RecyclerView selfAssignmentRecycler) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.layoutButtons = layoutButtons;
    this.nextRidesButton = nextRidesButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressCount = progressCount;
    this.selfAssignmentRecycler = selfAssignmentRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of the
    // parent, which bind needs; the view is added to the parent on the next line only when asked.
    View root = inflater.inflate(R.layout.fragment_self_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfAssignmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.emptyListView;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so anything it throws comes out
      // before the later ids are checked.
      SelfAssignmentEmptyListBinding binding_emptyListView = SelfAssignmentEmptyListBinding.bind(emptyListView);

      id = R.id.layoutButtons;
      // The typed assignment casts the found view, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.nextRidesButton;
      TextView nextRidesButton = ViewBindings.findChildViewById(rootView, id);
      if (nextRidesButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCount;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.selfAssignmentRecycler;
      RecyclerView selfAssignmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selfAssignmentRecycler == null) {
        break missingId;
      }

      // A root that holds every child but is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentSelfAssignmentBinding((ConstraintLayout) rootView, binding_emptyListView,
          layoutButtons, nextRidesButton, progress, progressBar, progressCount,
          selfAssignmentRecycler);
    }
    // Example: if the first five views are found but progressCount is absent, id still holds
    // R.id.progressCount, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
