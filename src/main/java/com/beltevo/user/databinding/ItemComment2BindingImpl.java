/*
 * Binds one comment-reply entity to a reply row: an avatar image plus four text views for content,
 * creation time, praise and user name. The setter stores the entity, raises bit 0x1 in mDirtyFlags
 * and asks for a rebind. Later, executeBindings takes and clears the flags under the lock, reads
 * the entity's five getters once and pushes the values to the views. The constructor calls
 * invalidateAll, so the first pass binds even before any entity is set, and the views get empty
 * values.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ItemComment2BindingImpl extends ItemComment2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have layout ids but no bound expression get the slots after the six tagged
        // views, 6 to 8. That makes nine slots, which is the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 6);
        sViewsWithIds.put(R.id.iv_comment_reply, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemComment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the nine-slot array by tag and id;
        // the private constructor only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemComment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: nothing in this row is watched for
        // changes, which is why onFieldChange has no cases. The slot order must match the parent
        // constructor's parameters. Swapping two TextView slots would still compile but show data
        // in the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.ivReplyUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReplyContent.setTag(null);
        this.tvReplyCreateTime.setTag(null);
        this.tvReplyName.setTag(null);
        this.tvReplyPraise.setTag(null);
        // setRootTag stores this binding on the root, so a later bind or getBinding call on the
        // same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of ORing replaces the all-ones starting value with the single
        // invalidate bit 0x2. executeBindings tests the mask 0x3, so either bit causes a full
        // rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending: one set by the setter or by invalidateAll and not yet
        // consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the reply-entity id; any other id is ignored and reported as
        // unhandled. A value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item_reply_entity == variableId) {
            setItemReplyEntity((com.beltevo.user.entity.CommentReplyItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemReplyEntity(@Nullable com.beltevo.user.entity.CommentReplyItemEntity ItemReplyEntity) {
        this.mItemReplyEntity = ItemReplyEntity;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item_reply_entity);
        // requestRebind defers the work to a later frame, so several setter calls in a row end in
        // one executeBindings.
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
        // Copying and clearing under the same lock means a setter on another thread either lands
        // before the snapshot or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReplyEntityATime = null;
        android.text.SpannableStringBuilder itemReplyEntityAContent = null;
        java.lang.String itemReplyEntityUserName = null;
        com.beltevo.user.entity.CommentReplyItemEntity itemReplyEntity = mItemReplyEntity;
        java.lang.String itemReplyEntityPortrait = null;
        java.lang.String itemReplyEntityPraise = null;

        // Example: after only setItemReplyEntity, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // values are read. With a null entity every local stays null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemReplyEntity != null) {
                    // read itemReplyEntity.aTime
                    itemReplyEntityATime = itemReplyEntity.getATime();
                    // read itemReplyEntity.aContent
                    itemReplyEntityAContent = itemReplyEntity.getAContent();
                    // read itemReplyEntity.userName
                    itemReplyEntityUserName = itemReplyEntity.getUserName();
                    // read itemReplyEntity.portrait
                    itemReplyEntityPortrait = itemReplyEntity.getPortrait();
                    // read itemReplyEntity.praise
                    itemReplyEntityPraise = itemReplyEntity.getPraise();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the library's circle-image adapter, and the four text
            // views get plain setText. The content is a SpannableStringBuilder, so any spans it
            // carries reach the view.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingCircleImageUrl(this.ivReplyUser, itemReplyEntityPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyContent, itemReplyEntityAContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCreateTime, itemReplyEntityATime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyPraise, itemReplyEntityPraise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyName, itemReplyEntityUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemReplyEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
