/*
 * Exposes the views of the item_square layout as typed fields: the cover and video images, a user
 * avatar image, the user name, content and praise texts, and a plain view. It also holds one
 * bindable ProductionItemEntity, the same entity type that item_mine_production uses. Instances
 * come from the static inflate and bind factories, which give the layout resource to
 * ViewDataBinding and return the concrete subclass it builds. Callers then set the entity through
 * setItemSquareEntity.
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

import com.beltevo.user.R;
import com.beltevo.user.entity.ProductionItemEntity;

public abstract class ItemSquareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardCourse;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPraise;

  /**
   * Typed as ImageView, so callers load images into it rather than set text.
   */
  @NonNull
  public final ImageView tvUserImage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewRedWork;

  /**
   * Null until setItemSquareEntity runs; getItemSquareEntity returns it unchanged.
   */
  @Bindable
  protected ProductionItemEntity mItemSquareEntity;

  /**
   * Stores the subclass's views in declaration order; the avatar view arrives as an ImageView in
   * the sixth position.
   */
  protected ItemSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardCourse, ImageView ivImage, ImageView ivVideo, TextView tvContent,
      TextView tvPraise, ImageView tvUserImage, TextView tvUserName, View viewRedWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCourse = cardCourse;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
    this.tvPraise = tvPraise;
    this.tvUserImage = tvUserImage;
    this.tvUserName = tvUserName;
    this.viewRedWork = viewRedWork;
  }

  /**
   * Abstract so that the subclass chooses which views react when the entity changes.
   */
  public abstract void setItemSquareEntity(@Nullable ProductionItemEntity itemSquareEntity);

  @Nullable
  public ProductionItemEntity getItemSquareEntity() {
    return mItemSquareEntity;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil, null unless one was installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // R.layout.item_square selects which layout inflateInternal builds and which binding class it
    // returns.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are dropped and the caller
    // attaches the view.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, null, false, component);
  }

  public static ItemSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_square, because the result is cast to this type.
    return (ItemSquareBinding)bind(component, view, R.layout.item_square);
  }
}
