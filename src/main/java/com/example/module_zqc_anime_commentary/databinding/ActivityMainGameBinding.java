/*
 * Binds the activity_main_game layout, which holds a compose view and a banner container under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, and bind resolves both
 * children by ID and builds the binding. When a child is missing, bind throws a
 * NullPointerException that names the resource of the ID it failed to find.
 */
package com.example.module_zqc_anime_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_zqc_anime_commentary.R;

public final class ActivityMainGameBinding implements ViewBinding {
  /**
   * The inflated tree's top view, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView GameMainComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityMainGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView GameMainComposeView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.GameMainComposeView = GameMainComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_main_game, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGameBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: breaking out skips the constructor and falls through to the error path with
    // id still set.
    missingId: {
      id = R.id.GameMain_compose_view;
      ComposeView GameMainComposeView = ViewBindings.findChildViewById(rootView, id);
      if (GameMainComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityMainGameBinding((ConstraintLayout) rootView, GameMainComposeView,
          bannerContainer);
    }
    // The message uses the resource name, not the raw int, so logs show which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
