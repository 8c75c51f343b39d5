/*
 * Abstract binding for the fragment_mine layout. It keeps the layout's six views as final fields,
 * plus one bindable click callback that a concrete subclass sets. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with the fragment_mine layout id. Those
 * without a component argument use DataBindingUtil.getDefaultComponent(). getClick returns the
 * stored field, while setClick is abstract, so storing the callback and scheduling a rebind happen
 * in the subclass.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass's setClick runs; getClick reads it directly.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * Stores the views exactly as passed; the subclass decides which mapped slot goes to which
   * parameter.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUser, ImageView ivEdit, ImageView ivPortrait, RecyclerView recycleMine,
      TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.ivEdit = ivEdit;
    this.ivPortrait = ivPortrait;
    this.recycleMine = recycleMine;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any view hierarchy.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_mine layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
