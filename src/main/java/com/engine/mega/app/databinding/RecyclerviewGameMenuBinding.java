/*
 * Binds the recyclerview_game_menu layout to typed fields. Either inflate method builds the view
 * tree and passes it to bind, which looks up the name text and the image by id and treats the root
 * itself as the constraint layout. If either lookup fails, bind throws a NullPointerException
 * naming the missing resource, so a caller gets either a complete binding or none.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;

public final class RecyclerviewGameMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView imageGameMenu;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  private RecyclerviewGameMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameName, @NonNull ImageView imageGameMenu,
      @NonNull ConstraintLayout recyclerLayout) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.imageGameMenu = imageGameMenu;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching is done
    // explicitly below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewGameMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which the error message then resolves to a resource name.
    missingId: {
      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.imageGameMenu;
      ImageView imageGameMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageGameMenu == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root view that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout recyclerLayout = (ConstraintLayout) rootView;

      return new RecyclerviewGameMenuBinding((ConstraintLayout) rootView, gameName, imageGameMenu,
          recyclerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
