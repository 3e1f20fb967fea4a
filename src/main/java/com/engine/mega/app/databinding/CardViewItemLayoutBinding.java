/*
 * Binds card_view_item_layout, a LinearLayout-rooted item with an image, a FrameLayout, a
 * ConstraintLayout and a text tag. inflate builds the tree and passes the root to bind, which
 * finds the four children in order and throws, naming the id, if any is missing. A returned
 * instance has all four fields set.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;

public final class CardViewItemLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot; this is the view passed to bind, not a found child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final TextView textViewTag;

  private CardViewItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnImage,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout line1,
      @NonNull TextView textViewTag) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.frameLayout = frameLayout;
    this.line1 = line1;
    this.textViewTag = textViewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false gives the root layout parameters suited to
    // that parent without adding it. Attaching is done on the next line only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.card_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null result breaks out with id still naming that view. For example, if btn_image and
    // frame_layout resolve but line_1 does not, the exception names R.id.line_1 and textView_tag
    // is never searched.
    missingId: {
      id = R.id.btn_image;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line_1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textView_tag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout, after all four
      // lookups have passed.
      return new CardViewItemLayoutBinding((LinearLayout) rootView, btnImage, frameLayout, line1,
          textViewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
