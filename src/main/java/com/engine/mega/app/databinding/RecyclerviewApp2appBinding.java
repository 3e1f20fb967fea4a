/*
 * Binds recyclerview_app2app, a CardView-rooted layout holding one ImageView. inflate builds the
 * tree, adds it to a parent only on request, and passes the root to bind. bind finds the image by
 * id and throws NullPointerException naming the id if it is absent.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;

public final class RecyclerviewApp2appBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child exposed, and guaranteed non-null once bind returns.
   */
  @NonNull
  public final ImageView imageApp2app;

  private RecyclerviewApp2appBinding(@NonNull CardView rootView, @NonNull ImageView imageApp2app) {
    this.rootView = rootView;
    this.imageApp2app = imageApp2app;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the root gets layout parameters from that parent but
    // is not added to it. Adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_app2app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewApp2appBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup, the break can only carry R.id.imageApp2app to the error path.
    missingId: {
      id = R.id.imageApp2app;
      ImageView imageApp2app = ViewBindings.findChildViewById(rootView, id);
      if (imageApp2app == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; any other type throws ClassCastException.
      return new RecyclerviewApp2appBinding((CardView) rootView, imageApp2app);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
