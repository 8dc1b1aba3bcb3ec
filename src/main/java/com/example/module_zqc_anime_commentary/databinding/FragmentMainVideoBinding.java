/*
 * Declares the data-binding type for fragment_main_video. It exposes the compose view and the
 * banner container as final fields and keeps one bindable BaseViewModel in mData, whose setter a
 * subclass supplies. Every inflate and bind overload resolves to ViewDataBinding's inflateInternal
 * or its static bind with the fragment_main_video layout ID. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_zqc_anime_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_anime_commentary.R;
import com.torvato.lib_base.viewModel.BaseViewModel;

public abstract class FragmentMainVideoBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView VideoMainComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Exposed by getData and set through the subclass's setData; it is null until one is assigned.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * Takes views already resolved from the layout, and passes the component, root and field count
   * to ViewDataBinding.
   */
  protected FragmentMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView VideoMainComposeView, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VideoMainComposeView = VideoMainComposeView;
    this.bannerContainer = bannerContainer;
  }

  /**
   * Left abstract, so how a new value reaches the views depends on the subclass.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands the work to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true; the type argument just fixes the
    // return type.
    return ViewDataBinding.<FragmentMainVideoBinding>inflateInternal(inflater, R.layout.fragment_main_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so placing the returned root is up to the caller.
    return ViewDataBinding.<FragmentMainVideoBinding>inflateInternal(inflater, R.layout.fragment_main_video, null, false, component);
  }

  public static FragmentMainVideoBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind for this layout ID down to this type.
    return (FragmentMainVideoBinding)bind(component, view, R.layout.fragment_main_video);
  }
}
