/*
 * Binds the activity_new_detail layout, whose CoordinatorLayout root holds a title, a content
 * text, a LinearLayout and an included toolbar. bind finds the four children by id in a fixed
 * order and throws on the first one missing. The toolbar is found as a plain View and wrapped by
 * ToolbarGeneralBinding.bind, so callers reach its own views through a nested binding. The inflate
 * overloads only create the layout and optionally attach it before delegating to bind.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class ActivityNewDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView title;

  /**
   * A nested binding, not a view; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityNewDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout mainView, @NonNull TextView title,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.mainView = mainView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the root afterwards keeps the returned binding rooted
    // at the new layout rather than at parent.
    View root = inflater.inflate(R.layout.activity_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a bare View because only its presence is checked here; typing its contents is
      // left to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null; anything it
      // throws propagates straight out of this method, bypassing the missingId path.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      return new ActivityNewDetailBinding((CoordinatorLayout) rootView, contentText, mainView,
          title, binding_toolbar);
    }
    // Reached only by a break, with id holding the failed lookup; for example, R.id.title when
    // content_text and main_view were found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
