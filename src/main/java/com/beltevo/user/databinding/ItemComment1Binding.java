/*
 * Declares the eleven views of the item_comment_1 layout as public final fields and holds the
 * bindable CommentItemEntity; setItemCommentEntity is left abstract for the subclass that updates
 * the views. The static inflate overloads resolve to inflateInternal with R.layout.item_comment_1,
 * either attached under a given parent or detached. bind wraps an existing view of that layout.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.beltevo.user.R;
import com.beltevo.user.entity.CommentItemEntity;

public abstract class ItemComment1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivUser;

  /**
   * The nested RecyclerView is only exposed here; this binding sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView recycleComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLineCommon;

  @NonNull
  public final View viewTeacher;

  /**
   * Null until setItemCommentEntity runs. The getter returns whatever the last call stored.
   */
  @Bindable
  protected CommentItemEntity mItemCommentEntity;

  protected ItemComment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintItem, ImageView ivComment, ImageView ivUser,
      RecyclerView recycleComment, TextView tvContent, TextView tvCreateTime, TextView tvMore,
      TextView tvPraise, TextView tvUserName, View viewLineCommon, View viewTeacher) {
    // The view arguments arrive already cast from the subclass's bindings array, so the subclass
    // must pass them in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItem = constraintItem;
    this.ivComment = ivComment;
    this.ivUser = ivUser;
    this.recycleComment = recycleComment;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvMore = tvMore;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
    this.viewLineCommon = viewLineCommon;
    this.viewTeacher = viewTeacher;
  }

  public abstract void setItemCommentEntity(@Nullable CommentItemEntity itemCommentEntity);

  @Nullable
  public CommentItemEntity getItemCommentEntity() {
    return mItemCommentEntity;
  }

  @NonNull
  public static ItemComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every path ends in the same four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComment1Binding>inflateInternal(inflater, R.layout.item_comment_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemComment1Binding>inflateInternal(inflater, R.layout.item_comment_1, null, false, component);
  }

  public static ItemComment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComment1Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of an existing item_comment_1 view, cast to this type.
    return (ItemComment1Binding)bind(component, view, R.layout.item_comment_1);
  }
}
