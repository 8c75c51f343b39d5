/*
 * Implements the comment binding: a ReplyEntity's portrait, content, create time, praise and user
 * name are copied into five views. The constructor maps the view tree into an eight-slot array,
 * clears tags and marks everything dirty. setItemCommentEntity, or setVariable with the matching
 * id, sets dirty bit 0x1. executeBindings reads and clears the bits under the instance lock and
 * then updates the views.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class LayoutCommentBindingImpl extends LayoutCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_item and iv_comment are found by id into slots 6 and 7; tagged views occupy slots 0
        // to 5.
        sViewsWithIds.put(R.id.cl_item, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;

    public LayoutCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root
    ) {
        // Eight slots cover indices 0 to 7, and each cast below relies on these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the LayoutCommentBinding constructor: clItem, ivComment, ivUser,
        // tvContent, tvCreateTime, tvPraise, tvUserName. clItem and ivComment never receive data
        // here.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[2]
              );
        // Tags are cleared only on the root and the five bound views; the two views found by id
        // carry none.
        this.ivUser.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvPraise.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Running invalidateAll after every assignment ensures the first pass sees complete
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 overrides the initial all-ones value and still passes the 0x3 mask,
                // forcing a full pass.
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
            // Any id other than BR.item_comment_entity returns false, and a value that is not a
            // ReplyEntity fails the cast.
            if (BR.item_comment_entity == variableId) {
            setItemCommentEntity((com.beltevo.user.entity.ReplyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCommentEntity(@Nullable com.beltevo.user.entity.ReplyEntity ItemCommentEntity) {
        // The entity is stored before its bit is set, so the scheduled pass reads it.
        this.mItemCommentEntity = ItemCommentEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_comment_entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so false is always returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a concurrent setter raise bits again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCommentEntityPortrait = null;
        java.lang.String itemCommentEntityPraise = null;
        java.lang.String itemCommentEntityUserName = null;
        // Reading the field once keeps one entity for the whole pass.
        com.beltevo.user.entity.ReplyEntity itemCommentEntity = mItemCommentEntity;
        java.lang.String itemCommentEntityATime = null;
        java.lang.String itemCommentEntityAContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all five strings null, so each view is bound with null.
                if (itemCommentEntity != null) {
                    // read itemCommentEntity.aTime
                    itemCommentEntityATime = itemCommentEntity.getATime();
                    // read itemCommentEntity.AContent
                    itemCommentEntityAContent = itemCommentEntity.getAContent();
                    // read itemCommentEntity.userName
                    itemCommentEntityUserName = itemCommentEntity.getUserName();
                    // read itemCommentEntity.portrait
                    itemCommentEntityPortrait = itemCommentEntity.getPortrait();
                    // read itemCommentEntity.praise
                    itemCommentEntityPraise = itemCommentEntity.getPraise();
                }
        }
        // For example, after setItemCommentEntity alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so all five views update together.
        if ((dirtyFlags & 0x3L) != 0) {

                // aTime feeds tvCreateTime and AContent feeds tvContent; the portrait URL goes
                // through bindingCircleImageUrl.
                com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingCircleImageUrl(this.ivUser, itemCommentEntityPortrait);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemCommentEntityAContent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, itemCommentEntityATime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, itemCommentEntityPraise);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemCommentEntityUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCommentEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
