/*
 * Binds the code entry screen to a LoginViewModel in both directions. Each digit input has an
 * InverseBindingListener that copies typed text into the matching ObservableField, and
 * executeBindings reads the four digit fields and the language labels back into the views. Changes
 * are tracked as bits in mDirtyFlags: onFieldChange sets one bit per registered observable,
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears these bits
 * under the same lock and then decides which views to update. The send button leads to
 * onItemClick, which starts the resend request on the view model's disposables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import binding2.TextViewBindings;
import app.ui.PositionClickListener;
import handlers.ErrorConsumer;

import com.obrizo.tv.dto.RequestResendCode;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LoginLabels;
import com.google.android.material.button.MaterialButton;
import com.iliria.tv.R;

import app.tv.data.ArenaApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import helpers.ImageTintHelper;
import verification.LoginViewModel;
import verification.ResendCodeHandler;

import java.util.Objects;

/**
 * The binding is passed as the handler to the PositionClickListener built in the constructor,
 * which is how button clicks reach onItemClick.
 */
public class LoginBindingImpl extends AbstractLoginBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Inverse direction: the text typed in firstEditText is handed to viewModel.firstDigit through
     * set. Nothing happens when the view model or the field is null.
     */
    public InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings attaches with bindTextWatcher, so it
        // fires on every edit of firstEditText, including edits made by setTextIfChanged.
        @Override
        public void onChange() {
            // textOf turns the current Editable into a String, so the view model receives a copy
            // and not the live text.
            String callbackArg_0 = TextViewBindings.textOf(firstEditText);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel.firstDigit
            androidx.databinding.ObservableField<java.lang.String> viewModelA = null;
            boolean viewModelAJavaLangObjectNull = false;
            // The one flag is reused: first it means the view model is set, then that its
            // firstDigit field is set.
            viewModelAJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAJavaLangObjectNull) {

                viewModelA = viewModel.firstDigit;

                viewModelAJavaLangObjectNull = (viewModelA) != (null);
                if (viewModelAJavaLangObjectNull) {
                    // ObservableField.set notifies with field id 0. Once executeBindings has
                    // registered firstDigit, that reaches onFieldChange as local field 4 and marks
                    // bit 0x10. The rebind then writes the same text back, setTextIfChanged skips
                    // it, and so typing does not loop.
                    viewModelA.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same pattern as firstTextWatcher, for secondEditText and viewModel.secondDigit, whose
     * registration is local field 3 and bit 0x8.
     */
    public InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindings.textOf(secondEditText);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel.secondDigit
            androidx.databinding.ObservableField<java.lang.String> viewModelB = null;
            boolean viewModelBJavaLangObjectNull = false;
            viewModelBJavaLangObjectNull = (viewModel) != (null);
            if (viewModelBJavaLangObjectNull) {

                viewModelB = viewModel.secondDigit;

                viewModelBJavaLangObjectNull = (viewModelB) != (null);
                if (viewModelBJavaLangObjectNull) {
                    viewModelB.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same pattern for thirdEditText and viewModel.thirdDigit, registered as local field 2 and bit
     * 0x4.
     */
    public InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindings.textOf(thirdEditText);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel.thirdDigit
            androidx.databinding.ObservableField<java.lang.String> viewModelC = null;
            boolean viewModelCJavaLangObjectNull = false;
            viewModelCJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCJavaLangObjectNull) {

                viewModelC = viewModel.thirdDigit;

                viewModelCJavaLangObjectNull = (viewModelC) != (null);
                if (viewModelCJavaLangObjectNull) {
                    viewModelC.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same pattern for fourthEditText and viewModel.fourthDigit, registered as local field 1 and
     * bit 0x2.
     */
    public InverseBindingListener fourthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindings.textOf(fourthEditText);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel.fourthDigit
            androidx.databinding.ObservableField<java.lang.String> viewModelD = null;
            boolean viewModelDJavaLangObjectNull = false;
            viewModelDJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDJavaLangObjectNull) {

                viewModelD = viewModel.fourthDigit;

                viewModelDJavaLangObjectNull = (viewModelD) != (null);
                if (viewModelDJavaLangObjectNull) {
                    viewModelD.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Built once in the constructor with this binding as handler and id 1; onItemClick does not
     * read the id.
     */
    public final View.OnClickListener sendCodeClickListener;
    // view ids that have no binding expression
    public static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        // Index 8 in the array that mapBindings returns; the constructor passes it on as the
        // placeholder view.
        ID_MAP.put(R.id.digitsPlaceholder, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated layout and returns 9 views in the order the private
     * constructor casts them: 0 is the root ConstraintLayout, 1 the description, 2 to 5 the digit
     * inputs, 6 the no-code text, 7 the button and 8 the placeholder.
     */
    public LoginBindingImpl(DataBindingComponent bindingComponent, View _root) {
        this(
            bindingComponent,
            _root,
            mapBindings(bindingComponent, _root, 9, null, ID_MAP)
        );
    }

    private LoginBindingImpl(
        DataBindingComponent bindingComponent,
        View _root,
        Object[] idValue
    ) {
        // 5 is the number of observables this binding registers, matching local field ids 0 to 4
        // in onFieldChange.
        super(
            bindingComponent,
            _root,
            5,
            (MaterialButton) idValue[7],
            (EditText) idValue[2],
            (EditText) idValue[3],
            (EditText) idValue[4],
            (EditText) idValue[5],
            (LinearLayout) idValue[8],
            (TextView) idValue[6],
            (TextView) idValue[1]
        );
        // views
        sendCodeButton.setTag(null);
        firstEditText.setTag(null);
        secondEditText.setTag(null);
        thirdEditText.setTag(null);
        fourthEditText.setTag(null);
        ((ConstraintLayout) idValue[0]).setTag(null);
        codeNotSentText.setTag(null);
        descriptionText.setTag(null);
        // The root is tagged with this binding under R.id.dataBinding so the binding can be looked
        // up from its root view.
        _root.setTag(R.id.dataBinding, this);
        // listeners
        sendCodeClickListener = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Maps each registered observable to its dirty bit: 0 is language (0x1), 1 fourthDigit (0x2),
     * 2 thirdDigit (0x4), 3 secondDigit (0x8) and 4 firstDigit (0x10). Only fieldId 0, the
     * whole-value change that ObservableField.set reports, counts. Returning true tells
     * ViewDataBinding to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    // Locked so that a bit set here cannot be lost between executeBindings reading
                    // the flags and clearing them.
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            // Any other id is not one this binding registered, so nothing is marked.
            default:
                return false;
        }
    }

    /**
     * Only variable id 4 is accepted, and its value is cast to LoginViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LoginViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {

        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Every data mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x20, so
            // a new view model rebinds the labels and all four digits. The listeners are not
            // reattached, because they need 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * A click with a view model present sends a resend request for viewModel.userName; with a null
     * view model the click does nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {

        LoginViewModel viewModel = this.viewModel;

        boolean viewModelNull = false;
        viewModelNull = viewModel != null;
        if (viewModelNull) {

            CompositeDisposable disposables = viewModel.disposables;
            ArenaApiClient repository = viewModel.repository;
            String loginUsername = viewModel.userName;

            // Fails with NullPointerException when the view model has no repository, before any
            // request object is built.
            Objects.requireNonNull(repository);
            RequestResendCode code = new RequestResendCode();
            code.username = loginUsername;

            // The request runs on the io scheduler and its result arrives on the Android main
            // thread. Adding the subscription to the view model's CompositeDisposable lets that
            // container dispose of it.
            disposables.add(ImageTintHelper.prepareRequest(repository, 4, repository.api.resendVerificationCode(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new ResendCodeHandler(viewModel, 0),
                    new ErrorConsumer(viewModel, 14)
                ));
        }
    }

    /**
     * Takes a copy of the dirty bits and clears them under the lock, so a change flagged while
     * this runs schedules a later pass. Worked example: after typing in the third box only 0x4 is
     * set, so only the 0x64 branches run; they re-register viewModel.thirdDigit and write its
     * value back to thirdEditText.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        java.lang.String descriptionText;
        java.lang.String codeNotSentText;
        java.lang.String sendCodeButtonText;
        java.lang.String fourthDigitText;
        java.lang.String thirdDigitText;
        java.lang.String secondDigitText;
        java.lang.String firstDigitText;

        // 0x7f covers all seven bits. When none is set, every text local stays null, no later mask
        // matches either, and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // 0x61 means the language changed, a new view model was set, or a full invalidation
            // was requested.
            if ((dirtyFlags & 0x61L) != 0L) {
                androidx.databinding.ObservableField languageObservable = null;
                if (viewModel != null) {
                    // viewModel.languageObservable
                    languageObservable = viewModel.languageObservable;
                }
                // Registers the observable under local field 0, or drops the registration when it
                // is null, so later set calls on it reach onFieldChange case 0.
                updateRegistration(0, languageObservable);
                Language language = null;
                if (languageObservable != null) {
                    language = (Language) languageObservable.get();
                }
                LoginLabels login = null;
                // A null at any step from viewModel through languageObservable, language, login
                // and verification_code_popup leaves all three label texts null. setTextIfChanged
                // then clears any label that still shows text.
                if (language != null) {
                    login = language.login;
                }
                LoginLabels.VerificationCodePopLabel verificationCodePopup = null;
                if (login != null) {
                    verificationCodePopup = login.verification_code_popup;
                }
                if (verificationCodePopup != null) {
                    descriptionText = verificationCodePopup.description;
                    codeNotSentText = verificationCodePopup.code_not_sent;
                    sendCodeButtonText = verificationCodePopup.send_code_btn;
                } else {
                    sendCodeButtonText = null;
                    descriptionText = null;
                    codeNotSentText = null;
                }
            } else {
                sendCodeButtonText = null;
                descriptionText = null;
                codeNotSentText = null;
            }

            // 0x62 means fourthDigit changed (0x2), a new view model, or a full invalidation; the
            // other digit blocks follow the same shape with 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.databinding.ObservableField viewModelD = null;
                if (viewModel != null) {
                    // viewModel.fourthDigit
                    viewModelD = viewModel.fourthDigit;
                }
                // Local field 1 belongs to fourthDigit, which onFieldChange maps to 0x2.
                updateRegistration(1, viewModelD);
                if (viewModelD != null) {
                    fourthDigitText = (java.lang.String) viewModelD.get();
                } else {
                    fourthDigitText = null;
                }
            } else {
                fourthDigitText = null;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.databinding.ObservableField viewModelC = null;
                if (viewModel != null) {
                    // viewModel.thirdDigit
                    viewModelC = viewModel.thirdDigit;
                }
                updateRegistration(2, viewModelC);
                if (viewModelC != null) {
                    thirdDigitText = (java.lang.String) viewModelC.get();
                } else {
                    thirdDigitText = null;
                }
            } else {
                thirdDigitText = null;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.databinding.ObservableField viewModelB = null;
                if (viewModel != null) {
                    // viewModel.secondDigit
                    viewModelB = viewModel.secondDigit;
                }
                updateRegistration(3, viewModelB);
                if (viewModelB != null) {
                    secondDigitText = (java.lang.String) viewModelB.get();
                } else {
                    secondDigitText = null;
                }
            } else {
                secondDigitText = null;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.databinding.ObservableField viewModelA = null;
                if (viewModel != null) {
                    // viewModel.firstDigit
                    viewModelA = viewModel.firstDigit;
                }
                updateRegistration(4, viewModelA);
                if (viewModelA != null) {
                    firstDigitText = (java.lang.String) viewModelA.get();
                } else {
                    firstDigitText = null;
                }
            } else {
                firstDigitText = null;
            }
        } else {
            firstDigitText = null;
            sendCodeButtonText = null;
            descriptionText = null;
            thirdDigitText = null;
            secondDigitText = null;
            codeNotSentText = null;
            fourthDigitText = null;
        }
        // Listeners are attached only on a full invalidation (0x40), which the constructor
        // triggers once. A later view model needs no new listeners, because the watchers read
        // LoginBindingImpl.this.viewModel on each change.
        if ((dirtyFlags & 0x40L) != 0L) {

            // listeners
            {

                sendCodeButton.setOnClickListener(sendCodeClickListener);

                // bindTextWatcher stores the watcher in a view tag and removes the one stored
                // before, so repeated invalidations do not stack watchers on the same field.
                TextViewBindings.bindTextWatcher(
                    firstEditText,
                    null,
                    null,
                    null,
                    firstTextWatcher
                );

                TextViewBindings.bindTextWatcher(
                    secondEditText,
                    null,
                    null,
                    null,
                    secondTextWatcher
                );

                TextViewBindings.bindTextWatcher(
                    thirdEditText,
                    null,
                    null,
                    null,
                    thirdTextWatcher
                );

                TextViewBindings.bindTextWatcher(
                    fourthEditText,
                    null,
                    null,
                    null,
                    fourthTextWatcher
                );
            }
        }
        // Writes go through setTextIfChanged so that equal text is not set again, which keeps the
        // cursor in place and does not fire the text watchers.
        if ((dirtyFlags & 0x61L) != 0L) {

            TextViewBindings.setTextIfChanged(
                sendCodeButton,
                sendCodeButtonText
            );
            TextViewBindings.setTextIfChanged(
                this.codeNotSentText,
                codeNotSentText
            );
            TextViewBindings.setTextIfChanged(
                this.descriptionText,
                descriptionText
            );
        }
        if ((dirtyFlags & 0x70L) != 0L) {

            TextViewBindings.setTextIfChanged(
                firstEditText,
                firstDigitText
            );
        }
        if ((dirtyFlags & 0x68L) != 0L) {

            TextViewBindings.setTextIfChanged(
                secondEditText,
                secondDigitText
            );
        }
        if ((dirtyFlags & 0x64L) != 0L) {

            TextViewBindings.setTextIfChanged(
                thirdEditText,
                thirdDigitText
            );
        }
        if ((dirtyFlags & 0x62L) != 0L) {

            TextViewBindings.setTextIfChanged(
                fourthEditText,
                fourthDigitText
            );
        }
    }

    /**
     * True while any dirty bit is set, for example right after setViewModel and before
     * executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces all bits with 0x40 instead of adding to them, which still reaches every branch,
     * because every mask in executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
