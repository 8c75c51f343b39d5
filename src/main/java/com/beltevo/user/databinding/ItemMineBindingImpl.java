/*
 * Binds a CommonItemEntity to a row holding an image and a title inside a LinearLayout root.
 * Setting the entity raises bit 0x1 and schedules a rebind, and the constructor's invalidateAll
 * raises 0x2. executeBindings takes both bits under the lock, reads draw and title once, and
 * writes them to the views. All three views are found by binding tag, so the id table is null.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;

public class ItemMineBindingImpl extends ItemMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tag slots: root 0, image 1 and title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass binds with no entity set, so the title is cleared and bindingImageDraw
        // receives 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item_mine_entity == variableId) {
            // The cast ties this id to CommonItemEntity; a value of another type throws
            // ClassCastException.
            setItemMineEntity((com.welnonia.library_base.entity.CommonItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMineEntity(@Nullable com.welnonia.library_base.entity.CommonItemEntity ItemMineEntity) {
        this.mItemMineEntity = ItemMineEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_mine_entity);
        // The rebind is deferred, so repeated sets before the next frame cost only one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the entity is null: 0 for draw and null for the title.
        int itemMineEntityDraw = 0;
        java.lang.String itemMineEntityTitle = null;
        com.welnonia.library_base.entity.CommonItemEntity itemMineEntity = mItemMineEntity;

        // Example: the 0x2 left by invalidateAll gives 0x2 & 0x3 = 2, so the views are written
        // even if no entity was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemMineEntity != null) {
                    // read itemMineEntity.draw
                    itemMineEntityDraw = itemMineEntity.getDraw();
                    // read itemMineEntity.title
                    itemMineEntityTitle = itemMineEntity.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int draw value is passed unchanged to the library adapter bindingImageDraw,
            // including the default 0 for a null entity.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageDraw(this.mboundView1, itemMineEntityDraw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMineEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMineEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
