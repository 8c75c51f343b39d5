/*
 * Fills one item layout from a ProductionItemEntity, sending its cover, portrait, user name,
 * content, praise and evaluate count to the views held by ItemSquareBinding. The constructor maps
 * the inflated view tree into a ten-slot array, clears the view tags and marks everything dirty.
 * setItemSquareEntity, or setVariable with the matching id, stores a new entity and sets dirty bit
 * 0x1. executeBindings later reads and clears the dirty bits and copies the entity's strings into
 * the views. Every read and write of the shared mDirtyFlags happens while synchronized on this
 * instance.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ItemSquareBindingImpl extends ItemSquareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of by tag get array slots 7 to 9, after the slots 0 to 6 that
        // the constructor reads for tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_course, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
        sViewsWithIds.put(R.id.view_red_work, 9);
    }
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final android.widget.TextView tvEvaluateCount;

    public ItemSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root
    ) {
        // mapBindings walks the tree under root and fills an Object[10]. The size must cover the
        // highest slot used, 9, and each slot must match the cast at the same index in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable fields are watched. The casts must
        // follow the parameter order of the ItemSquareBinding constructor.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[8]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[5]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[4]
              , (android.view.View) bindings[9]
              );
        // The layout tags only serve to locate views during mapping, so they are cleared once each
        // view has been found.
        this.ivImage.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvEvaluateCount = (android.widget.TextView) bindings[6];
        this.tvEvaluateCount.setTag(null);
        this.tvContent.setTag(null);
        this.tvPraise.setTag(null);
        this.tvUserImage.setTag(null);
        this.tvUserName.setTag(null);
        // This ties the root view back to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // invalidateAll runs last, so the first bind pass sees every final field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. It replaces the initial all-ones value, and the mask
                // 0x3 in executeBindings matches it, so every view is rebound even when no entity
                // has been set.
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
            // Only BR.item_square_entity is accepted; any other id returns false. A value that is
            // not a ProductionItemEntity makes the cast throw ClassCastException.
            if (BR.item_square_entity == variableId) {
            setItemSquareEntity((com.beltevo.user.entity.ProductionItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSquareEntity(@Nullable com.beltevo.user.entity.ProductionItemEntity ItemSquareEntity) {
        // The field is assigned before the flag is set, so a bind pass triggered by the flag reads
        // the new entity.
        this.mItemSquareEntity = ItemSquareEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the @Bindable property, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.item_square_entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to, and false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter that runs during
            // binding therefore sets them again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSquareEntityUserName = null;
        java.lang.String itemSquareEntityCover = null;
        java.lang.String itemSquareEntityPortrait = null;
        java.lang.String itemSquareEntityContent = null;
        java.lang.String itemSquareEntityPraise = null;
        java.lang.String itemSquareEntityEvaluateCount = null;
        // A local copy keeps the whole pass on one entity even if the setter runs meanwhile.
        com.beltevo.user.entity.ProductionItemEntity itemSquareEntity = mItemSquareEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity every string stays null, so setItemSquareEntity(null) binds
                // nulls into all six views.
                if (itemSquareEntity != null) {
                    // read itemSquareEntity.userName
                    itemSquareEntityUserName = itemSquareEntity.getUserName();
                    // read itemSquareEntity.cover
                    itemSquareEntityCover = itemSquareEntity.getCover();
                    // read itemSquareEntity.portrait
                    itemSquareEntityPortrait = itemSquareEntity.getPortrait();
                    // read itemSquareEntity.content
                    itemSquareEntityContent = itemSquareEntity.getContent();
                    // read itemSquareEntity.praise
                    itemSquareEntityPraise = itemSquareEntity.getPraise();
                    // read itemSquareEntity.evaluateCount
                    itemSquareEntityEvaluateCount = itemSquareEntity.getEvaluateCount();
                }
        }
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // views are set. After a lone setter call the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // views are set again.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cover goes through bindingImageUrl and the portrait through
                // bindingCircleImageUrl, while the text fields use TextViewBindingAdapter.setText,
                // which skips text equal to what is already shown.
                com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageUrl(this.ivImage, itemSquareEntityCover);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateCount, itemSquareEntityEvaluateCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemSquareEntityContent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, itemSquareEntityPraise);
                com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingCircleImageUrl(this.tvUserImage, itemSquareEntityPortrait);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemSquareEntityUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSquareEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
