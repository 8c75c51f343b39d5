/*
 * Keeps the home screen's views in step with a HomeViewModel and a ClickInformBack. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the object lock and updates only the views whose inputs
 * changed. The title field drives tvTitle, and the icon flag drives the visibility of cvScan and
 * mboundView2. The click handler is wrapped in one cached OnClickListenerImpl that ivScan and
 * ivVoice share.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // vp_main and tab_main are found by id into slots 6 and 7 of the bindings array. They
        // carry no bound expressions, so only their references are kept.
        sViewsWithIds.put(R.id.vp_main, 6);
        sViewsWithIds.put(R.id.tab_main, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 5 hold the root and the views with bound expressions, and 6
        // and 7 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observable slot each for model.mHomeTitle and model.isShowIcon,
        // matching the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.cvScan.setTag(null);
        this.ivScan.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with flag 4 alone. Every mask in
        // executeBindings includes flag 4, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.home.HomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.home.HomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 makes executeBindings re-read both observable fields from the new model and
            // register them again in slots 0 and 1, so a swapped or null model replaces the old
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMHomeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsShowIcon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMHomeTitle(androidx.databinding.ObservableField<java.lang.String> ModelMHomeTitle, int fieldId) {
        // Only whole-object notifications, the kind ObservableField sends from set, mark the title
        // dirty. Any other fieldId returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsShowIcon(androidx.databinding.ObservableBoolean ModelIsShowIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMHomeTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMHomeTitle = null;
        boolean clickJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean modelIsShowIcon = null;
        boolean modelIsShowIconGet = false;
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        com.beltevo.user.ui.home.HomeViewModel model = mModel;

        // 0x17 is flags 0, 1, 2 and 4: the title, the icon flag, the model itself, or a full
        // invalidation.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 omits flag 1, so a change to isShowIcon alone skips re-reading the title.
                // For example, dirtyFlags 0x2 fails this test but passes the 0x16 test below.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read model.mHomeTitle
                        modelMHomeTitle = null;
                        if (model != null) {
                            modelMHomeTitle = model.getMHomeTitle();
                        }
                        // Registration happens even when the field is null, which keeps slot 0
                        // tied to the current field. With a null model the title stays null and
                        // tvTitle gets null text.
                        updateRegistration(0, modelMHomeTitle);


                        if (modelMHomeTitle != null) {
                            // read model.mHomeTitle.get()
                            modelMHomeTitleGet = modelMHomeTitle.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        // read model.isShowIcon
                        modelIsShowIcon = null;
                        if (model != null) {
                            modelIsShowIcon = model.isShowIcon();
                        }
                        // With a null model or field, modelIsShowIconGet stays false, and that
                        // false is what bindVisibility receives.
                        updateRegistration(1, modelIsShowIcon);


                        if (modelIsShowIcon != null) {
                            // read model.isShowIcon.get()
                            modelIsShowIconGet = modelIsShowIcon.get();
                        }
                }
        }
        // 0x18 is flags 3 and 4: a new click handler or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

                if (click != null) {
                    clickJavaLangObjectNull = (click) != (null);
                }
                if (clickJavaLangObjectNull!=false) {
                    // reuse the cached listener, creating it on first use
                    mClickOnClickAndroidViewViewOnClickListener = ((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new com.beltevo.user.databinding.ActivityHomeBindingImpl.OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener);
                }


                // A null click skips setValue and yields null, so setClick(null) sets flag 0x8 and
                // clears the listeners on both image views.
                clickAndroidViewViewOnClickListener = ((clickJavaLangObjectNull) ? (mClickOnClickAndroidViewViewOnClickListener.setValue(click)) : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // cvScan and mboundView2 both follow the same boolean and get the same third argument,
            // 1.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.cvScan, modelIsShowIconGet, 1);
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindVisibility(this.mboundView2, modelIsShowIconGet, 1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivScan.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.ivVoice.setOnClickListener(clickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelMHomeTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mHomeTitle
        flag 1 (0x2L): model.isShowIcon
        flag 2 (0x4L): model
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value; 
            // Returns this only for a non-null handler, so the result can go straight to
            // setOnClickListener.
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
}
