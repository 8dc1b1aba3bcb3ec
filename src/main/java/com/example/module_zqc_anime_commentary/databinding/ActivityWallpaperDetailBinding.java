/*
 * Binds the activity_wallpaper_detail layout to typed fields for its compose view and banner
 * container under a ConstraintLayout root. inflate creates the view tree without attaching it,
 * adds it to the parent only on request, then calls bind. bind resolves each required child by ID.
 * A missing child leads to a NullPointerException that names the resource, so every binding it
 * returns has both fields set.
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

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView WallpaperDetailActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView WallpaperDetailActivityComposeView,
      @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.WallpaperDetailActivityComposeView = WallpaperDetailActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent and no attachment, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under the caller's flag instead of the inflater's.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    // True requires a non-null parent; with null the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    int id;
    // The compose view is checked first, so the error names it if both views are missing.
    missingId: {
      id = R.id.WallpaperDetailActivity_compose_view;
      ComposeView WallpaperDetailActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (WallpaperDetailActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new ActivityWallpaperDetailBinding((ConstraintLayout) rootView,
          WallpaperDetailActivityComposeView, bannerContainer);
    }
    // The int ID is turned back into a resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
