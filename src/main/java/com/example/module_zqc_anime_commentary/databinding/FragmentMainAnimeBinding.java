/*
 * Declares the data-binding type for fragment_main_anime. It exposes the compose view and the
 * banner container and holds a single bindable BaseViewModel slot, mData, whose setter a subclass
 * provides. All inflate and bind overloads go through ViewDataBinding's inflateInternal or its
 * static bind with the fragment_main_anime layout ID. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class FragmentMainAnimeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView AnimeMainComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Read through getData and written by the subclass's setData; it stays null until a value is
   * set.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The two views arrive already resolved, and _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected FragmentMainAnimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView AnimeMainComposeView, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AnimeMainComposeView = AnimeMainComposeView;
    this.bannerContainer = bannerContainer;
  }

  /**
   * Abstract here, so the way a new value reaches the views depends on the implementing subclass.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMainAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the deprecated four-argument form do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the type argument only fixes
    // the declared return type.
    return ViewDataBinding.<FragmentMainAnimeBinding>inflateInternal(inflater, R.layout.fragment_main_anime, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentMainAnimeBinding>inflateInternal(inflater, R.layout.fragment_main_anime, null, false, component);
  }

  public static FragmentMainAnimeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAnimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base class's bind returns for this layout ID to this
    // type.
    return (FragmentMainAnimeBinding)bind(component, view, R.layout.fragment_main_anime);
  }
}
