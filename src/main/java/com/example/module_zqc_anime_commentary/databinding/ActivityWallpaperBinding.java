/*
 * Binds the activity_wallpaper layout, exposing its compose view and its banner container as final
 * fields. Each inflate overload inflates the layout and passes the root to bind. bind finds both
 * children by ID below the root, wraps them, and throws a NullPointerException naming the resource
 * when one cannot be found.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  /**
   * The ConstraintLayout root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView WallpaperActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView WallpaperActivityComposeView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.WallpaperActivityComposeView = WallpaperActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the returned tree is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this block, and a break at either one jumps to the shared error path.
    missingId: {
      id = R.id.WallpaperActivity_compose_view;
      ComposeView WallpaperActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the field type, or the cast throws.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView,
          WallpaperActivityComposeView, bannerContainer);
    }
    // Builds the message from the resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
