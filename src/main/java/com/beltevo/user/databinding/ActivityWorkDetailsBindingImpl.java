/*
 * Implements the work details binding by recording which inputs changed in the bit mask
 * mDirtyFlags and redrawing only the views that depend on them. The setters, the observable change
 * callbacks and invalidateAll each set bits under a lock and request a rebind. executeBindings
 * later snapshots and clears the mask, reads the model and click handler, and applies text,
 * images, visibility and click listeners. Three model observables (mIsShowBtn, mCommentSize and
 * isMineWork) are watched through registration slots 0 to 2. The work details entity is read only
 * when the model, or everything, is invalidated.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityWorkDetailsBindingImpl extends ActivityWorkDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression and gives them slots 13 to 24 of
        // the bindings array, so they can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 13);
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
        sViewsWithIds.put(R.id.frame_details, 17);
        sViewsWithIds.put(R.id.frame_course, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.rv_list, 20);
        sViewsWithIds.put(R.id.frame_empty, 21);
        sViewsWithIds.put(R.id.iv_empty, 22);
        sViewsWithIds.put(R.id.edit_comment, 23);
        sViewsWithIds.put(R.id.frame_full, 24);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityWorkDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 25-entry array. Slots 0 to 12 come from the tags
        // the library places on views that have expressions; slots 13 to 24 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityWorkDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange.
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.beltevo.user.view.EditNestedScrollView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[19]
            );
        // Clears the mapping tags on the views that have expressions. Only these views are listed
        // because the others were found by id.
        this.editBottom.setTag(null);
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.ivShare.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvPraise.setTag(null);
        this.tvUserName.setTag(null);
        this.tvView.setTag(null);
        // setRootTag links root to this binding, so a later lookup on that view returns this
        // instance. invalidateAll then forces a complete first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with the all bit 0x20 rather than ORing it in. This is enough because
     * every mask tested in executeBindings includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass, because the mask starts as all ones and
     * invalidateAll leaves it at 0x20.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by id. Any id other than model or click returns false and
     * changes nothing. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.works.details.WorksDetailsVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes every model branch in executeBindings run, re-reading all three observables
     * and the entity. The click branch is skipped because 0x8 & 0x30 is 0.
     */
    public void setModel(@Nullable com.beltevo.user.ui.works.details.WorksDetailsVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only the 0x30 mask, so replacing the handler reattaches the listeners
     * without touching text or visibility.
     */
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * The library calls this when an observable registered in slot localFieldId changes, and
     * returning true requests a rebind. The slot numbers must match those passed to
     * updateRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMIsShowBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMCommentSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsMineWork((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, reported as BR._all, sets bit 0x1; any other field id returns
     * false and schedules nothing. The next two handlers follow the same rule with bits 0x2 and
     * 0x4.
     */
    private boolean onChangeModelMIsShowBtn(androidx.databinding.ObservableBoolean ModelMIsShowBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCommentSize(androidx.databinding.ObservableField<java.lang.String> ModelMCommentSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMineWork(androidx.databinding.ObservableBoolean ModelIsMineWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after a rebind request and reads mModel and mClick into locals once. A setter called
     * during the pass sets fresh bits and triggers another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock the setters use ensures that no bit set
        // between the read and the reset is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMCommentSizeGet = null;
        java.lang.String modelMWorkDetailsEntityPraise = null;
        java.lang.String modelMWorkDetailsEntityATime = null;
        java.lang.String modelMWorkDetailsEntityAContent = null;
        com.beltevo.user.entity.WorkDetailsEntity modelMWorkDetailsEntity = null;
        java.lang.String modelMWorkDetailsEntityPortrait = null;
        boolean modelIsMineWorkGet = false;
        java.lang.String modelMWorkDetailsEntityABrowseCount = null;
        com.beltevo.user.ui.works.details.WorksDetailsVModel model = mModel;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        java.lang.String modelMWorkDetailsEntityUserName = null;
        android.text.SpannableStringBuilder modelMWorkDetailsEntityEvaluateCount2 = null;
        boolean modelMIsShowBtnGet = false;
        androidx.databinding.ObservableBoolean modelIsMineWork = null;
        androidx.databinding.ObservableField<java.lang.String> modelMCommentSize = null;
        androidx.databinding.ObservableBoolean modelMIsShowBtn = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0x2f is the union of the all, model and three observable bits, so this block is skipped
        // when only the click handler changed. For example, a change to mCommentSize sets 0x2: it
        // passes this test and the 0x2a test but no others, so only tvComment's text is redrawn.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.mIsShowBtn
                        modelMIsShowBtn = model.getMIsShowBtn();
                    }
                    // Registering even when the observable is null releases the listener on the
                    // previous model's observable. With a null model the value stays false.
                    updateRegistration(0, modelMIsShowBtn);


                    if (modelMIsShowBtn != null) {
                        // read model.mIsShowBtn.get()
                        modelMIsShowBtnGet = modelMIsShowBtn.get();
                    }
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.isMineWork
                        modelIsMineWork = model.isMineWork();
                    }
                    updateRegistration(2, modelIsMineWork);


                    if (modelIsMineWork != null) {
                        // read model.isMineWork.get()
                        modelIsMineWorkGet = modelIsMineWork.get();
                    }
            }
            // The entity itself is not observed, so its fields reach the views only through the
            // all or model bit. A change to those fields needs setModel or invalidateAll before it
            // shows.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (model != null) {
                        // read model.mWorkDetailsEntity
                        modelMWorkDetailsEntity = model.getMWorkDetailsEntity();
                    }


                    if (modelMWorkDetailsEntity != null) {
                        // read model.mWorkDetailsEntity.evaluateCount2
                        modelMWorkDetailsEntityEvaluateCount2 = modelMWorkDetailsEntity.getEvaluateCount2();
                        // read model.mWorkDetailsEntity.aTime
                        modelMWorkDetailsEntityATime = modelMWorkDetailsEntity.getATime();
                        // read model.mWorkDetailsEntity.aContent
                        modelMWorkDetailsEntityAContent = modelMWorkDetailsEntity.getAContent();
                        // read model.mWorkDetailsEntity.portrait
                        modelMWorkDetailsEntityPortrait = modelMWorkDetailsEntity.getPortrait();
                        // read model.mWorkDetailsEntity.aBrowseCount
                        modelMWorkDetailsEntityABrowseCount = modelMWorkDetailsEntity.getABrowseCount();
                        // read model.mWorkDetailsEntity.userName
                        modelMWorkDetailsEntityUserName = modelMWorkDetailsEntity.getUserName();
                        // read model.mWorkDetailsEntity.praise
                        modelMWorkDetailsEntityPraise = modelMWorkDetailsEntity.getPraise();
                    }
            }

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.mCommentSize
                        modelMCommentSize = model.getMCommentSize();
                    }
                    updateRegistration(1, modelMCommentSize);


                    if (modelMCommentSize != null) {
                        // read model.mCommentSize.get()
                        modelMCommentSizeGet = modelMCommentSize.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // One listener object is kept and re-pointed at the current handler, so the six
                // views share it and no new object is built on each pass.
                if (click != null) {
                    // read click::onClick
                    androidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }

                // a null click clears the listeners
                this.editBottom.setOnClickListener(androidViewViewOnClickListener);
                this.ivBack.setOnClickListener(androidViewViewOnClickListener);
                this.ivDelete.setOnClickListener(androidViewViewOnClickListener);
                this.ivShare.setOnClickListener(androidViewViewOnClickListener);
                this.tvComment.setOnClickListener(androidViewViewOnClickListener);
                this.tvPraise.setOnClickListener(androidViewViewOnClickListener);
        }
        // ivDelete and tvView follow isMineWork, while tvComment and tvPraise further down follow
        // mIsShowBtn. The last argument passed to bindVisibility differs between the two groups.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.ivDelete, modelIsMineWorkGet, 1);
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.tvView, modelIsMineWorkGet, 1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingCircleImageUrl(this.ivUser, modelMWorkDetailsEntityPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, modelMWorkDetailsEntityEvaluateCount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, modelMWorkDetailsEntityATime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelMWorkDetailsEntityAContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, modelMWorkDetailsEntityPraise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelMWorkDetailsEntityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvView, modelMWorkDetailsEntityABrowseCount);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, modelMCommentSizeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.tvComment, modelMIsShowBtnGet, 0);
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.tvPraise, modelMIsShowBtnGet, 0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler set most recently by setValue. onClick forwards the clicked view to
         * it.
         */
        private com.welnonia.library_base.listener.ClickInformBack value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mIsShowBtn
        flag 1 (0x2L): model.mCommentSize
        flag 2 (0x4L): model.isMineWork
        flag 3 (0x8L): model
        flag 4 (0x10L): click
        flag 5 (0x20L): all
    flag mapping end*/
}
