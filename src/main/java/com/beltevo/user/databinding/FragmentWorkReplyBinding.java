/*
 * Declares the abstract binding for the work reply fragment layout. It exposes six views: the
 * comment EditText, a container, the reply list, a custom scroll view, a swipe-refresh wrapper and
 * a divider view. It also holds two bindable variables, a click callback and a reply view model,
 * whose setters are abstract and whose getters read the protected fields. The static inflate and
 * bind overloads without a component forward to the ones with a component, passing
 * DataBindingUtil's default component. Those overloads use the fragment_work_reply layout id.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.works.reply.WorksReplyVModel;
import com.beltevo.user.view.EditNestedScrollView;

public abstract class FragmentWorkReplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditNestedScrollView scrollViewReply;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewCommonLine;

  /**
   * Stores the click callback last given to setClick; getClick returns it, or null if none has
   * been set.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * Stores the view model last given to setModel; getModel returns it, or null until one is set.
   */
  @Bindable
  protected WorksReplyVModel mModel;

  protected FragmentWorkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editComment, LinearLayout llCommon, RecyclerView rvList,
      EditNestedScrollView scrollViewReply, SwipeRefreshLayout swipeRefresh, View viewCommonLine) {
    // _localFieldCount is passed straight to ViewDataBinding; it tells the base class how many
    // observables the concrete binding will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.editComment = editComment;
    this.llCommon = llCommon;
    this.rvList = rvList;
    this.scrollViewReply = scrollViewReply;
    this.swipeRefresh = swipeRefresh;
    this.viewCommonLine = viewCommonLine;
  }

  /**
   * Declared abstract, so each concrete binding decides how the value is stored and what rebind it
   * triggers; getClick only reads mClick.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  /**
   * Declared abstract like setClick; getModel only reads mModel.
   */
  public abstract void setModel(@Nullable WorksReplyVModel model);

  @Nullable
  public WorksReplyVModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWorkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_reply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_reply, null, false, component);
  }

  public static FragmentWorkReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the fragment_work_reply layout, since that layout id is
    // the one passed to bind.
    return (FragmentWorkReplyBinding)bind(component, view, R.layout.fragment_work_reply);
  }
}
