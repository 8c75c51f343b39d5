/*
 * Fills a course row from a course entity: a LinearLayout holding a cover image and a name text.
 * All three views are found by their binding tags, so there are no id-based slots and
 * sViewsWithIds stays null. Setting the entity raises bit 0x1 and schedules a rebind.
 * executeBindings then snapshots and clears the flags, reads the cover and name, and hands them to
 * the library's image adapter and to setText.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;

public class ItemCourseBindingImpl extends ItemCourseBinding  {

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

    public ItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots: root 0, image 1 and text 2, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent has no public view fields and there are no observable local fields, so the
        // bound views are kept in this class's own private fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces one initial bind with bit 0x2, so the row shows empty values until an entity
        // arrives.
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
        if (BR.item_course_entity == variableId) {
            setItemCourseEntity((com.beltevo.user.entity.CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCourseEntity(@Nullable com.beltevo.user.entity.CourseEntity ItemCourseEntity) {
        this.mItemCourseEntity = ItemCourseEntity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed, and the OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_course_entity);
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
            // Snapshot and reset happen under the lock, so a setter on another thread feeds either
            // this pass or the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCourseEntityCover = null;
        java.lang.String itemCourseEntityName = null;
        com.beltevo.user.entity.CourseEntity itemCourseEntity = mItemCourseEntity;

        // The mask 0x3 covers both the entity bit and the invalidate bit. A null entity leaves
        // cover and name null, and null is what both adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemCourseEntity != null) {
                    // read itemCourseEntity.cover
                    itemCourseEntityCover = itemCourseEntity.getCover();
                    // read itemCourseEntity.name
                    itemCourseEntityName = itemCourseEntity.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL is passed unchanged to the library adapter bindingImageUrl15. The name
            // goes to setText, where null shows as empty text.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageUrl15(this.mboundView1, itemCourseEntityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCourseEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCourseEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
