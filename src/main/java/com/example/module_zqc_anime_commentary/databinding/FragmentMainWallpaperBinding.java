/*
 * Declares the typed view holder for the fragment_main_wallpaper layout. It exposes a ComposeView
 * and a FrameLayout from that layout, plus one bindable BaseViewModel variable. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. When no binding component is passed, it comes from
 * DataBindingUtil.getDefaultComponent. setData is left to a concrete subclass, and getData only
 * reads mData.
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

public abstract class FragmentMainWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView WallpaperMainComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  @Bindable
  protected BaseViewModel mData;

  protected FragmentMainWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView WallpaperMainComposeView, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WallpaperMainComposeView = WallpaperMainComposeView;
    this.bannerContainer = bannerContainer;
  }

  /**
   * Abstract here, so the implementing class decides whether assigning the variable also schedules
   * a rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMainWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainWallpaperBinding>inflateInternal(inflater, R.layout.fragment_main_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and gets no layout
    // params derived from a parent.
    return ViewDataBinding.<FragmentMainWallpaperBinding>inflateInternal(inflater, R.layout.fragment_main_wallpaper, null, false, component);
  }

  public static FragmentMainWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainWallpaperBinding)bind(component, view, R.layout.fragment_main_wallpaper);
  }
}
