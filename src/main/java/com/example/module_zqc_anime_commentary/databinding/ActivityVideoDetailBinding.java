/*
 * Binds the activity_video_detail layout to typed references for its compose view and its banner
 * container. inflate builds the tree from the layout and calls bind. bind resolves each required
 * child in turn, so either a full binding is returned or a NullPointerException names the first
 * missing ID. The root must be a ConstraintLayout for the final cast to succeed.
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

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * The layout root given to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView VideoDetailActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView VideoDetailActivityComposeView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.VideoDetailActivityComposeView = VideoDetailActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so no parent layout params apply and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Separates inflation from attaching, so bind gets the inflated root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // A parent is required here, because addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID whose view was not found.
    missingId: {
      id = R.id.VideoDetailActivity_compose_view;
      ComposeView VideoDetailActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (VideoDetailActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView,
          VideoDetailActivityComposeView, bannerContainer);
    }
    // Resolves the failing ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
