/*
 * Holds typed references into one layout whose root is a LinearLayout with one required TextView,
 * tvTextMkmuvm. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * the TextView by id and either creates the holder or throws NullPointerException.
 */
package com.torvato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvato.app.R;

/**
 * @noinspection ALL
 */
public final class YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMkmuvm;

  private YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMkmuvm) {
    this.rootView = rootView;
    this.tvTextMkmuvm = tvTextMkmuvm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind receives the
    // LinearLayout it casts. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ytrggfguguytr_ggf_gugu_ui_bgievr17_activity_yzksac2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_mkmuvm;
      TextView tvTextMkmuvm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMkmuvm == null) {
        // Breaks out with id unchanged, so getResourceName below can name the missing view in the
        // error message.
        break missingId;
      }

      return new YtrggfguguytrGgfGuguUiBgievr17ActivityYzksac2Binding((LinearLayout) rootView,
          tvTextMkmuvm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
