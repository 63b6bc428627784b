/*
 * Binds the activity_login layout's views to typed final fields: text labels, sign-in and
 * registration buttons, login and password inputs with their alert rows, a flag row, a progress
 * frame, a scroll view and a toolbar. Both inflate overloads inflate the layout and pass its root
 * to bind, the only code that calls the private constructor. bind looks up all 33 required views
 * in a fixed order and throws on the first one it cannot find, so every field of a built instance
 * is set. The root CoordinatorLayout is kept private and reached through getRoot.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haipq.android.flagkit.FlagImageView;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.FixedTextInputEditText;

/**
 * Every field is final and assigned once in the constructor, so an instance always refers to the
 * same view objects it was built with.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * No public field refers to this root, since every public field comes from a lookup that skips
   * the root itself. Callers get it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final FlagImageView flagViewIv;

  @NonNull
  public final TextView getPasswordButton;

  @NonNull
  public final LinearLayout layoutRegistration;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView loadTrips;

  /**
   * login1Plan through login5About are five separate RelativeLayouts, each found by its own ID.
   * bind requires all five, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout login1Plan;

  @NonNull
  public final RelativeLayout login2Notify;

  @NonNull
  public final RelativeLayout login3Map;

  @NonNull
  public final RelativeLayout login4Chat;

  @NonNull
  public final RelativeLayout login5About;

  @NonNull
  public final LinearLayout loginAlert;

  @NonNull
  public final TextView loginAlertDescription;

  /**
   * Typed as the app's own FixedTextInputEditText, while passwordEt below is a plain EditText.
   * Changing either view's class in the layout means changing its type here too.
   */
  @NonNull
  public final FixedTextInputEditText loginEt2;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final LinearLayout passwordAlert;

  @NonNull
  public final TextView passwordAlertDescription;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView passwordTimeTv;

  @NonNull
  public final TextView passwordTitle;

  /**
   * A bare FrameLayout, unlike the FrameProgressBinding fields in the other activity bindings, so
   * callers get no nested fields for it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final FrameLayout splashIv;

  @NonNull
  public final TextView supportPhoneTv;

  /**
   * An androidx Toolbar held directly. ActivityMainBinding instead wraps its toolbar ID in a
   * nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Many neighbouring parameters share a type, such as the TextViews and the RelativeLayouts, so
   * swapping two arguments in the call from bind would still compile but bind views to the wrong
   * fields. The call must follow this order exactly.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutVersion, @NonNull LinearLayout buttonLayout,
      @NonNull Button buttonRegistration, @NonNull TextView countryNameTv,
      @NonNull LinearLayout flagLayout, @NonNull FlagImageView flagViewIv,
      @NonNull TextView getPasswordButton, @NonNull LinearLayout layoutRegistration,
      @NonNull TextView linkTv, @NonNull TextView loadTrips, @NonNull RelativeLayout login1Plan,
      @NonNull RelativeLayout login2Notify, @NonNull RelativeLayout login3Map,
      @NonNull RelativeLayout login4Chat, @NonNull RelativeLayout login5About,
      @NonNull LinearLayout loginAlert, @NonNull TextView loginAlertDescription,
      @NonNull FixedTextInputEditText loginEt2, @NonNull TextView loginTitle,
      @NonNull RelativeLayout parentView, @NonNull LinearLayout passwordAlert,
      @NonNull TextView passwordAlertDescription, @NonNull EditText passwordEt,
      @NonNull TextView passwordTimeTv, @NonNull TextView passwordTitle,
      @NonNull FrameLayout progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull Button signInButton, @NonNull FrameLayout splashIv,
      @NonNull TextView supportPhoneTv, @NonNull Toolbar toolbar, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.buttonLayout = buttonLayout;
    this.buttonRegistration = buttonRegistration;
    this.countryNameTv = countryNameTv;
    this.flagLayout = flagLayout;
    this.flagViewIv = flagViewIv;
    this.getPasswordButton = getPasswordButton;
    this.layoutRegistration = layoutRegistration;
    this.linkTv = linkTv;
    this.loadTrips = loadTrips;
    this.login1Plan = login1Plan;
    this.login2Notify = login2Notify;
    this.login3Map = login3Map;
    this.login4Chat = login4Chat;
    this.login5About = login5About;
    this.loginAlert = loginAlert;
    this.loginAlertDescription = loginAlertDescription;
    this.loginEt2 = loginEt2;
    this.loginTitle = loginTitle;
    this.parentView = parentView;
    this.passwordAlert = passwordAlert;
    this.passwordAlertDescription = passwordAlertDescription;
    this.passwordEt = passwordEt;
    this.passwordTimeTv = passwordTimeTv;
    this.passwordTitle = passwordTitle;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.splashIv = splashIv;
    this.supportPhoneTv = supportPhoneTv;
    this.toolbar = toolbar;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, cast when the instance was built.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because with true LayoutInflater returns the parent instead of the
    // layout's root, and bind needs the root. The parent still supplies layout params when it is
    // given.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id lives outside the block, so after any break it still holds the ID whose lookup failed.
    missingId: {
      id = R.id.about_version;
      // findChildViewById searches beneath rootView but not rootView itself, and returns null when
      // nothing matches. A match of an unexpected class throws ClassCastException at this
      // assignment instead of reaching the message at the end.
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonRegistration;
      Button buttonRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistration == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_view_iv;
      // The view must be a FlagImageView from the flagkit library. A view of another class with
      // this ID fails the cast on assignment.
      FlagImageView flagViewIv = ViewBindings.findChildViewById(rootView, id);
      if (flagViewIv == null) {
        break missingId;
      }

      id = R.id.get_password_button;
      TextView getPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (getPasswordButton == null) {
        break missingId;
      }

      id = R.id.layoutRegistration;
      LinearLayout layoutRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegistration == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.load_trips;
      TextView loadTrips = ViewBindings.findChildViewById(rootView, id);
      if (loadTrips == null) {
        break missingId;
      }

      id = R.id.login_1_plan;
      RelativeLayout login1Plan = ViewBindings.findChildViewById(rootView, id);
      if (login1Plan == null) {
        break missingId;
      }

      id = R.id.login_2_notify;
      RelativeLayout login2Notify = ViewBindings.findChildViewById(rootView, id);
      if (login2Notify == null) {
        break missingId;
      }

      id = R.id.login_3_map;
      RelativeLayout login3Map = ViewBindings.findChildViewById(rootView, id);
      if (login3Map == null) {
        break missingId;
      }

      id = R.id.login_4_chat;
      RelativeLayout login4Chat = ViewBindings.findChildViewById(rootView, id);
      if (login4Chat == null) {
        break missingId;
      }

      id = R.id.login_5_about;
      RelativeLayout login5About = ViewBindings.findChildViewById(rootView, id);
      if (login5About == null) {
        break missingId;
      }

      id = R.id.login_alert;
      LinearLayout loginAlert = ViewBindings.findChildViewById(rootView, id);
      if (loginAlert == null) {
        break missingId;
      }

      id = R.id.login_alert_description;
      TextView loginAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginAlertDescription == null) {
        break missingId;
      }

      id = R.id.login_et2;
      FixedTextInputEditText loginEt2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEt2 == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.password_alert;
      LinearLayout passwordAlert = ViewBindings.findChildViewById(rootView, id);
      if (passwordAlert == null) {
        break missingId;
      }

      id = R.id.password_alert_description;
      TextView passwordAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordAlertDescription == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_time_tv;
      TextView passwordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTimeTv == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a FrameLayout, so whatever view carries progress_bar in this layout must be a
      // FrameLayout or a subclass.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      FrameLayout splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.support_phone_tv;
      TextView supportPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (supportPhoneTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. The root is cast to CoordinatorLayout here,
      // which throws ClassCastException if the layout's root is another class.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, aboutVersion, buttonLayout,
          buttonRegistration, countryNameTv, flagLayout, flagViewIv, getPasswordButton,
          layoutRegistration, linkTv, loadTrips, login1Plan, login2Notify, login3Map, login4Chat,
          login5About, loginAlert, loginAlertDescription, loginEt2, loginTitle, parentView,
          passwordAlert, passwordAlertDescription, passwordEt, passwordTimeTv, passwordTitle,
          progressBar, rootLayout, scrollView, signInButton, splashIv, supportPhoneTv, toolbar,
          welcomeTv);
    }
    // Example: if every view but welcome_tv is present, the first 32 lookups succeed, id is set to
    // R.id.welcome_tv, that lookup returns null, and the break lands here. getResourceName turns
    // the ID into its package:id/welcome_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; only the first
    // missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
