/*
 * Binds the activity_web_main_demo_play layout, declaring the same eight views and ids as
 * ActivityWebMainBinding under a ConstraintLayout root. inflate creates the tree detached, adds it
 * to a parent only on request, and passes the root to bind. bind walks the ids in a fixed order
 * and either returns a fully populated instance or throws NullPointerException naming the first
 * missing id. The two classes share id names but inflate different layouts, so a view renamed in
 * one layout affects only that layout's binding.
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

public final class ActivityWebMainDemoPlayBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. It is the view given to bind, not one found by id.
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

  private ActivityWebMainDemoPlayBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWebMainDemoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebMainDemoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is this layout's root.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_main_demo_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMainDemoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id
    // unchanged: if imageView2 is absent, id equals R.id.imageView2 and the later ids are never
    // searched.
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
      // Must be a ConstraintLayout inside the tree; findChildViewById does not return the root
      // even if the root carried this id.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, and only
      // after every lookup above has succeeded.
      return new ActivityWebMainDemoPlayBinding((ConstraintLayout) rootView, buttonBackToMain,
          buttonToRegister, imageView, imageView2, laytoutDemoTitle, progressBar, textViewNointernet,
          webviewer);
    }
    // Converts the failed id into its full resource name for the exception text. If the id is not
    // in the resources, getResourceName throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
