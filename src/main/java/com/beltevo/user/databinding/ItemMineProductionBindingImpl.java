/*
 * Concrete binding for item_mine_production that copies five values of a ProductionItemEntity into
 * the layout: cover into ivImage, and evaluateCount, sectionName, praise and browseCount2 into
 * four text views. Construction maps every view into a 13-slot array, hands them to the base
 * class, clears their marker tags and calls invalidateAll. A setter or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and writes
 * the views when either bit is set. Every later read and write of the flags happens inside
 * synchronized(this).
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ItemMineProductionBindingImpl extends ItemMineProductionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_course, 6);
    sViewsWithIds.put(R.id.fl_image, 7);
    sViewsWithIds.put(R.id.view_gray, 8);
    sViewsWithIds.put(R.id.iv_play, 9);
    sViewsWithIds.put(R.id.tv_next, 10);
    sViewsWithIds.put(R.id.ll_info, 11);
    sViewsWithIds.put(R.id.view_red_mine, 12);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView5;

  /**
   * mapBindings walks the view tree once and fills a 13-element array: slots 0 to 5 come from
   * binding tags and slots 6 to 12 from sViewsWithIds.
   */
  public ItemMineProductionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemMineProductionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count because no observable field is tracked; each cast picks a
    // fixed slot, so ivImage is slot 1, tvContent slot 2 and tvView slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[12]
        );
    // Clears the marker tags that mapBindings relied on, leaving each view's plain tag free for
    // other code.
    this.ivImage.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvContent.setTag(null);
    this.tvPraise.setTag(null);
    this.tvView.setTag(null);
    // Links this binding to the root so that DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting value is replaced with flag 1
    // alone; the first executeBindings still fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 only; executeBindings treats it like a new entity because its mask 0x3
        // covers both bits.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item_square_entity == variableId) {
      setItemSquareEntity((com.beltevo.user.entity.ProductionItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks flag 0 even when the same entity is set again, so every call leads to a full refresh;
   * listeners are notified before the rebind is requested.
   */
  public void setItemSquareEntity(@Nullable com.beltevo.user.entity.ProductionItemEntity ItemSquareEntity) {
    this.mItemSquareEntity = ItemSquareEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item_square_entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field names
    java.lang.String mboundView5ItemSquareEntityEvaluateCount = null;
    java.lang.String tvContentItemSquareEntitySectionName = null;
    java.lang.String tvPraiseItemSquareEntityPraise = null;
    java.lang.String tvViewItemSquareEntityBrowseCount2 = null;
    java.lang.String itemSquareEntityCover = null;
    com.beltevo.user.entity.ProductionItemEntity itemSquareEntity = mItemSquareEntity;

    // Example: after setItemSquareEntity the copy is 0x1, and 0x1 & 0x3 is nonzero, so the getters
    // run; with a null entity they are skipped and every local stays null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemSquareEntity != null) {
          // read itemSquareEntity.cover
          itemSquareEntityCover = itemSquareEntity.getCover();
          // read itemSquareEntity.sectionName
          tvContentItemSquareEntitySectionName = itemSquareEntity.getSectionName();
          // read itemSquareEntity.praise
          tvPraiseItemSquareEntityPraise = itemSquareEntity.getPraise();
          // read itemSquareEntity.evaluateCount
          mboundView5ItemSquareEntityEvaluateCount = itemSquareEntity.getEvaluateCount();
          // read itemSquareEntity.browseCount2
          tvViewItemSquareEntityBrowseCount2 = itemSquareEntity.getBrowseCount2();
        }
    }
    // With a null entity these calls pass null, which clears the four texts and hands null to
    // bindingImageUrl.
    if ((dirtyFlags & 0x3L) != 0) {

      com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageUrl(this.ivImage, itemSquareEntityCover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5ItemSquareEntityEvaluateCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentItemSquareEntitySectionName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, tvPraiseItemSquareEntityPraise);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvView, tvViewItemSquareEntityBrowseCount2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemSquareEntity
      flag 1 (0x2L): null
    flag mapping end*/
}
