/*
 * Binds the activity_video layout, a ConstraintLayout root holding a compose view and a banner
 * container, to typed fields. The inflate overloads create the view tree and pass it to bind. bind
 * finds both children by ID and either returns a binding with all fields set or throws. No later
 * lookups occur, because the fields are final and set once in the private constructor.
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

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView VideoActivityComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView VideoActivityComposeView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.VideoActivityComposeView = VideoActivityComposeView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag is handled below so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break carries the id of the missing view to the code after it.
    missingId: {
      id = R.id.VideoActivity_compose_view;
      ComposeView VideoActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (VideoActivityComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast fails unless the root view is a ConstraintLayout.
      return new ActivityVideoBinding((ConstraintLayout) rootView, VideoActivityComposeView,
          bannerContainer);
    }
    // The missing int ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
