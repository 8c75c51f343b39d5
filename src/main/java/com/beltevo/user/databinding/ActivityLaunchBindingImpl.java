/*
 * Binds the launch screen's image and skip text to a LaunchVModel and a ClickInformBack. Setters
 * and the observable callback set bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits under the object lock. When flags 0, 1 or 3 are set, it reloads
 * ivLoad from the model's mStartPage string. When flags 2 or 3 are set, it rewires the click
 * listener that ivLoad and tvSkip share.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone; each view in the bindings array carries a bound
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public ActivityLaunchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for model.mStartPage, matching updateRegistration(0, ...)
        // and the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivLoad.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with flag 3. Both masks, 0xb and
        // 0xc, contain flag 3, so the first pass loads the image and sets the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setModel((com.beltevo.user.ui.launch.LaunchVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.beltevo.user.ui.launch.LaunchVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 forces mStartPage to be re-read from the new model and registered again in
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMStartPage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMStartPage(androidx.databinding.ObservableField<java.lang.String> ModelMStartPage, int fieldId) {
        // Only whole-object change notifications set flag 0. Any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets changes made during this pass set new bits and trigger
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltevo.user.ui.launch.LaunchVModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMStartPage = null;
        java.lang.String modelMStartPageGet = null;
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        boolean clickJavaLangObjectNull = false;

        // 0xb is flags 0, 1 and 3. A click change alone (0x4) skips this read and leaves
        // modelMStartPageGet null, but the image is not touched either, because the later check
        // uses the same mask.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.mStartPage
                    modelMStartPage = model.getMStartPage();
                }
                // With a null model, slot 0 is registered with null and bindingImageLaunchUrl
                // receives a null string.
                updateRegistration(0, modelMStartPage);


                if (modelMStartPage != null) {
                    // read model.mStartPage.get()
                    modelMStartPageGet = modelMStartPage.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // clickJavaLangObjectNull becomes true only for a non-null click; otherwise the
                // listener below stays null.
                if (click != null) {
                    clickJavaLangObjectNull = (click) != (null);
                }
                if (clickJavaLangObjectNull!=false) {
                    // reuse the cached listener, creating it on first use
                    mClickOnClickAndroidViewViewOnClickListener = ((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new com.beltevo.user.databinding.ActivityLaunchBindingImpl.OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener);
                }


                // For a null click setValue is skipped and null is used, so setClick(null) clears
                // the listeners on ivLoad and tvSkip.
                clickAndroidViewViewOnClickListener = ((clickJavaLangObjectNull) ? (mClickOnClickAndroidViewViewOnClickListener.setValue(click)) : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivLoad.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(clickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // R.drawable.image_error_launch is loaded through AppCompatResources on every pass and
            // passed as the third argument, after the mStartPage string.
            com.welnonia.library_base.adapter.DataBindingAdapterKt.bindingImageLaunchUrl(this.ivLoad, modelMStartPageGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLoad.getContext(), R.drawable.image_error_launch));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mStartPage
        flag 1 (0x2L): model
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.welnonia.library_base.listener.ClickInformBack value;
        /**
         * One cached instance per binding has its handler replaced. A null handler makes setValue
         * return null instead of this.
         */
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value; 
            return ((value == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
}
