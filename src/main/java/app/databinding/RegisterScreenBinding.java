/*
 * Keeps the registration/login screen's views and a WelcomeViewModel in step in both directions.
 * Observable fields on the view model are registered under ids 0–16; a change marks the matching
 * bit in dirtyFlags, and executeBindings later re-reads only the affected values and writes them
 * to the views. User edits flow back through the InverseBindingListener fields into the view
 * model's observables. Button clicks go through PositionClickListener to onItemClick, which either
 * calls login or builds a register request. The two included layouts are driven as child bindings
 * that receive the same view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.tv.data.ArenaApiClient;
import app.ui.PositionClickListener;
import app.welcome.RegisterConsumer;
import app.welcome.LanguagesConsumer;
import app.welcome.WelcomeViewModel;
import binding2.CheckedListenerWrapper;
import binding2.TextViewBindings;
import io.reactivex.disposables.CompositeDisposable;
import app.binding.ImageBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.Helpers;

import com.obrizo.tv.dto.RequestRegister;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LoginLabels;
import com.obrizo.tv.models.model.SettingsLabels;
import com.obrizo.tv.models.response.ResponseRegisterInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for the register screen. Views come from the superclass constructor and are indexed by
 * bindViews. Clicks on the two confirm buttons arrive here through the ItemClickHandler interface.
 */
public class RegisterScreenBinding extends SettingsBaseBinding implements PositionClickListener.ItemClickHandler {

	/**
	 * Tells mapBindings which slots hold included layouts. Slots 33 and 34 are filled with child
	 * bindings instead of plain views.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids that have no binding expressions to their fixed slots (35–43) in the array
	 * that mapBindings returns.
	 */
	public static final SparseIntArray sViewIdsToIndex;

