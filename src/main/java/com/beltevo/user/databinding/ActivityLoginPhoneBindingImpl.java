/*
 * Binds the phone-login layout's views to a LoginPhoneVModel and a ClickInformBack using androidx
 * data binding. Setters and observable-field callbacks set bits in mDirtyFlags under the object
 * lock and then request a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the views. Two-way binding runs the other way: text watchers on
 * the code and phone fields copy edited text back into the model through its setters. The bit
 * values used by the setters, onFieldChange and executeBindings must match the flag map kept at
 * the bottom of the class.
 */
package com.beltevo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltevo.user.BR;
import com.beltevo.user.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 hold views that are found by their id. Lower slots hold views found through
        // their tags: slot 0 is the root ScrollView and slots 1 to 4 are the bound widgets. The
        // constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_banding_hint, 6);
        sViewsWithIds.put(R.id.ll_confirm, 7);
        sViewsWithIds.put(R.id.radio_confirm, 8);
        sViewsWithIds.put(R.id.tv_radio_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ActivityLoginPhoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array, so the size must reach the highest slot used, 9,
        // or the indexed casts in the private constructor would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1 for the two observables
        // that executeBindings watches (the countdown text and the can-send flag). Each array
        // index here must match the slot numbers given above.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.welnonia.library_base.view.PhoneEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags once the views are mapped, so each bound view's tag is empty.
        // setRootTag then ties the root view to this binding.
        this.btnLogin.setTag(null);
        this.edCode.setTag(null);
        this.edPhone.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings pushes every value and also
        // installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing. 0x10 is the full-rebind bit, and every check in
            // executeBindings (0x15, 0x14, 0x16, 0x18 and 0x10) includes it, so this bit alone
            // rebinds everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than model or click leaves the binding untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.beltevo.user.ui.login.login.LoginPhoneVModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.welnonia.library_base.listener.ClickInformBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.beltevo.user.ui.login.login.LoginPhoneVModel Model) {
        // The field is stored before bit 0x4 is set, so a bind that sees the bit also sees the new
        // model. Bit 0x4 is in the 0x15, 0x14 and 0x16 checks, so every model-dependent value is
        // refreshed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.welnonia.library_base.listener.ClickInformBack Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 appears only in the 0x18 checks, so a new callback rewires the two click
            // listeners without touching any text or colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the updateRegistration slots used in executeBindings: 0 is the
        // countdown text and 1 is the can-send flag. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMTimeDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsCanSend((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMTimeDownText(androidx.databinding.ObservableField<java.lang.String> ModelMTimeDownText, int fieldId) {
        // Only a whole-value change (BR._all) marks the countdown text dirty. Any other field id
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCanSend(androidx.databinding.ObservableBoolean ModelIsCanSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds the 0x16 branches, which re-read the flag and recompute the
                    // send-code text colour.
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
            // Reading and clearing the flags in one locked step means that a change made during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsCanSendGet = false;
        java.lang.String modelMPhoneNumber = null;
        java.lang.String modelMTimeDownTextGet = null;
        androidx.databinding.ObservableBoolean modelIsCanSend = null;
        java.lang.String modelMPhoneCode = null;
        com.beltevo.user.ui.login.login.LoginPhoneVModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMTimeDownText = null;
        int modelIsCanSendTvSendCodeAndroidColorColorTheme = 0;
        com.welnonia.library_base.listener.ClickInformBack click = mClick;
        OnClickListenerImpl clickOnClickListener = null;

        // 0x15 is countdown text (0x1), model (0x4) and full rebind (0x10); a change to any one of
        // them re-reads the text.
        if ((dirtyFlags & 0x15L) != 0) {


                if (model != null) {
                    // read model.mTimeDownText
                    modelMTimeDownText = model.getMTimeDownText();
                }
                // Registering slot 0 with the current observable moves the change listener onto
                // the new model's field, so later countdown updates arrive through onFieldChange.
                // The observable is null when there is no model.
                updateRegistration(0, modelMTimeDownText);


                if (modelMTimeDownText != null) {
                    // read model.mTimeDownText.get()
                    modelMTimeDownTextGet = modelMTimeDownText.get();
                }
        }
        // The phone number and code are read with plain getters rather than observables, so they
        // are refreshed only when the model itself changes (0x4) or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {


                if (model != null) {
                    // read model.mPhoneNumber
                    modelMPhoneNumber = model.getMPhoneNumber();
                    // read model.mPhoneCode
                    modelMPhoneCode = model.getMPhoneCode();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (model != null) {
                    // read model.isCanSend
                    modelIsCanSend = model.isCanSend();
                }
                // Slot 1 follows the current isCanSend observable in the same way as slot 0 above.
                updateRegistration(1, modelIsCanSend);


                if (modelIsCanSend != null) {
                    // read model.isCanSend.get()
                    modelIsCanSendGet = modelIsCanSend.get();
                }
            // With a null model or a null isCanSend, modelIsCanSendGet stays false, so the
            // send-code text falls back to text_color_light.
            if((dirtyFlags & 0x16L) != 0) {
                if(modelIsCanSendGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isCanSend ? @color/color_theme : @color/text_color_light
                modelIsCanSendTvSendCodeAndroidColorColorTheme = ((modelIsCanSendGet) ? (getColorFromResource(tvSendCode, R.color.color_theme)) : (getColorFromResource(tvSendCode, R.color.text_color_light)));
        }
        // 0x18 is click (0x8) plus full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {



                // read click::onClick
                if (click != null) {
                    // A single listener object is kept across passes. setValue swaps its target
                    // callback and returns the listener, or null when the callback is null.
                    if (mClickListener == null) {
                        mClickListener = new OnClickListenerImpl();
                    }
                    clickOnClickListener = mClickListener.setValue(click);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.btnLogin.setOnClickListener(clickOnClickListener);
            // The login button and the send-code text share one listener, which passes the clicked
            // view to ClickInformBack so the callback can tell the two apart. A null callback
            // leaves both views with no listener.
            this.tvSendCode.setOnClickListener(clickOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCode, modelMPhoneCode);
            // On the first pass these writes run before the watchers below are attached, so the
            // initial text is not copied back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhone, modelMPhoneNumber);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCodeTextAttrChanged);
            // Watchers are attached only on a full rebind (0x10), which happens from the
            // constructor and on any later invalidateAll. Each watcher sends edits back through
            // the inverse listeners below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPhoneTextAttrChanged);
        }
        // The send-code view shows the countdown text, which is null when there is no model or no
        // countdown field.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, modelMTimeDownTextGet);
        }
        // The colour chosen above is applied on the same 0x16 condition that computed it.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            this.tvSendCode.setTextColor(modelIsCanSendTvSendCodeAndroidColorColorTheme);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edCodeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of edCode into model.setMPhoneCode. If no model is set, the edit
        // is not copied anywhere.
        @Override
        public void onChange() {
            // Inverse of model.mPhoneCode
            //         is model.setMPhoneCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCode);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.login.login.LoginPhoneVModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setMPhoneCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edPhoneTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of edPhone into model.setMPhoneNumber. If no model is set, the
        // edit is not copied anywhere.
        @Override
        public void onChange() {
            // Inverse of model.mPhoneNumber
            //         is model.setMPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPhone);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.beltevo.user.ui.login.login.LoginPhoneVModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setMPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mTimeDownText
        flag 1 (0x2L): model.isCanSend
        flag 2 (0x4L): model
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isCanSend ? @color/color_theme : @color/text_color_light
        flag 6 (0x40L): model.isCanSend ? @color/color_theme : @color/text_color_light
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.welnonia.library_base.listener.ClickInformBack value;
            /**
             * A null callback makes setValue return null, so the views get no listener at all
             * rather than one whose onClick would call through a null value.
             */
            public OnClickListenerImpl setValue(com.welnonia.library_base.listener.ClickInformBack value) {
                this.value = value;
                return value == null ? null: this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever callback setValue stored last.
            this.value.onClick(arg0);
        }
    }
}
