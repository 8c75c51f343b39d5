/*
 * Serves as the base type for the comment layout's binding. It holds final references to seven
 * views and the ReplyEntity to display, while a subclass supplies setItemCommentEntity and the
 * view updates. The static inflate methods inflate R.layout.layout_comment, and bind attaches to a
 * view that is already inflated. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent().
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
import com.beltevo.user.entity.ReplyEntity;

public abstract class LayoutCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected ReplyEntity mItemCommentEntity;

  /**
   * The views arrive already located, and the constructor only stores them. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected LayoutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivComment, ImageView ivUser, TextView tvContent,
      TextView tvCreateTime, TextView tvPraise, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivComment = ivComment;
    this.ivUser = ivUser;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind for the views to
   * change.
   */
  public abstract void setItemCommentEntity(@Nullable ReplyEntity itemCommentEntity);

  @Nullable
  public ReplyEntity getItemCommentEntity() {
    return mItemCommentEntity;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<LayoutCommentBinding>inflateInternal(inflater, R.layout.layout_comment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutCommentBinding>inflateInternal(inflater, R.layout.layout_comment, null, false, component);
  }

  public static LayoutCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated layout_comment hierarchy for the cast
    // to hold.
    return (LayoutCommentBinding)bind(component, view, R.layout.layout_comment);
  }
}
