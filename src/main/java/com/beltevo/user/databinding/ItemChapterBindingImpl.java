/*
 * Fills ItemChapterBinding's views from a LessonItemEntity. setItemSectionEntity raises dirty flag
 * 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock,
 * reads the cover and section name, and passes them to the image adapter and the title text. No
 * observables are registered, so only the setter or invalidateAll start a new pass. Views such as
 * ivLock and tvStudyState are exposed as fields but not set here.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ItemChapterBindingImpl extends ItemChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id. Slots 0 to 2 (the root, tvTitle and ivImage) are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.view_gray, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
        sViewsWithIds.put(R.id.tv_study_state, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes nothing, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces a full pass; it falls inside the 0x3 mask together with the
                // entity flag 0x1.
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
        // Only the item_section_entity id is accepted. Any other id returns false without touching
        // state.
        if (BR.item_section_entity == variableId) {
            setItemSectionEntity((com.beltevo.user.entity.LessonItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSectionEntity(@Nullable com.beltevo.user.entity.LessonItemEntity ItemSectionEntity) {
        // The entity is stored before the flag is raised, so the next executeBindings reads the
        // new value. The bind runs later, not inside this call.
        this.mItemSectionEntity = ItemSectionEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_section_entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable is ever registered for this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a setter call made during the
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSectionEntityCover = null;
        java.lang.String itemSectionEntitySectionName = null;
        com.beltevo.user.entity.LessonItemEntity itemSectionEntity = mItemSectionEntity;

        // Mask 0x3 matches both flags. For example, a new entity gives flags 0x1; 0x1 & 0x3 is 1,
        // so cover and title are refreshed. With flags at 0 all the work is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves both strings null, and those nulls are still passed to the
                // image adapter and to setText below.
                if (itemSectionEntity != null) {
                    // read itemSectionEntity.cover
                    itemSectionEntityCover = itemSectionEntity.getCover();
                    // read itemSectionEntity.sectionName
                    itemSectionEntitySectionName = itemSectionEntity.getSectionName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageUrl15(this.ivImage, itemSectionEntityCover);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemSectionEntitySectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSectionEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
