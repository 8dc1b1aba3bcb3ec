/*
 * Binds the activity_commentary layout to typed view references. inflate builds the view tree from
 * the layout resource and passes it to bind, which finds the compose view and the banner container
 * by ID and stores them with the root. Both children are required, so a layout missing either one
 * makes bind throw instead of returning a partial binding.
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

public final class ActivityCommentaryBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView CommentaryActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityCommentaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView CommentaryActivityComposeView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.CommentaryActivityComposeView = CommentaryActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and any attaching is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_commentary, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it checks the result, so leaving this block early keeps id on
    // the first view that was not found.
    missingId: {
      id = R.id.CommentaryActivity_compose_view;
      ComposeView CommentaryActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (CommentaryActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCommentaryBinding((ConstraintLayout) rootView,
          CommentaryActivityComposeView, bannerContainer);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
