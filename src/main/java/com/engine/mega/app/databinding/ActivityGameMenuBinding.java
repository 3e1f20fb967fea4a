/*
 * Gives typed access to the views of activity_game_menu, built either from a LayoutInflater or
 * from an already inflated root. bind searches the root for seven views in turn and stops at the
 * first one that is absent. Success yields a binding whose public fields are all non-null; failure
 * throws a NullPointerException carrying that view's resource name. The list view has the id
 * recyclerviewApp2App, as in the app-to-app layout, so both bindings expose a field of that name.
 */
package com.engine.mega.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.engine.mega.app.R;

/**
 * Holds the views of activity_game_menu: the background, title, language, back and music buttons,
 * the search box and the products' list.
 */
public final class ActivityGameMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLaChange;

  @NonNull
  public final Button buttonBackMenu;

  @NonNull
  public final Button buttonToggleMusic;

  @NonNull
  public final ImageView gameMenuBG;

  /**
   * Same id and field name as in ActivityApp2appBinding; on this screen it is the products' grid.
   */
  @NonNull
  public final RecyclerView recyclerviewApp2App;

  /**
   * An EditText, so callers can read the search text, change it and listen for edits to it.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final TextView textViewTitle;

  private ActivityGameMenuBinding(@NonNull FrameLayout rootView, @NonNull Button btnLaChange,
      @NonNull Button buttonBackMenu, @NonNull Button buttonToggleMusic,
      @NonNull ImageView gameMenuBG, @NonNull RecyclerView recyclerviewApp2App,
      @NonNull EditText search, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnLaChange = btnLaChange;
    this.buttonBackMenu = buttonBackMenu;
    this.buttonToggleMusic = buttonToggleMusic;
    this.gameMenuBG = gameMenuBG;
    this.recyclerviewApp2App = recyclerviewApp2App;
    this.search = search;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the inflated FrameLayout itself rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every missing view: each failed lookup breaks out
    // with id still set to that view's id, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.btn_la_change;
      Button btnLaChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLaChange == null) {
        break missingId;
      }

      id = R.id.button_back_menu;
      Button buttonBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackMenu == null) {
        break missingId;
      }

      id = R.id.button_toggle_music;
      Button buttonToggleMusic = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleMusic == null) {
        break missingId;
      }

      id = R.id.gameMenuBG;
      ImageView gameMenuBG = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuBG == null) {
        break missingId;
      }

      id = R.id.recyclerviewApp2App;
      RecyclerView recyclerviewApp2App = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewApp2App == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityGameMenuBinding((FrameLayout) rootView, btnLaChange, buttonBackMenu,
          buttonToggleMusic, gameMenuBG, recyclerviewApp2App, search, textViewTitle);
    }
    // The message names the missing view, for example one ending in id/search when the search box
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
