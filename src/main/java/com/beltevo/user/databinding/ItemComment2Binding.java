/*
 * Declares the eight views of the item_comment_2 layout and the bindable CommentReplyItemEntity.
 * setItemReplyEntity is abstract, so the implementing class decides which views the entity drives.
 * The inflate overloads all reach inflateInternal with R.layout.item_comment_2, attached or
 * detached, and bind returns the binding of an already inflated view of that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.beltevo.user.entity.CommentReplyItemEntity;

public abstract class ItemComment2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCommentReply;

  @NonNull
  public final ImageView ivReplyUser;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyCreateTime;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyPraise;

  @NonNull
  public final View viewLine;

  /**
   * Null until the setter runs. getItemReplyEntity returns it as stored.
   */
  @Bindable
  protected CommentReplyItemEntity mItemReplyEntity;

  protected ItemComment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivCommentReply, ImageView ivReplyUser,
      TextView tvReplyContent, TextView tvReplyCreateTime, TextView tvReplyName,
      TextView tvReplyPraise, View viewLine) {
    // _localFieldCount sets how many observables the base class may track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivCommentReply = ivCommentReply;
    this.ivReplyUser = ivReplyUser;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyCreateTime = tvReplyCreateTime;
    this.tvReplyName = tvReplyName;
    this.tvReplyPraise = tvReplyPraise;
    this.viewLine = viewLine;
  }

  public abstract void setItemReplyEntity(@Nullable CommentReplyItemEntity itemReplyEntity);

  @Nullable
  public CommentReplyItemEntity getItemReplyEntity() {
    return mItemReplyEntity;
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only contributes
    // layout parameters, and root may be null.
    return ViewDataBinding.<ItemComment2Binding>inflateInternal(inflater, R.layout.item_comment_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemComment2Binding>inflateInternal(inflater, R.layout.item_comment_2, null, false, component);
  }

  public static ItemComment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type; the view is expected to come from
    // item_comment_2.
    return (ItemComment2Binding)bind(component, view, R.layout.item_comment_2);
  }
}
