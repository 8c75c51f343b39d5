/*
 * Exposes the views of the item_mine_production layout as typed final fields and holds one
 * bindable ProductionItemEntity for them. Callers get an instance through the static inflate or
 * bind factories. These pass the layout resource to ViewDataBinding and return the concrete
 * subclass it creates. Data then goes in through setItemSquareEntity, whose subclass
 * implementation decides which views change. The view fields are set once in the constructor and
 * never reassigned, so they stay valid for the life of the binding.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;
import com.beltevo.user.entity.ProductionItemEntity;

public abstract class ItemMineProductionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardCourse;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View viewGray;

  @NonNull
  public final View viewRedMine;

  @Bindable
  protected ProductionItemEntity mItemSquareEntity;

  /**
   * Receives the views the subclass has already located and stores each one unchanged;
   * _localFieldCount goes on to ViewDataBinding for its observable-field tracking.
   */
  protected ItemMineProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardCourse, FrameLayout flImage, ImageView ivImage, ImageView ivPlay,
      LinearLayout llInfo, TextView tvContent, TextView tvNext, TextView tvPraise, TextView tvView,
      View viewGray, View viewRedMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCourse = cardCourse;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPraise = tvPraise;
    this.tvView = tvView;
    this.viewGray = viewGray;
    this.viewRedMine = viewRedMine;
  }

  /**
   * Implemented by the subclass, which stores the entity, marks it dirty and requests a rebind of
   * the views.
   */
  public abstract void setItemSquareEntity(@Nullable ProductionItemEntity itemSquareEntity);

  @Nullable
  public ProductionItemEntity getItemSquareEntity() {
    return mItemSquareEntity;
  }

  @NonNull
  public static ItemMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default DataBindingComponent, which is null unless one was
    // installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns the binding built for it; when
    // attachToParent is true the new root is added to parent.
    return ViewDataBinding.<ItemMineProductionBinding>inflateInternal(inflater, R.layout.item_mine_production, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMineProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the caller must attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineProductionBinding>inflateInternal(inflater, R.layout.item_mine_production, null, false, component);
  }

  public static ItemMineProductionBinding bind(@NonNull View view) {
    // The view must have been inflated from item_mine_production, because the overload below casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineProductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineProductionBinding)bind(component, view, R.layout.item_mine_production);
  }
}
