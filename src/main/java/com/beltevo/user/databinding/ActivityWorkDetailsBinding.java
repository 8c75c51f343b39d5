/*
 * Holds typed references to the views of the activity_work_details layout, plus two bindable
 * variables: a ClickInformBack click handler and a WorksDetailsVModel model. Callers get an
 * instance from the static inflate or bind methods, which pass the layout to the data binding
 * library. The library builds the concrete subclass shown alongside, and that subclass's setters
 * store the variables and schedule a rebind that pushes model values into the views. The view
 * fields are fixed at construction, while both variables can be replaced at any time through
 * setClick and setModel.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.works.details.WorksDetailsVModel;
import com.beltevo.user.view.EditNestedScrollView;

/**
 * Abstract so that the setters and dirty tracking live in the subclass. This level owns only the
 * view references and the variable storage that the getters read.
 */
public abstract class ActivityWorkDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout editBottom;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final FrameLayout frameCourse;

  @NonNull
  public final FrameLayout frameDetails;

  @NonNull
  public final FrameLayout frameEmpty;

  @NonNull
  public final FrameLayout frameFull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as a TextView even though its name starts with iv, so code that uses it as an
   * ImageView will not compile.
   */
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditNestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View viewLine;

  /**
   * Protected so the subclass setter can write it. The getter returns whatever was set last,
   * including null.
   */
  @Bindable
  protected ClickInformBack mClick;

  @Bindable
  protected WorksDetailsVModel mModel;

  /**
   * Receives views that the subclass has already located and stores each one. _localFieldCount
   * tells the base class how many observables the subclass will watch.
   */
  protected ActivityWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editBottom, AppCompatEditText editComment, FrameLayout frameCourse,
      FrameLayout frameDetails, FrameLayout frameEmpty, FrameLayout frameFull, ImageView ivBack,
      ImageView ivDelete, TextView ivEmpty, ImageView ivShare, ImageView ivUser,
      ConstraintLayout layoutTop, LinearLayout llContent, RecyclerView rvList,
      EditNestedScrollView scrollView, SwipeRefreshLayout swipeRefresh, TextView tvComment,
      TextView tvCommentCount, TextView tvCreateTime, TextView tvName, TextView tvPraise,
      TextView tvUserName, TextView tvView, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBottom = editBottom;
    this.editComment = editComment;
    this.frameCourse = frameCourse;
    this.frameDetails = frameDetails;
    this.frameEmpty = frameEmpty;
    this.frameFull = frameFull;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEmpty = ivEmpty;
    this.ivShare = ivShare;
    this.ivUser = ivUser;
    this.layoutTop = layoutTop;
    this.llContent = llContent;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvUserName = tvUserName;
    this.tvView = tvView;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass, which also marks the click bindings dirty so the listeners are
   * reattached on the next binding pass.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable WorksDetailsVModel model);

  @Nullable
  public WorksDetailsVModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from this layout, rather than inflating a new
   * one.
   */
  public static ActivityWorkDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static ActivityWorkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_work_details, so the library returns the
    // binding type for that layout.
    return (ActivityWorkDetailsBinding)bind(component, view, R.layout.activity_work_details);
  }
}
