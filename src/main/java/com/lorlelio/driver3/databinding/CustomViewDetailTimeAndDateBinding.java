/*
 * Binds three TextViews from custom_view_detail_time_and_date, whose root is a RelativeLayout.
 * Inflating through either overload runs the same bind step used for views that already exist.
 * Each TextView is found among the root's children by ID, and the first missing one aborts with a
 * NullPointerException carrying its resource name.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CustomViewDetailTimeAndDateBinding implements ViewBinding {
  /**
   * getRoot returns this same RelativeLayout; it is not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailTvClockTime;

  @NonNull
  public final TextView detailTvDate;

  @NonNull
  public final TextView detailTvTime;

  private CustomViewDetailTimeAndDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailTvClockTime, @NonNull TextView detailTvDate,
      @NonNull TextView detailTvTime) {
    this.rootView = rootView;
    this.detailTvClockTime = detailTvClockTime;
    this.detailTvDate = detailTvDate;
    this.detailTvTime = detailTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewDetailTimeAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewDetailTimeAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_detail_time_and_date, parent, false);
    // The root is added to the parent before bind runs, so if bind then throws, the root stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewDetailTimeAndDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Example: if detail_tv_clock_time exists but detail_tv_date does not, the break fires with id
    // equal to R.id.detail_tv_date and detail_tv_time is never searched.
    missingId: {
      id = R.id.detail_tv_clock_time;
      TextView detailTvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTvClockTime == null) {
        break missingId;
      }

      id = R.id.detail_tv_date;
      TextView detailTvDate = ViewBindings.findChildViewById(rootView, id);
      if (detailTvDate == null) {
        break missingId;
      }

      id = R.id.detail_tv_time;
      TextView detailTvTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTvTime == null) {
        break missingId;
      }

      // All three text views are non-null here; the cast requires the root to be a RelativeLayout.
      return new CustomViewDetailTimeAndDateBinding((RelativeLayout) rootView, detailTvClockTime,
          detailTvDate, detailTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
