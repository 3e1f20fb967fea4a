/*
 * Binds the activity_web_content layout to typed fields so callers skip repeated findViewById
 * calls. inflate builds the view tree without attaching it, adds it to a parent by hand if asked,
 * and passes the root to bind. bind searches for eight required child views in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. An instance exists
 * only when every lookup succeeds, and the FrameLayout root is stored twice, as rootView and as
 * webviewFrame.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

public final class ActivityWebContentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MeowBottomNavigation bottomNavigation;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonHead1;

  @NonNull
  public final Button buttonHead2;

  @NonNull
  public final LinearLayout layoutExternal;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final WebView webViewEx;

  @NonNull
  public final WebView webview;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final FrameLayout webviewFrame;

  private ActivityWebContentBinding(@NonNull FrameLayout rootView,
      @NonNull MeowBottomNavigation bottomNavigation, @NonNull Button buttonBack,
      @NonNull Button buttonHead1, @NonNull Button buttonHead2,
      @NonNull LinearLayout layoutExternal, @NonNull TextView textViewLink,
      @NonNull WebView webViewEx, @NonNull WebView webview, @NonNull FrameLayout webviewFrame) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonBack = buttonBack;
    this.buttonHead1 = buttonHead1;
    this.buttonHead2 = buttonHead2;
    this.layoutExternal = layoutExternal;
    this.textViewLink = textViewLink;
    this.webViewEx = webViewEx;
    this.webview = webview;
    this.webviewFrame = webviewFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent. A
    // non-null parent still supplies layout parameters. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next, and a break carries the current id to the
    // error path. For example, if bottomNavigation and button_back are found but buttonHead1 is
    // not, id still holds R.id.buttonHead1.
    missingId: {
      id = R.id.bottomNavigation;
      MeowBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonHead1;
      Button buttonHead1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead1 == null) {
        break missingId;
      }

      id = R.id.buttonHead2;
      Button buttonHead2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead2 == null) {
        break missingId;
      }

      id = R.id.layoutExternal;
      LinearLayout layoutExternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutExternal == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.webViewEx;
      WebView webViewEx = ViewBindings.findChildViewById(rootView, id);
      if (webViewEx == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException, and only
      // after all eight lookups have passed.
      FrameLayout webviewFrame = (FrameLayout) rootView;

      return new ActivityWebContentBinding((FrameLayout) rootView, bottomNavigation, buttonBack,
          buttonHead1, buttonHead2, layoutExternal, textViewLink, webViewEx, webview, webviewFrame);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
