/*
 * Wraps the views of the activity_meeting_point layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either inflates the layout with one of the inflate
 * overloads, which then hand the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws;
 * otherwise it builds one immutable instance holding every view. The instance keeps no other
 * state, and getRoot returns the same root that bind received.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.LollipopFixedWebView;

/**
 * Every field is fixed at construction and non-null, because bind reaches the constructor only
 * after all lookups have succeeded.
 */
public final class ActivityMeetingPointBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind takes it by casting the root rather than searching, so it can
   * never fail the missing-id check.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressBar meetingLoading;

  @NonNull
  public final Toolbar meetingToolbar;

  @NonNull
  public final LollipopFixedWebView meetingWebView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button registrationSuccessfullyButton;

  @NonNull
  public final FrameLayout successfulLayout;

  @NonNull
  public final TextView successfulText;

  @NonNull
  public final TextView title;

  private ActivityMeetingPointBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout errorLayout, @NonNull ImageView image,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout mainView,
      @NonNull ProgressBar meetingLoading, @NonNull Toolbar meetingToolbar,
      @NonNull LollipopFixedWebView meetingWebView, @NonNull Button refreshButton,
      @NonNull Button registrationSuccessfullyButton, @NonNull FrameLayout successfulLayout,
      @NonNull TextView successfulText, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorLayout = errorLayout;
    this.image = image;
    this.mainContent = mainContent;
    this.mainView = mainView;
    this.meetingLoading = meetingLoading;
    this.meetingToolbar = meetingToolbar;
    this.meetingWebView = meetingWebView;
    this.refreshButton = refreshButton;
    this.registrationSuccessfullyButton = registrationSuccessfullyButton;
    this.successfulLayout = successfulLayout;
    this.successfulText = successfulText;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMeetingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it for layout params
    // while this method controls attachment; with true, the inflater would return the parent
    // instead of the new root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_meeting_point, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child view still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the return at the end is reached only when every lookup succeeds. For example, if
    // error_layout is absent, id holds R.id.error_layout and the appbar found a step earlier is
    // discarded.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants but not the root itself, and yields null
      // when nothing in the tree carries the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // mainContent is the root itself, so it is cast rather than looked up; a root of any other
      // type throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.meeting_loading;
      ProgressBar meetingLoading = ViewBindings.findChildViewById(rootView, id);
      if (meetingLoading == null) {
        break missingId;
      }

      id = R.id.meeting_toolbar;
      Toolbar meetingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (meetingToolbar == null) {
        break missingId;
      }

      id = R.id.meeting_web_view;
      LollipopFixedWebView meetingWebView = ViewBindings.findChildViewById(rootView, id);
      if (meetingWebView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.registrationSuccessfullyButton;
      Button registrationSuccessfullyButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationSuccessfullyButton == null) {
        break missingId;
      }

      id = R.id.successfulLayout;
      FrameLayout successfulLayout = ViewBindings.findChildViewById(rootView, id);
      if (successfulLayout == null) {
        break missingId;
      }

      id = R.id.successfulText;
      TextView successfulText = ViewBindings.findChildViewById(rootView, id);
      if (successfulText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and mainContent refer
      // to one object.
      return new ActivityMeetingPointBinding((CoordinatorLayout) rootView, appbar, errorLayout,
          image, mainContent, mainView, meetingLoading, meetingToolbar, meetingWebView,
          refreshButton, registrationSuccessfullyButton, successfulLayout, successfulText, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view in layout terms rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in this exception rather than in a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
