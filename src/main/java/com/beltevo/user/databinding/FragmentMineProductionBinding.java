/*
 * Gives typed access to the tab strip and ViewPager2 of the fragment_mine_production layout and
 * has no bindable variables. Each inflate and bind overload reaches ViewDataBinding, which builds
 * the concrete subclass and passes the two views it found into the protected constructor. The two
 * final fields are then fixed for the binding's life.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.beltevo.user.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMineProductionBinding extends ViewDataBinding {
  /**
   * Held as final non-null references, so callers can pair the tabs with the pager right after
   * inflating.
   */
  @NonNull
  public final ViewPager2 pager2Production;

  @NonNull
  public final TabLayout tabProduction;

  protected FragmentMineProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager2Production, TabLayout tabProduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager2Production = pager2Production;
    this.tabProduction = tabProduction;
  }

  @NonNull
  public static FragmentMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. root and attachToRoot are passed through to
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineProductionBinding>inflateInternal(inflater, R.layout.fragment_mine_production, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineProductionBinding>inflateInternal(inflater, R.layout.fragment_mine_production, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static FragmentMineProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineProductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineProductionBinding)bind(component, view, R.layout.fragment_mine_production);
  }
}
