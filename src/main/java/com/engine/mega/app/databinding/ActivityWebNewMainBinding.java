/*
 * Binds the activity_web_new_main layout, rooted in a FrameLayout, to twelve fields: buttons, text
 * views, two linear layouts, a WebView and a nested ViewErrorBinding. inflate builds the tree
 * detached, adds it to a parent when asked, then calls bind. bind resolves eleven ids in order,
 * wrapping the error_view container in its own binding as soon as it is found. Any missing id
 * aborts the whole binding with a NullPointerException that names it, so a returned instance
 * always has every field set.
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

public final class ActivityWebNewMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonHead;

  @NonNull
  public final Button buttonHead3;

  @NonNull
  public final Button buttonHead4;

  /**
   * Holds a nested binding rather than a view. Inner views of error_view are reached through this
   * object, and its own root through errorView.getRoot(), assuming ViewErrorBinding follows the
   * same getRoot contract.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  @NonNull
  public final LinearLayout layoutEx;

  @NonNull
  public final LinearLayout layoutExternal;

  @NonNull
  public final TextView textViewHead1;

  @NonNull
  public final TextView textViewHead2;

  @NonNull
  public final TextView textViewHead3;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final WebView webView;

  private ActivityWebNewMainBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonHead, @NonNull Button buttonHead3, @NonNull Button buttonHead4,
      @NonNull ViewErrorBinding errorView, @NonNull LinearLayout layoutEx,
      @NonNull LinearLayout layoutExternal, @NonNull TextView textViewHead1,
      @NonNull TextView textViewHead2, @NonNull TextView textViewHead3,
      @NonNull TextView textViewLink, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonHead = buttonHead;
    this.buttonHead3 = buttonHead3;
    this.buttonHead4 = buttonHead4;
    this.errorView = errorView;
    this.layoutEx = layoutEx;
    this.layoutExternal = layoutExternal;
    this.textViewHead1 = textViewHead1;
    this.textViewHead2 = textViewHead2;
    this.textViewHead3 = textViewHead3;
    this.textViewLink = textViewLink;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned. Attaching
    // happens by hand next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebNewMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom. A null result breaks out with id naming that view, for example
    // R.id.buttonHead3 when both button_back and buttonHead are present but buttonHead3 is not.
    missingId: {
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonHead;
      Button buttonHead = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead == null) {
        break missingId;
      }

      id = R.id.buttonHead3;
      Button buttonHead3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead3 == null) {
        break missingId;
      }

      id = R.id.buttonHead4;
      Button buttonHead4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead4 == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View because the field stores the ViewErrorBinding built from it, not
      // the view itself.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built right away, before layoutEx and the later ids are searched, so anything
      // ViewErrorBinding.bind throws surfaces ahead of a missing later view.
      ViewErrorBinding binding_errorView = ViewErrorBinding.bind(errorView);

      id = R.id.layoutEx;
      LinearLayout layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.layoutExternal;
      LinearLayout layoutExternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutExternal == null) {
        break missingId;
      }

      id = R.id.textViewHead1;
      TextView textViewHead1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead1 == null) {
        break missingId;
      }

      id = R.id.textViewHead2;
      TextView textViewHead2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead2 == null) {
        break missingId;
      }

      id = R.id.textViewHead3;
      TextView textViewHead3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead3 == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      // The layout id is web_view while the field is webView. Renaming the id in the layout means
      // changing this R reference, or the build fails.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after all
      // eleven lookups and the nested bind have already run.
      return new ActivityWebNewMainBinding((FrameLayout) rootView, buttonBack, buttonHead,
          buttonHead3, buttonHead4, binding_errorView, layoutEx, layoutExternal, textViewHead1,
          textViewHead2, textViewHead3, textViewLink, webView);
    }
    // Reached only through a break, when id holds the first unresolved view. Its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
