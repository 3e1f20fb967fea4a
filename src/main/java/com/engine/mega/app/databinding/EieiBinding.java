/*
 * Wraps the eiei layout, whose root is a ConstraintLayout, exposing only that root. inflate builds
 * the tree, optionally attaches it, and bind performs a null check and a cast.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.engine.mega.app.R;

public final class EieiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EieiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EieiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EieiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned. Attaching by hand below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.eiei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EieiBinding bind(@NonNull View rootView) {
    // The only validation, since there are no child ids to resolve. A non-ConstraintLayout root
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EieiBinding((ConstraintLayout) rootView);
  }
}
