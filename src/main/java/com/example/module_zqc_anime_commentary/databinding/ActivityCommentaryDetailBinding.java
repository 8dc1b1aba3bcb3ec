/*
 * Binds the activity_commentary_detail layout to typed references for its compose view and its
 * banner container. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then call bind. bind looks each required child up under the root and
 * throws if either is absent, so every returned binding holds non-null views.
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

public final class ActivityCommentaryDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the tree through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView CommentaryDetailActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityCommentaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView CommentaryDetailActivityComposeView,
      @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.CommentaryDetailActivityComposeView = CommentaryDetailActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are separate steps, so the root is attached at most once even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_commentary_detail, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The compose view is looked up before the banner container, so when both are missing the
    // error names the compose view.
    missingId: {
      id = R.id.CommentaryDetailActivity_compose_view;
      ComposeView CommentaryDetailActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (CommentaryDetailActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's top-level element must be.
      return new ActivityCommentaryDetailBinding((ConstraintLayout) rootView,
          CommentaryDetailActivityComposeView, bannerContainer);
    }
    // getResourceName turns the int ID back into its name, so the message reads as a resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
