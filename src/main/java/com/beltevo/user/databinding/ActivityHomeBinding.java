/*
 * Gives typed access to the views of the activity_home layout and to its two bindable variables, a
 * HomeViewModel model and a ClickInformBack click handler. A concrete subclass supplies the
 * setters and the binding logic. Callers get an instance through inflate, which builds the view
 * tree from R.layout.activity_home, or through bind, which wraps a view that is already inflated.
 * When no component is passed, every factory hands ViewDataBinding the default binding component.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.home.HomeViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvScan;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMain;

  @Bindable
  protected HomeViewModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * The subclass passes in the view references it has located. _localFieldCount is the number of
   * observable slots the subclass registers with ViewDataBinding.
   */
  protected ActivityHomeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CardView cvScan, ImageView ivScan, ImageView ivVoice,
      TabLayout tabMain, TextView tvTitle, ViewPager2 vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvScan = cvScan;
    this.ivScan = ivScan;
    this.ivVoice = ivVoice;
    this.tabMain = tabMain;
    this.tvTitle = tvTitle;
    this.vpMain = vpMain;
  }

  /**
   * Left abstract so the subclass can mark its own dirty flag and schedule a rebind in the same
   * step that stores the value in mModel.
   */
  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches, the same as inflate(inflater, null, false,
   * component).
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.activity_home, because bind looks the
   * binding up by that layout id.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
