/*
 * Binds the activity_web_main layout to eight typed fields under a ConstraintLayout root. inflate
 * creates the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves two buttons, two images, a nested ConstraintLayout, a SpinKitView, a TextView and a
 * WebView in a fixed order. It gives up at the first id it cannot find and throws with that id's
 * resource name. Only a fully resolved tree yields an instance, so every public field is non-null
 * once construction succeeds.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityWebMainBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is not looked up by id: it is the view passed to bind, returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBackToMain;

  @NonNull
  public final Button buttonToRegister;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout laytoutDemoTitle;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextView textViewNointernet;

  @NonNull
  public final WebView webviewer;

  private ActivityWebMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackToMain, @NonNull Button buttonToRegister,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout laytoutDemoTitle, @NonNull SpinKitView progressBar,
      @NonNull TextView textViewNointernet, @NonNull WebView webviewer) {
    this.rootView = rootView;
    this.buttonBackToMain = buttonBackToMain;
    this.buttonToRegister = buttonToRegister;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.laytoutDemoTitle = laytoutDemoTitle;
    this.progressBar = progressBar;
    this.textViewNointernet = textViewNointernet;
    this.webviewer = webviewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must put getRoot() into a hierarchy,
    // typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the root itself, and any attaching
    // happens on the next line. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The break leaves with id set to the first failed lookup. For example, if button_back_to_main
    // through laytout_demo_title resolve but progressBar does not, the message names
    // R.id.progressBar.
    missingId: {
      id = R.id.button_back_to_main;
      Button buttonBackToMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToMain == null) {
        break missingId;
      }

      id = R.id.button_to_register;
      Button buttonToRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonToRegister == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.laytout_demo_title;
      // Found among the root's descendants like the others, so this is a container inside the
      // layout rather than the root held in rootView.
      ConstraintLayout laytoutDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (laytoutDemoTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_nointernet;
      TextView textViewNointernet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNointernet == null) {
        break missingId;
      }

      id = R.id.webviewer;
      WebView webviewer = ViewBindings.findChildViewById(rootView, id);
      if (webviewer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ActivityWebMainBinding((ConstraintLayout) rootView, buttonBackToMain,
          buttonToRegister, imageView, imageView2, laytoutDemoTitle, progressBar, textViewNointernet,
          webviewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
