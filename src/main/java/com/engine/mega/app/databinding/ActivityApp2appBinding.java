/*
 * Gives typed access to the views of activity_app2app. inflate builds the layout and hands its
 * root to bind. bind looks up each required view by id in a fixed order, then either returns a
 * binding holding all of them or throws, naming the first id it could not find. Every view field
 * is final and set once in the private constructor, so a binding exists only when all seven child
 * views were found.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;

/**
 * Holds the views of activity_app2app: the background, logo, music button, the game tiles' list
 * and the register, login and contact buttons.
 */
public final class ActivityApp2appBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated root to FrameLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView app2appBG;

  @NonNull
  public final Button buttonToggleMusic;

  @NonNull
  public final Button contactUS;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerviewApp2App;

  @NonNull
  public final Button register;

  private ActivityApp2appBinding(@NonNull FrameLayout rootView, @NonNull ImageView app2appBG,
      @NonNull Button buttonToggleMusic, @NonNull Button contactUS, @NonNull Button login,
      @NonNull ImageView logo, @NonNull RecyclerView recyclerviewApp2App,
      @NonNull Button register) {
    this.rootView = rootView;
    this.app2appBG = app2appBG;
    this.buttonToggleMusic = buttonToggleMusic;
    this.contactUS = contactUS;
    this.login = login;
    this.logo = logo;
    this.recyclerviewApp2App = recyclerviewApp2App;
    this.register = register;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params made for that
    // parent, and it is added by hand only when asked; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_app2app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApp2appBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the missing view's id for the
    // message built after the block.
    missingId: {
      id = R.id.app2appBG;
      ImageView app2appBG = ViewBindings.findChildViewById(rootView, id);
      if (app2appBG == null) {
        break missingId;
      }

      id = R.id.button_toggle_music;
      Button buttonToggleMusic = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleMusic == null) {
        break missingId;
      }

      id = R.id.contactUS;
      Button contactUS = ViewBindings.findChildViewById(rootView, id);
      if (contactUS == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerviewApp2App;
      RecyclerView recyclerviewApp2App = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewApp2App == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      return new ActivityApp2appBinding((FrameLayout) rootView, app2appBG, buttonToggleMusic,
          contactUS, login, logo, recyclerviewApp2App, register);
    }
    // getResourceName turns the id into its full package:type/entry name, for example one ending
    // in id/login when the login button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