	/**
	 * Reverse binding for the privacy checkbox. Its checked state is copied into vm.pending, which
	 * is also what executeBindings reads back into the box and what the register request sends as
	 * privacy_policy. It does nothing while no view model is set.
	 */
	public InverseBindingListener privacyPolicyListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean privacyChecked = checkboxPrivacyPolicy.isChecked();
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableBoolean prop = vm.pending;
				if ((prop != null)) {
					prop.set(privacyChecked);
				}
			}
		}
	};
	/**
	 * Reverse binding for the address field. Each text edit is pushed into vm.address, and that
	 * observable's change then sets bit 4 through onFieldChange. The other text listeners below
	 * follow the same pattern for their own field and observable.
	 */
	public InverseBindingListener addressListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editAddress);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.address;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Copies the email EditText into vm.email. It is skipped when there is no view model or the
	 * field is null.
	 */
	public InverseBindingListener emailListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editEmail);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.email;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Copies the name EditText into vm.firstName, which is read as register.name when registering.
	 */
	public InverseBindingListener nameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editName);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.firstName;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Copies the password EditText into vm.password. That observable is only shown back in
	 * editPassword and is not part of the register request built here.
	 */
	public InverseBindingListener passwordListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editPassword);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.password;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Copies the phone EditText into vm.phoneNumber, which is read as register.phone.
	 */
	public InverseBindingListener phoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editPhone);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.phoneNumber;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Copies the username EditText into vm.username.
	 */
	public InverseBindingListener usernameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String iCurrentText = TextViewBindings.textOf(editUsername);
			WelcomeViewModel vm = mViewModel;
			if ((vm != null)) {
				ObservableField<String> prop = vm.username;
				if ((prop != null)) {
					prop.set(iCurrentText);
				}
			}
		}
	};
	/**
	 * Bit set of pending work. Bits 0–16 match the registration ids used in onFieldChange. Bit 17
	 * (0x20000) marks a new view model and bit 18 (0x40000) marks a full rebind. The constructor's
	 * invalidateAll replaces the initial -1 with 0x40000 before any binding runs.
	 */
	public long dirtyFlags = -1L;
	public final Group groupDetails;
	public final Group groupWelcome;
	public final ProgressBar progressBar;
	public final View.OnClickListener loginClickListener;
	public final View.OnClickListener registerClickListener;

	static {
		// 44 slots in total: indexes 0–32 for bound views, 33–34 for the includes, 35–43 for the
		// id-mapped views.
		sIncludes = new ViewDataBinding.IncludedLayouts(44);
		sIncludes.setIncludes(0, new String[]{"layout_info_guide", "layout_time"}, new int[]{33, 34},
				new int[]{com.iliria.tv.R.layout.layout_info_guide, com.iliria.tv.R.layout.layout_time});
		sViewIdsToIndex = new SparseIntArray();
		sViewIdsToIndex.put(com.iliria.tv.R.id.welcome, 35);
		sViewIdsToIndex.put(com.iliria.tv.R.id.shadow_name, 36);
		sViewIdsToIndex.put(com.iliria.tv.R.id.divider_left, 37);
		sViewIdsToIndex.put(com.iliria.tv.R.id.card_recycler, 38);
		sViewIdsToIndex.put(com.iliria.tv.R.id.recycler_prvi, 39);
		sViewIdsToIndex.put(com.iliria.tv.R.id.divider_right, 40);
		sViewIdsToIndex.put(com.iliria.tv.R.id.img_call_center, 41);
		sViewIdsToIndex.put(com.iliria.tv.R.id.rv_countries, 42);
		sViewIdsToIndex.put(com.iliria.tv.R.id.view_gray, 43);
	}

	/**
	 * Public entry point. It lets bindViews scan the inflated layout once and hands the resulting
	 * array to the private constructor.
	 */
	public RegisterScreenBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, bindViews(bindingComponent, view));
	}

	/**
	 * Casts each array slot to its view type and passes 17 as the number of local observable ids,
	 * which matches the 0–16 cases of onFieldChange.
	 */
	private RegisterScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
		super(bindingComponent, view, 17, (MaterialButton) objs[19], (MaterialButton) objs[21], (MaterialButton) objs[31],
				(MaterialCardView) objs[38], (MaterialCheckBox) objs[28], (ConstraintLayout) objs[0],
				(View) objs[37], (View) objs[40], (EditText) objs[26], (EditText) objs[27],
				(EditText) objs[24], (EditText) objs[18], (EditText) objs[25], (EditText) objs[17],
				(LayoutInfoGuideBinding) objs[33], (ImageView) objs[1], (ImageView) objs[41],
				(ImageView) objs[12], (ImageView) objs[10], (LinearLayout) objs[15],
				(LinearLayout) objs[22], (VerticalGridView) objs[39], (VerticalGridView) objs[42],
				(View) objs[36], (FooterBinding) objs[34], (TextView) objs[5],
				(TextView) objs[6], (TextView) objs[4], (TextView) objs[16],
				(TextView) objs[14], (TextView) objs[7], (TextView) objs[32],
				(TextView) objs[20], (TextView) objs[30], (TextView) objs[29],
				(TextView) objs[11], (TextView) objs[23], (TextView) objs[13],
				(TextView) objs[8], (View) objs[43], (TextView) objs[35]
		);
		// Clears the lookup tags that mapBindings used to find bound views, so that they no longer
		// hold binding markers once indexed.
		this.btnLoginConfirm.setTag(null);
		this.btnTryFree.setTag(null);
		this.btnRegisterConfirm.setTag(null);
		this.checkboxPrivacyPolicy.setTag(null);
		this.layoutRoot.setTag(null);
		this.editAddress.setTag(null);
		this.editEmail.setTag(null);
		this.editName.setTag(null);
		this.editPassword.setTag(null);
		this.editPhone.setTag(null);
		this.editUsername.setTag(null);
		// Registers the included info-guide binding as a child, so its changes can reach this
		// binding and its lifecycle follows this one.
		ViewDataBinding infoGuideBinding = this.layoutInfoGuideBinding;
		if (infoGuideBinding != null) {
			setContainedBinding(infoGuideBinding);
		}
		this.imgLogo.setTag(null);
		this.imgMobileRegistration.setTag(null);
		this.imgQrCode.setTag(null);
		this.layoutLogin.setTag(null);
		this.layoutRegister.setTag(null);
		// groupDetails, groupWelcome and progressBar are held as fields of this class, since the
		// superclass constructor does not receive them.
		this.groupDetails = (Group) objs[2];
		this.groupDetails.setTag(null);
		this.groupWelcome = (Group) objs[3];
		this.groupWelcome.setTag(null);
		this.progressBar = (ProgressBar) objs[9];
		this.progressBar.setTag(null);
		// Registers the footer include as a child in the same way as the info guide above.
		ViewDataBinding timeBinding = this.footerBinding;
		if (timeBinding != null) {
			setContainedBinding(timeBinding);
		}
		this.txtCustomerCenter.setTag(null);
		this.txtCustomerCenterDescription.setTag(null);
		this.txtChooseLanguage.setTag(null);
		this.txtLoginError.setTag(null);
		this.txtMacAddress.setTag(null);
		this.txtSupport.setTag(null);
		this.txtMandatoryData.setTag(null);
		this.txtUserNoAccount.setTag(null);
		this.txtPrivacyPolicy.setTag(null);
		this.txtIAgree.setTag(null);
		this.txtQrCodeDescription.setTag(null);
		this.txtRegisterError.setTag(null);
		this.txtMobileRegistration.setTag(null);
		this.txtWebsite.setTag(null);

		// Stores this binding on the root view under the dataBinding tag, so the binding can later
		// be looked up from the view.
		view.setTag(com.iliria.tv.R.id.dataBinding, this);
		// The position numbers are what onItemClick switches on: 1 runs login and 2 sends the
		// register request.
		this.loginClickListener = new PositionClickListener(this, 1);
		this.registerClickListener = new PositionClickListener(this, 2);
		// Sets bit 18 and requests a rebind, so the first executeBindings writes every value and
		// attaches every listener.
		this.invalidateAll();
	}

	/**
	 * Walks the root view once and returns the 44-slot array, using the includes and the id map
	 * defined in the static block.
	 */
	private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
		Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewIdsToIndex);
		return objects;
	}

	/**
	 * Called when a registered observable changes. localFieldId is the id given to
	 * updateRegistration in executeBindings, and each handler sets bit 1 << id. A true return
	 * means a rebind is needed, and unknown ids return false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelLanguageObservable((ObservableField) object, (int) fieldId);
			case 1:
				return onChangeViewModelEmail((ObservableField) object, (int) fieldId);
			case 2:
				return onChangeViewModelRegisterObservable((ObservableField) object, (int) fieldId);
			case 3:
				return onChangeViewModelPhoneNumber((ObservableField) object, (int) fieldId);
			case 4:
				return onChangeViewModelAddress((ObservableField) object, (int) fieldId);
			case 5:
				return onChangeViewModelLoginError((ObservableField) object, (int) fieldId);
			case 6:
				return onChangeViewModelUsername((ObservableField) object, (int) fieldId);
			case 7:
				return onChangeViewModelProcessing((ObservableBoolean) object, (int) fieldId);
			case 8:
				return onChangeViewModelFirstName((ObservableField) object, (int) fieldId);
			case 9:
				return onChangeFooterBinding((FooterBinding) object, (int) fieldId);
			case 10:
				return onChangeViewModelMacAddress((ObservableField) object, (int) fieldId);
			case 11:
				return onChangeViewModelPassword((ObservableField) object, (int) fieldId);
			case 12:
				return onChangeViewModelRegisterError((ObservableField) object, (int) fieldId);
			case 13:
				return onChangeViewModelScreenState((ObservableInt) object, (int) fieldId);
			case 14:
				return onChangeLayoutInfoGuideBinding((LayoutInfoGuideBinding) object, (int) fieldId);
			case 15:
				return onChangeViewModelInfoBoxMessage((ObservableField) object, (int) fieldId);
			case 16:
				return onChangeViewModelPending((ObservableBoolean) object, (int) fieldId);
		}
		return false;
	}

	/**
	 * fieldId 0 means the whole object changed, so only that case sets a bit. Bit 0 (1L) drives
	 * both the language labels and the MAC address text.
	 */
	private boolean onChangeViewModelLanguageObservable(ObservableField<Language> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
			return true;
		}
	}

	private boolean onChangeViewModelEmail(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
			return true;
		}
	}

	private boolean onChangeViewModelRegisterObservable(ObservableField<ResponseRegisterInfo> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4L;
			return true;
		}
	}

	private boolean onChangeViewModelPhoneNumber(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8L;
			return true;
		}
	}

	private boolean onChangeViewModelAddress(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16L;
			return true;
		}
	}

	private boolean onChangeViewModelLoginError(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 32L;
			return true;
		}
	}

	private boolean onChangeViewModelUsername(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 64L;
			return true;
		}
	}

	private boolean onChangeViewModelProcessing(ObservableBoolean observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 128L;
			return true;
		}
	}

	private boolean onChangeViewModelFirstName(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 256L;
			return true;
		}
	}

	/**
	 * Bit 9 (512L) and bit 14 (16384L, below) are left out of the 0x7bdff mask in executeBindings.
	 * A change in either child therefore recomputes nothing here, and the child is refreshed only
	 * by executeBindingsOn.
	 */
	private boolean onChangeFooterBinding(FooterBinding footerBinding, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 512L;
			return true;
		}
	}

	private boolean onChangeViewModelMacAddress(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1024L;
			return true;
		}
	}

	private boolean onChangeViewModelPassword(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2048L;
			return true;
		}
	}

	private boolean onChangeViewModelRegisterError(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4096L;
			return true;
		}
	}

	/**
	 * Bit 13 (8192L) feeds both the section visibilities (mask 0x62000) and the info box (mask
	 * 0x6a000).
	 */
	private boolean onChangeViewModelScreenState(ObservableInt observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8192L;
			return true;
		}
	}

	private boolean onChangeLayoutInfoGuideBinding(LayoutInfoGuideBinding layoutInfoGuideBinding,
												   int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16384L;
			return true;
		}
	}

	private boolean onChangeViewModelInfoBoxMessage(ObservableField<String> observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 32768L;
			return true;
		}
	}

	/**
	 * Bit 16 (65536L) is the only observable bit in mask 0x70000, which syncs the privacy
	 * checkbox.
	 */
	private boolean onChangeViewModelPending(ObservableBoolean observable, int fieldId) {

		if ((fieldId != 0)) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 65536L;
			return true;
		}
	}

	/**
	 * Variable id 4 is the view model, and any other id is rejected with false. A
	 * non-WelcomeViewModel object for id 4 would fail the cast.
	 */
	@Override
	public boolean setVariable(int n, Object object) {
		boolean bl = true;
		if ((n != 4)) {
			return false;
		}

		this.setViewModel((WelcomeViewModel) object);
		return bl;
	}

	/**
	 * Sets bit 17, which appears in every per-field mask in executeBindings. Swapping the view
	 * model therefore re-reads and re-registers all 17 observables on the next pass.
	 */
	@Override
	public void setViewModel(WelcomeViewModel welcomeViewModel) {
		this.mViewModel = welcomeViewModel;
		synchronized (this) {
			this.dirtyFlags |= 131072L;
		}
		this.notifyPropertyChanged(4);
		this.requestRebind();
		return;
	}

	/**
	 * Position 2 registers and position 1 logs in; any other position is ignored. Both branches do
	 * nothing when no view model is set.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		switch (position) {
			default: {
				return;
			}
			case 2: {
				WelcomeViewModel vm = this.mViewModel;
				if ((vm != null)) {
					// Sets processing to true first, so that the next binding pass shows the
					// progress bar (0x60080 block) while the request is running.
					vm.processing.set(true);
					ObservableField registerError = vm.registerError;
					// Clears any previous register error before the new request, so the error text
					// is blank while waiting.
					if ("" != registerError.get()) {
						registerError.set("");
					}
					// The request is built from the current observable values at click time.
					// Because the text listeners keep these observables updated on each edit, they
					// reflect what is on screen.
					RequestRegister register = new RequestRegister();
					register.name = vm.firstName.get();
					register.email = vm.email.get();
					register.phone = vm.phoneNumber.get();
					register.address = vm.address.get();
					register.privacy_policy = vm.pending.get();
					CompositeDisposable disposables = vm.disposables;
					ArenaApiClient repository = vm.repository;
					// The call runs on the io scheduler and its result is delivered on the Android
					// main thread. The subscription is added to the view model's
					// CompositeDisposable so that it is released together with the others.
					disposables.add(Helpers.prepareRequest(repository, 5, repository.api.registerPromo(register))
							.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.subscribe(new LanguagesConsumer(vm, 2), new RegisterConsumer(vm, 2)));
				}
			}
			// Without this break, case 2 would fall through into case 1 and also call login.
			break;
			case 1: {
				WelcomeViewModel vm = this.mViewModel;
				if ((vm != null)) {
					vm.login();
				}
			}
		}
	}

	/**
	 * Applies all pending changes to the views. Bits are read and cleared under the lock, so a
	 * change that arrives during this pass sets new bits for the next pass instead of being lost.
	 */
	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		WelcomeViewModel vm = this.mViewModel;
		long initialDirty = 0x40000L & dirty;
		if (initialDirty != 0L && initialDirty != 0L) {
			dirty |= ViewDataBinding.safeUnbox(Boolean.TRUE) ? 1073741824L : 536870912L;
		}
		String address;
		String mobileRegistrationLabel;
		String passwordLabel;
		String qrCodeImgUrl;
		String firstName;
		int progressVisibility;
		int detailsGroupVisibility;
		String iAgreeLabel;
		String loginError;
		String emailLabel;
		String phoneNumber;
		String email;
		String mandatoryDataLabel;
		int loginLayoutVisibility;
		String phoneLabel;
		String macAddressText;
		String password;
		String privacyPolicyBtn;
		String nameLabel;
		int registerLayoutVisibility;
		String loginConfirmBtn;
		int infoBoxVisibility;
		String registerConfirmBtn;
		int welcomeGroupVisibility;
		String registerError;
		String userNoAccount;
		String usernameLabel;
		String addressLabel;
		String tryFreeBtn;
		String username;
		String websiteTitle;
		String qrCodeDescription;
		String supportTitle;
		String chooseLanguageLabel;
		String customerCenterDescription;
		String customerCenterLabel;
		boolean privacyChecked;
		// 0x7bdff covers every observable bit except 9 and 14, plus bits 17 and 18. When only
		// child bits are set, every local stays at its default and none of the guarded writes
		// below run.
		if ((0x7bdffL & dirty) != 0L) {
			// Runs for a language change (bit 0), a MAC address change (bit 10), a new view model
			// or a full rebind. The language observable and the MAC observable are registered
			// together here.
			if ((dirty & 0x60401L) != 0L) {
				ObservableField languageObservable;
				ObservableField macAddressObservable;
				if (vm != null) {
					languageObservable = vm.languageObservable;
					macAddressObservable = vm.macAddress;
				} else {
					languageObservable = null;
					macAddressObservable = null;
				}
				// Registering under id 0 routes that observable's changes to onFieldChange case 0.
				// Passing null when there is no view model drops the earlier registration.
				this.updateRegistration(0, languageObservable);
				this.updateRegistration(10, macAddressObservable);
				Language languageModel;
				if (languageObservable != null) {
					languageModel = (Language) languageObservable.get();
				} else {
					languageModel = null;
				}
				String macAddress = macAddressObservable != null ? (String) macAddressObservable.get() : null;
				// Labels are only resolved for a language, view-model or full change. For example,
				// if only bit 10 is set (0x400 & 0x60001 == 0), the labels stay null, but the
				// label writes below use the same 0x60001 mask and so do not run.
				long labelsDirty = dirty & 0x60001L;
				if (labelsDirty != 0L) {
					Language.LanguageLabels languageLabels;
					SettingsLabels settings;
					if (languageModel != null) {
						languageLabels = languageModel.language;
						settings = languageModel.settings;
					} else {
						languageLabels = null;
						settings = null;
					}
					if (languageLabels != null) {
						customerCenterLabel = languageLabels.customer_center_label;
						chooseLanguageLabel = languageLabels.choose_language_label;
						customerCenterDescription = languageLabels.customer_center_description;
					} else {
						customerCenterDescription = null;
						customerCenterLabel = null;
						chooseLanguageLabel = null;
					}
					SettingsLabels.ContactLabel contact;
					if (settings != null) {
						contact = settings.contact;
					} else {
						contact = null;
					}
					if (contact != null) {
						supportTitle = contact.support_title;
						websiteTitle = contact.webiste_title;
					} else {
						websiteTitle = null;
						supportTitle = null;
					}
				} else {
					customerCenterDescription = null;
					customerCenterLabel = null;
					chooseLanguageLabel = null;
					websiteTitle = null;
					supportTitle = null;
				}
				// login is needed outside the labels branch as well, because the MAC address text
				// is built from its mac_address_label.
				LoginLabels login;
				if (languageModel != null) {
					login = languageModel.login;
				} else {
					login = null;
				}
				if (labelsDirty != 0L) {
					LoginLabels.RegisterScreenLabel registerScreen;
					LoginLabels.LoginScreenLabel loginScreen;
					LoginLabels.WelcomeScreenLabel welcomeScreen;
					if (login != null) {
						registerScreen = login.register_screen;
						userNoAccount = login.user_no_account;
						loginScreen = login.login_screen;
						welcomeScreen = login.welcome_screen;
					} else {
						welcomeScreen = null;
						registerScreen = null;
						userNoAccount = null;
						loginScreen = null;
					}
					if (registerScreen != null) {
						addressLabel = registerScreen.address_label;
						phoneLabel = registerScreen.phone_label;
						iAgreeLabel = registerScreen.i_agree_label;
						registerConfirmBtn = registerScreen.confirm_btn;
						nameLabel = registerScreen.name_label;
						mandatoryDataLabel = registerScreen.mandatory_data_label;
						emailLabel = registerScreen.email_label;
						privacyPolicyBtn = registerScreen.privacy_policy_btn;
					} else {
						emailLabel = null;
						privacyPolicyBtn = null;
						addressLabel = null;
						phoneLabel = null;
						iAgreeLabel = null;
						registerConfirmBtn = null;
						nameLabel = null;
						mandatoryDataLabel = null;
					}
					if (loginScreen != null) {
						passwordLabel = loginScreen.password_label;
						loginConfirmBtn = loginScreen.confirm_btn;
						usernameLabel = loginScreen.username_label;
					} else {
						loginConfirmBtn = null;
						usernameLabel = null;
						passwordLabel = null;
					}
					if (welcomeScreen != null) {
						mobileRegistrationLabel = welcomeScreen.mobile_registration_label;
						tryFreeBtn = welcomeScreen.try_free_btn;
						qrCodeDescription = welcomeScreen.qr_code_description;
					} else {
						qrCodeDescription = null;
						mobileRegistrationLabel = null;
						tryFreeBtn = null;
					}
				} else {
					privacyPolicyBtn = null;
					userNoAccount = null;
					usernameLabel = null;
					addressLabel = null;
					phoneLabel = null;
					iAgreeLabel = null;
					registerConfirmBtn = null;
					nameLabel = null;
					mandatoryDataLabel = null;
					emailLabel = null;
					passwordLabel = null;
					loginConfirmBtn = null;
					qrCodeDescription = null;
					mobileRegistrationLabel = null;
					tryFreeBtn = null;
				}
				// Rebuilt whenever this block runs, so both a language change and a MAC address
				// change refresh txtMacAddress. Its write below uses the same 0x60401 mask.
				String macAddressLabel = (login != null ? login.mac_address_label : null) + ":";
				macAddressText = Helpers.concat(macAddressLabel + " ", macAddress);
			} else {
				macAddressText = null;
				privacyPolicyBtn = null;
				customerCenterLabel = null;
				userNoAccount = null;
				usernameLabel = null;
				chooseLanguageLabel = null;
				supportTitle = null;
				tryFreeBtn = null;
				addressLabel = null;
				phoneLabel = null;
				iAgreeLabel = null;
				registerConfirmBtn = null;
				nameLabel = null;
				mandatoryDataLabel = null;
				passwordLabel = null;
				loginConfirmBtn = null;
				mobileRegistrationLabel = null;
				qrCodeDescription = null;
				emailLabel = null;
				customerCenterDescription = null;
				websiteTitle = null;
			}
			// Each per-field block reads its value only when its own bit, 17 or 18 is set, and
			// otherwise leaves it null. Its setter below checks the same mask, so a null
			// placeholder is never written to a view.
			if ((dirty & 0x60002L) != 0L) {
				ObservableField emailObservable;
				if (vm != null) {
					emailObservable = vm.email;
				} else {
					emailObservable = null;
				}
				this.updateRegistration(1, emailObservable);
				if (emailObservable != null) {
					email = (String) emailObservable.get();
				} else {
					email = null;
				}
			} else {
				email = null;
			}
			// Only the QR image URL is taken from the register response. It is loaded into
			// imgQrCode under the same 0x60004 mask.
			if ((dirty & 0x60004L) != 0L) {
				ObservableField registerObservable;
				if (vm != null) {
					registerObservable = vm.registerObservable;
				} else {
					registerObservable = null;
				}
				this.updateRegistration(2, registerObservable);
				ResponseRegisterInfo registerInfo;
				if (registerObservable != null) {
					registerInfo = (ResponseRegisterInfo) registerObservable.get();
				} else {
					registerInfo = null;
				}
				if (registerInfo != null) {
					qrCodeImgUrl = registerInfo.qr_code_img_url;
				} else {
					qrCodeImgUrl = null;
				}
			} else {
				qrCodeImgUrl = null;
			}
			if ((dirty & 0x60008L) != 0L) {
				ObservableField phoneObservable;
				if (vm != null) {
					phoneObservable = vm.phoneNumber;
				} else {
					phoneObservable = null;
				}
				this.updateRegistration(3, phoneObservable);
				if (phoneObservable != null) {
					phoneNumber = (String) phoneObservable.get();
				} else {
					phoneNumber = null;
				}
			} else {
				phoneNumber = null;
			}
			if ((dirty & 0x60010L) != 0L) {
				ObservableField addressObservable;
				if (vm != null) {
					addressObservable = vm.address;
				} else {
					addressObservable = null;
				}
				this.updateRegistration(4, addressObservable);
				if (addressObservable != null) {
					address = (String) addressObservable.get();
				} else {
					address = null;
				}
			} else {
				address = null;
			}
			if ((dirty & 0x60020L) != 0L) {
				ObservableField loginErrorObservable;
				if (vm != null) {
					loginErrorObservable = vm.loginError;
				} else {
					loginErrorObservable = null;
				}
				this.updateRegistration(5, loginErrorObservable);
				if (loginErrorObservable != null) {
					loginError = (String) loginErrorObservable.get();
				} else {
					loginError = null;
				}
			} else {
				loginError = null;
			}
			if ((dirty & 0x60040L) != 0L) {
				ObservableField usernameObservable;
				if (vm != null) {
					usernameObservable = vm.username;
				} else {
					usernameObservable = null;
				}
				this.updateRegistration(6, usernameObservable);
				if (usernameObservable != null) {
					username = (String) usernameObservable.get();
				} else {
					username = null;
				}
			} else {
				username = null;
			}
			// Visibility values are the Android View constants: 0 is VISIBLE, 4 is INVISIBLE and 8
			// is GONE. For example, processing false gives 8 and hides the progress bar, and
			// processing true gives 0.
			long processingDirty = dirty & 0x60080L;
			if (processingDirty != 0L) {
				ObservableBoolean processing;
				if (vm != null) {
					processing = vm.processing;
				} else {
					processing = null;
				}
				this.updateRegistration(7, processing);
				boolean isProcessing;
				if (processing != null) {
					isProcessing = processing.get();
				} else {
					isProcessing = false;
				}
				if (processingDirty != 0L) {
					dirty |= isProcessing ? 4294967296L : 2147483648L;
				}
				if (!isProcessing) {
					progressVisibility = 8;
				} else {
					progressVisibility = 0;
				}
			} else {
				progressVisibility = 0;
			}
			if ((0x60100L & dirty) != 0L) {
				ObservableField firstNameObservable;
				if (vm != null) {
					firstNameObservable = vm.firstName;
				} else {
					firstNameObservable = null;
				}
				this.updateRegistration(8, firstNameObservable);
				if (firstNameObservable != null) {
					firstName = (String) firstNameObservable.get();
				} else {
					firstName = null;
				}
			} else {
				firstName = null;
			}
			if ((dirty & 0x60800L) != 0L) {
				ObservableField passwordObservable;
				if (vm != null) {
					passwordObservable = vm.password;
				} else {
					passwordObservable = null;
				}
				this.updateRegistration(11, passwordObservable);
				if (passwordObservable != null) {
					password = (String) passwordObservable.get();
				} else {
					password = null;
				}
			} else {
				password = null;
			}
			if ((dirty & 0x61000L) != 0L) {
				ObservableField registerErrorObservable;
				if (vm != null) {
					registerErrorObservable = vm.registerError;
				} else {
					registerErrorObservable = null;
				}
				this.updateRegistration(12, registerErrorObservable);
				if (registerErrorObservable != null) {
					registerError = (String) registerErrorObservable.get();
				} else {
					registerError = null;
				}
			} else {
				registerError = null;
			}
			// Runs when the screen state (bit 13) or the info box message (bit 15) changes. Both
			// are registered and read together because the info box depends on both.
			if ((dirty & 0x6a000L) != 0L) {
				ObservableInt screenState;
				ObservableField infoBoxMessage;
				if (vm != null) {
					screenState = vm.screenState;
					infoBoxMessage = vm.infoBoxMessage;
				} else {
					infoBoxMessage = null;
					screenState = null;
				}
				this.updateRegistration(13, screenState);
				this.updateRegistration(15, infoBoxMessage);
				int state;
				if (screenState != null) {
					state = screenState.get();
				} else {
					state = 0;
				}
				String message;
				if (infoBoxMessage != null) {
					message = (String) infoBoxMessage.get();
				} else {
					message = null;
				}
				// The screen state selects which section is shown: 0, 2 and 3 here, 1 for the info box below
				long stateDirty = dirty & 0x62000L;
				// Section visibilities depend only on the state. For example, state 3 gives
				// welcome 4, details 0, register 0 and login 8. State 0 gives welcome 0, details
				// 4, and both forms 8.
				if (stateDirty != 0L) {
					boolean isWelcome = state == 0;
					boolean isRegister = state == 3;
					boolean isLogin = state == 2;
					if (stateDirty != 0L) {
						long withDetails;
						long withWelcome;
						if (isWelcome) {
							withDetails = dirty | 0x4000000L;
							withWelcome = 268435456L;
						} else {
							withDetails = dirty | 0x2000000L;
							withWelcome = 134217728L;
						}
						dirty = withDetails | withWelcome;
					}
					// These checks always pass inside this branch. The bits they set are not
					// tested by any later mask in this method.
					if ((dirty & 0x62000L) != 0L) {
						dirty |= isRegister ? 1048576L : 524288L;
					}
					if ((dirty & 0x62000L) != 0L) {
						dirty |= isLogin ? 16777216L : 8388608L;
					}
					detailsGroupVisibility = isWelcome ? 4 : 0;
					registerLayoutVisibility = isRegister ? 0 : 8;
					loginLayoutVisibility = isLogin ? 0 : 8;
					welcomeGroupVisibility = isWelcome ? 0 : 4;
				} else {
					registerLayoutVisibility = 0;
					loginLayoutVisibility = 0;
					detailsGroupVisibility = 0;
					welcomeGroupVisibility = 0;
				}
				boolean isInfo = state == 1;
				// The info box shows only for state 1, and an empty message hides it. A null
				// message counts as not empty, so state 1 with null gives showInfoBox true and
				// visibility 0.
				boolean showInfoBox = !(message != null ? message.isEmpty() : false) & isInfo;
				if ((dirty & 0x6a000L) != 0L) {
					dirty |= showInfoBox ? 4194304L : 2097152L;
				}
				infoBoxVisibility = showInfoBox ? 0 : 8;
			} else {
				infoBoxVisibility = 0;
				welcomeGroupVisibility = 0;
				registerLayoutVisibility = 0;
				loginLayoutVisibility = 0;
				detailsGroupVisibility = 0;
			}
			// Reads the pending flag that mirrors the privacy checkbox. It falls back to false
			// when there is no view model.
			if ((dirty & 0x70000L) != 0L) {
				ObservableBoolean pending;
				if (vm != null) {
					pending = vm.pending;
				} else {
					pending = null;
				}
				this.updateRegistration(16, pending);
				if (pending != null) {
					privacyChecked = pending.get();
				} else {
					privacyChecked = false;
				}
			} else {
				privacyChecked = false;
			}
		} else {
			iAgreeLabel = null;
			privacyPolicyBtn = null;
			userNoAccount = null;
			mandatoryDataLabel = null;
			usernameLabel = null;
			addressLabel = null;
			supportTitle = null;
			phoneLabel = null;
			nameLabel = null;
			loginConfirmBtn = null;
			tryFreeBtn = null;
			websiteTitle = null;
			mobileRegistrationLabel = null;
			qrCodeDescription = null;
			registerLayoutVisibility = 0;
			loginLayoutVisibility = 0;
			infoBoxVisibility = 0;
			progressVisibility = 0;
			detailsGroupVisibility = 0;
			macAddressText = null;
			username = null;
			passwordLabel = null;
			chooseLanguageLabel = null;
			qrCodeImgUrl = null;
			loginError = null;
			customerCenterLabel = null;
			customerCenterDescription = null;
			emailLabel = null;
			phoneNumber = null;
			password = null;
			firstName = null;
			email = null;
			address = null;
			privacyChecked = false;
			registerError = null;
			registerConfirmBtn = null;
			welcomeGroupVisibility = 0;
		}

		// One-time wiring on a full rebind: click listeners, the checkbox and text-change reverse
		// listeners, and fixed view settings. None of these depend on view-model values.
		if ((dirty & 0x40000L) != 0L) {
			this.btnLoginConfirm.setOnClickListener(this.loginClickListener);
			this.btnRegisterConfirm.setOnClickListener(this.registerClickListener);
			CompoundButton checkBox = this.checkboxPrivacyPolicy;
			InverseBindingListener checkedListener = this.privacyPolicyListener;
			// The checked listener is wrapped so that each toggle runs
			// privacyPolicyListener.onChange, which writes into vm.pending.
			if (checkedListener == null) {
				checkBox.setOnCheckedChangeListener(null);
			} else {
				checkBox.setOnCheckedChangeListener(new CheckedListenerWrapper(null, checkedListener));
			}
			EditText addressText = this.editAddress;
			// hidden is the constant TRUE, so safeUnbox yields true and both address and email
			// fields are always set to 8 (GONE) here.
			Boolean hidden = Boolean.TRUE;
			addressText.setVisibility(ViewDataBinding.safeUnbox(hidden) ? 8 : 0);
			TextViewBindings.setTextWatcher(this.editAddress, null, null, null, this.addressListener);
			this.editEmail.setVisibility(ViewDataBinding.safeUnbox(hidden) ? 8 : 0);
			TextViewBindings.setTextWatcher(this.editEmail, null, null, null, this.emailListener);
			TextViewBindings.setTextWatcher(this.editName, null, null, null, this.nameListener);
			TextViewBindings.setTextWatcher(this.editPassword, null, null, null, this.passwordListener);
			TextViewBindings.setTextWatcher(this.editPhone, null, null, null, this.phoneListener);
			TextViewBindings.setTextWatcher(this.editUsername, null, null, null, this.usernameListener);
			ImageBindingAdapter.setImage(this.imgLogo, null);
			ImageBindingAdapter.setAppearance(this.imgMobileRegistration, 0);
			ImageBindingAdapter.setAppearance(this.imgQrCode, 0);
			ImageBindingAdapter.setAppearance(this.txtQrCodeDescription, 0);
			ImageBindingAdapter.setAppearance(this.txtMobileRegistration, 0);
		}
		// Writes every language-dependent text and hint together. They were all resolved under the
		// same 0x60001 condition.
		if ((dirty & 0x60001L) != 0L) {
			TextViewBindings.setText(this.btnLoginConfirm, loginConfirmBtn);
			TextViewBindings.setText(this.btnTryFree, tryFreeBtn);
			TextViewBindings.setText(this.btnRegisterConfirm, registerConfirmBtn);
			this.editAddress.setHint(addressLabel);
			this.editEmail.setHint(emailLabel);
			this.editName.setHint(nameLabel);
			this.editPassword.setHint(passwordLabel);
			this.editPhone.setHint(phoneLabel);
			this.editUsername.setHint(usernameLabel);
			TextViewBindings.setText(this.txtCustomerCenter, customerCenterLabel);
			TextViewBindings.setText(this.txtCustomerCenterDescription, customerCenterDescription);
			TextViewBindings.setText(this.txtChooseLanguage, chooseLanguageLabel);
			TextViewBindings.setText(this.txtSupport, supportTitle);
			TextViewBindings.setText(this.txtMandatoryData, mandatoryDataLabel);
			TextViewBindings.setText(this.txtUserNoAccount, userNoAccount);
			TextViewBindings.setText(this.txtPrivacyPolicy, privacyPolicyBtn);
			TextViewBindings.setText(this.txtIAgree, iAgreeLabel);
			TextViewBindings.setText(this.txtQrCodeDescription, qrCodeDescription);
			TextViewBindings.setText(this.txtMobileRegistration, mobileRegistrationLabel);
			TextViewBindings.setText(this.txtWebsite, websiteTitle);
		}
		// The checkbox is only set when it differs from the view model. Setting it would fire the
		// checked listener and write back into pending, so the comparison stops the value from
		// bouncing back and forth.
		if ((0x70000L & dirty) != 0L) {
			CompoundButton checkBox = this.checkboxPrivacyPolicy;
			if (checkBox.isChecked() != privacyChecked) {
				checkBox.setChecked(privacyChecked);
			}
		}
		if ((0x60010L & dirty) != 0L) {
			TextViewBindings.setText(this.editAddress, address);
		}
		if ((0x60002L & dirty) != 0L) {
			TextViewBindings.setText(this.editEmail, email);
		}
		if ((0x60100L & dirty) != 0L) {
			TextViewBindings.setText(this.editName, firstName);
		}
		if ((dirty & 0x60800L) != 0L) {
			TextViewBindings.setText(this.editPassword, password);
		}
		if ((0x60008L & dirty) != 0L) {
			TextViewBindings.setText(this.editPhone, phoneNumber);
		}
		if ((dirty & 0x60040L) != 0L) {
			TextViewBindings.setText(this.editUsername, username);
		}
		// The info box is a view inside the included info-guide layout. Its visibility is set
		// directly on that child binding.
		if ((dirty & 0x6a000L) != 0L) {
			this.layoutInfoGuideBinding.infoBox.setVisibility(infoBoxVisibility);
		}
		// The children get the view model only when it is new or on a full rebind. After that,
		// they track its changes on their own.
		if ((0x60000L & dirty) != 0L) {
			this.layoutInfoGuideBinding.setViewModel(vm);
			this.footerBinding.setViewModel(vm);
		}
		if ((0x60004L & dirty) != 0L) {
			ImageBindingAdapter.loadImage(this.imgQrCode, qrCodeImgUrl);
		}
		// These four visibilities were computed together from the screen state in the 0x62000
		// branch above.
		if ((dirty & 0x62000L) != 0L) {
			this.layoutLogin.setVisibility(loginLayoutVisibility);
			this.layoutRegister.setVisibility(registerLayoutVisibility);
			this.groupDetails.setVisibility(detailsGroupVisibility);
			this.groupWelcome.setVisibility(welcomeGroupVisibility);
		}
		if ((dirty & 0x60080L) != 0L) {
			this.progressBar.setVisibility(progressVisibility);
		}
		if ((dirty & 0x60020L) != 0L) {
			TextViewBindings.setText(this.txtLoginError, loginError);
		}
		if ((dirty & 0x60401L) != 0L) {
			TextViewBindings.setText(this.txtMacAddress, macAddressText);
		}
		if ((dirty & 0x61000L) != 0L) {
			TextViewBindings.setText(this.txtRegisterError, registerError);
		}
		// Children are run on every pass, even when no local bit was set. This lets changes in the
		// included layouts, which set bits 9 and 14 here, reach their own views.
		executeBindingsOn(this.layoutInfoGuideBinding);
		executeBindingsOn(this.footerBinding);
	}

	/**
	 * Reports pending work if any local bit is set or either child has its own pending bindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.layoutInfoGuideBinding.hasPendingBindings()) {
			return true;
		}
		if (this.footerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Assigns bit 18 rather than OR-ing it in, which drops the other bits. Since bit 18 is in
	 * every mask in executeBindings, the next pass recomputes and rewrites everything anyway. The
	 * children are invalidated as well, so they also rebind fully.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 262144L;
		}
		this.layoutInfoGuideBinding.invalidateAll();
		this.footerBinding.invalidateAll();
		this.requestRebind();
	}

}
