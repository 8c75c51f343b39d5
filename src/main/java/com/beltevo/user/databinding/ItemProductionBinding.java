/*
 * Exposes the name text view and the RecyclerView of the item_production layout as typed fields
 * and holds one bindable MineProductionEntity. The static inflate and bind factories pass the
 * layout resource to ViewDataBinding, which creates the concrete subclass. Callers then supply the
 * entity through setItemProductionEntity and read it back with getItemProductionEntity.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltevo.user.R;
import com.beltevo.user.entity.MineProductionEntity;

public abstract class ItemProductionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setItemProductionEntity is called; the getter returns whatever was stored last.
   */
  @Bindable
  protected MineProductionEntity mItemProductionEntity;

  /**
   * Stores the two views found by the subclass; both are required and never reassigned.
   */
  protected ItemProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleList, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleList = recycleList;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setItemProductionEntity(@Nullable MineProductionEntity itemProductionEntity);

  @Nullable
  public MineProductionEntity getItemProductionEntity() {
    return mItemProductionEntity;
  }

  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionBinding>inflateInternal(inflater, R.layout.item_production, parent, attachToParent, component);
  }

  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied and the caller must
    // attach the view.
    return ViewDataBinding.<ItemProductionBinding>inflateInternal(inflater, R.layout.item_production, null, false, component);
  }

  public static ItemProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_production, because the result is cast to this
    // type.
    return (ItemProductionBinding)bind(component, view, R.layout.item_production);
  }
}
