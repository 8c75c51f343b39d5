/*
 * Binds the edit-phone layout to a phone view model and a click callback. It keeps three phone
 * text fields in two-way sync with the model and drives the send-code label, its color and a check
 * icon from observable state. Setters and observable change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Three observables of the model are tracked under local ids 0 to 2
 * through updateRegistration, while typed text flows back into the model through one
 * InverseBindingListener per edit text.
 */
package com.beltevo.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welnonia.library_base.adapter.DataBindingAdapterKt;
import com.beltevo.user.BR;
import com.beltevo.user.R;

public class FragmentEditPhoneBindingImpl extends FragmentEditPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener instance reused across rebinds; it is created on the first pass that has a
     * non-null click, and after that only its callback is swapped with setValue.
     */
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;
    /**
     * Fires after the code field's text changes, once setTextWatcher in executeBindings has
     * installed it, and copies the current text into the model; when no model is set yet the text
     * is dropped, not kept for later.
     */
    private InverseBindingListener edInputCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getMPhoneCode()
            //         is model.setMPhoneCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edInputCode);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.mine.phone.EditPhoneVModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setMPhoneCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the code field, feeding the phone number field into setMPhoneNumber.
     */
    private InverseBindingListener edInputPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getMPhoneNumber()
            //         is model.setMPhoneNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edInputPhone);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.mine.phone.EditPhoneVModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setMPhoneNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern again, feeding the new number field into setMNewPhoneNumber.
     */
    private InverseBindingListener edInputPhoneNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getMNewPhoneNumber()
            //         is model.setMNewPhoneNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edInputPhoneNew);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.mine.phone.EditPhoneVModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setMNewPhoneNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit layout: 0x1, 0x2 and 0x4 mark changes of isRightPhone, mTimeDownText and isCanSend; 0x8
     * a new model; 0x10 a new click; 0x20 a full refresh. Starting at all ones keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    static {
        // Both null: there are no included layouts and no views found by id, so every bound view
        // comes from its binding tag in mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    /**
     * mapBindings collects the 7 tagged views under the root into an array indexed by tag: slot 0
     * is the root LinearLayout, slots 1 to 6 are the child views passed to the superclass.
     */
    public FragmentEditPhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.welnonia.library_base.view.PhoneEditText) bindings[1]
            , (com.welnonia.library_base.view.PhoneEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Binding tags are cleared once the views are mapped, so they are not read as binding
        // markers again.
        this.btnConfirm.setTag(null);
        this.edInputCode.setTag(null);
        this.edInputPhone.setTag(null);
        this.edInputPhoneNew.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is also the pass that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone is matched by every mask in
                // executeBindings and so already covers all other bits.
                mDirtyFlags = 0x20L;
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
        // Unknown variable ids leave the binding untouched and return false; a value of the wrong
        // type for a known id fails on the cast.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.mine.phone.EditPhoneVModel) variable);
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
     * Marks 0x8. In executeBindings this re-reads the three texts and re-registers the three
     * observables of the new model, but leaves the click listener alone.
     */
    public void setModel(@Nullable com.beltevo.user.ui.mine.phone.EditPhoneVModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Routes a change callback from a registered observable by its local id; returning true tells
     * the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRightPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMTimeDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsCanSend((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification, reported as BR._all, sets the dirty bit; any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeModelIsRightPhone(androidx.databinding.ObservableBoolean Model_isRightPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTimeDownText(androidx.databinding.ObservableField<java.lang.String> Model_mTimeDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCanSend(androidx.databinding.ObservableBoolean Model_isCanSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change that arrives while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets applied when the model, or one of its observables, is null:
        // null strings, false booleans and color 0.
        java.lang.String modelMNewPhoneNumber = null;
        androidx.databinding.ObservableBoolean modelIsRightPhone = null;
        com.beltevo.user.ui.mine.phone.EditPhoneVModel model = mModel;
        int modelTvSendCodeAndroidColorColorTheme = 0;
        java.lang.String modelMPhoneNumber = null;
        boolean modelIsRightPhoneGet = false;
        java.lang.String modelMTimeDownTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMTimeDownText = null;
        boolean modelIsCanSendGet = false;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        androidx.databinding.ObservableBoolean modelIsCanSend = null;
        java.lang.String modelMPhoneCode = null;
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;

        // 0x2f covers every model-related bit plus the full-refresh bit, so a lone 0x10 (new
        // click) skips all model reads.
        if ((dirtyFlags & 0x2fL) != 0) {


                // Example: after setModel, dirtyFlags is 0x8, and 0x8 & 0x28 is non-zero, so the
                // three texts are read here and pushed to the edit texts below; a lone isCanSend
                // change (0x4) skips this block.
                if ((dirtyFlags & 0x28L) != 0) {
                    if (model != null) {
                        // read model.getMNewPhoneNumber()
                        modelMNewPhoneNumber = model.getMNewPhoneNumber();
                        // read model.getMPhoneNumber()
                        modelMPhoneNumber = model.getMPhoneNumber();
                        // read model.getMPhoneCode()
                        modelMPhoneCode = model.getMPhoneCode();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.isRightPhone()
                        modelIsRightPhone = model.isRightPhone();
                    }
                    // Registers the current observable under local id 0, replacing the one held
                    // for that id before, so later changes to it arrive in onFieldChange case 0
                    // and set bit 0x1.
                    updateRegistration(0, modelIsRightPhone);

                    if (modelIsRightPhone != null) {
                        // read model.isRightPhone().get()
                        modelIsRightPhoneGet = modelIsRightPhone.get();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (model != null) {
                        // read model.getMTimeDownText()
                        modelMTimeDownText = model.getMTimeDownText();
                    }
                    updateRegistration(1, modelMTimeDownText);

                    if (modelMTimeDownText != null) {
                        // read model.getMTimeDownText().get()
                        modelMTimeDownTextGet = modelMTimeDownText.get();
                    }
                }
                // Example: isCanSend set to true marks 0x4, and 0x4 & 0x2c is non-zero, so the
                // value is read here, the color resolves to color_theme, and only the label's text
                // color is updated at the end; false resolves to text_color_light.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (model != null) {
                        // read model.isCanSend()
                        modelIsCanSend = model.isCanSend();
                    }
                    updateRegistration(2, modelIsCanSend);

                    if (modelIsCanSend != null) {
                        // read model.isCanSend().get()
                        modelIsCanSendGet = modelIsCanSend.get();
                    }
            if((dirtyFlags & 0x2cL) != 0) {
                if(modelIsCanSendGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read model.isCanSend() ? @color/color_theme : @color/text_color_light
                    modelTvSendCodeAndroidColorColorTheme = getColorFromResource(tvSendCode, modelIsCanSendGet ? R.color.color_theme : R.color.text_color_light);
                }
        }
        // 0x30 means a new click or a full refresh; when click is null the listener stays null,
        // and both views get a null listener below.
        if ((dirtyFlags & 0x30L) != 0) {



                if (click != null) {
                    // read (click)::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The confirm button and the send-code label share one listener, so the
            // ClickInformBack receives the clicked view to tell them apart.
            this.btnConfirm.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.tvSendCode.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputCode, modelMPhoneCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputPhone, modelMPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputPhoneNew, modelMNewPhoneNumber);
        }
        // Text watchers are added only on a full refresh (0x20), not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputPhoneNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputPhoneNewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The check icon's visibility follows isRightPhone through the library helper; with no
            // model it is given false.
            DataBindingAdapterKt.bindVisibility(this.ivRight, modelIsRightPhoneGet, 1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, modelMTimeDownTextGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.tvSendCode.setTextColor(modelTvSendCodeAndroidColorColorTheme);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The callback that receives every click; onClick calls it without a null check, so the
         * listener is only usable after setValue got a non-null value.
         */
        private com.welnonia.library_base.listener.ClickInformBack value;
        public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
