/*
 * Binds a settings screen's views to a ChannelsViewModel, whose eleven ObservableFields supply
 * account values, label texts, a page index and an image URL. A change in any registered field
 * reaches onFieldChange, which sets that field's bit in mDirtyFlags. Setting a new model or
 * calling invalidateAll sets a bit that every block tests. executeBindings then takes a snapshot
 * of the bits, re-reads and re-registers only the affected observables, and writes text,
 * visibility and an image into the views. The page index picks which page groups, list parts and
 * image are visible, and together with the image URL it decides whether the progress bar shows.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LoginLabels;
import com.obrizo.tv.models.model.SettingsLabels;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.iliria.tv.R;

import app.main.listeners.ChannelsViewModel;
import binding2.TextViewBindings;

/**
 * The views live in fields of PlayerPageBindingBase; this class fills those fields from the layout
 * and keeps them in step with the model.
 */
public class SettingsBindingImpl extends PlayerPageBindingBase {

    /**
     * Maps layout ids to their slot in the bindings array, slots 34 to 50; mapBindings uses it to
     * find these views, and the slots below 34 are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of pending work: 0x1 to 0x400 mark the eleven observables in localFieldId order (0x1
     * for slot 0 up to 0x400 for slot 10), 0x800 marks a new model and 0x1000 a full refresh. It
     * starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x1000.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shadow_contact, 34);
        sViewsWithIds.put(R.id.shadow_account, 35);
        sViewsWithIds.put(R.id.shadow_recycler_second, 36);
        sViewsWithIds.put(R.id.shadow_parental_add, 37);
        sViewsWithIds.put(R.id.shadow_parental_remove, 38);
        sViewsWithIds.put(R.id.shadow_change_pin, 39);
        sViewsWithIds.put(R.id.email_label, 40);
        sViewsWithIds.put(R.id.shadow_update, 41);
        sViewsWithIds.put(R.id.shadow_speedtest, 42);
        sViewsWithIds.put(R.id.btnSpeedtest, 43);
        sViewsWithIds.put(R.id.guidlineFirst, 44);
        sViewsWithIds.put(R.id.recycler_view, 45);
        sViewsWithIds.put(R.id.second_recycler, 46);
        sViewsWithIds.put(R.id.center_line, 47);
        sViewsWithIds.put(R.id.parental_line_1, 48);
        sViewsWithIds.put(R.id.parental_line_2, 49);
        sViewsWithIds.put(R.id.parental_line_3, 50);
    }

    /**
     * Collects the 51 views under root into one array, placed by sViewsWithIds and the layout, and
     * hands it to the private constructor.
     */
    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots the base must track, matching localFieldIds 0 to 10
        // in onFieldChange. Each cast pairs an array slot with a base constructor parameter by
        // position, so reordering either side wires the wrong view, or throws ClassCastException
        // when the types differ.
        super(bindingComponent, root, 11
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[43]
                , (Guideline) bindings[47]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[19]
                , (TextView) bindings[40]
                , (TextView) bindings[22]
                , (TextView) bindings[8]
                , (VerticalGridView) bindings[31]
                , (Group) bindings[1]
                , (Group) bindings[3]
                , (Group) bindings[4]
                , (Group) bindings[2]
                , (Guideline) bindings[44]
                , (View) bindings[32]
                , (View) bindings[33]
                , (ImageView) bindings[30]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[28]
                , (TextView) bindings[23]
                , (View) bindings[48]
                , (View) bindings[49]
                , (View) bindings[50]
                , (TextView) bindings[24]
                , (ProgressBar) bindings[29]
                , (VerticalGridView) bindings[45]
                , (VerticalGridView) bindings[46]
                , (View) bindings[35]
                , (View) bindings[6]
                , (View) bindings[39]
                , (View) bindings[34]
                , (View) bindings[37]
                , (View) bindings[38]
                , (View) bindings[5]
                , (View) bindings[36]
                , (View) bindings[42]
                , (View) bindings[41]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (View) bindings[20]
                , (TextView) bindings[27]
        );
        // Clears the tags of the views this class writes to; mapBindings has already placed these
        // views in the array, so the tags are no longer needed to find them.
        this.btnCheckUpdate.setTag(null);
        this.changeLanguage.setTag(null);
        this.changePin.setTag(null);
        this.contactDescription.setTag(null);
        this.container.setTag(null);
        this.email.setTag(null);
        this.expire.setTag(null);
        this.expireLabel.setTag(null);
        this.settingsGrid.setTag(null);
        this.firstPageGroup.setTag(null);
        this.secondPageGroup.setTag(null);
        this.thirdPageGroup.setTag(null);
        this.fifthPageGroup.setTag(null);
        this.firstListLine.setTag(null);
        this.secondListLine.setTag(null);
        this.image.setTag(null);
        this.macAddress.setTag(null);
        this.macAddressLabel.setTag(null);
        this.supportTitle.setTag(null);
        this.parentalAdd.setTag(null);
        this.parentalRemove.setTag(null);
        this.progressBar.setTag(null);
        this.shadowChangeLanguage.setTag(null);
        this.shadowRecycler.setTag(null);
        this.softwareVersion.setTag(null);
        this.softwareVersionLabel.setTag(null);
        this.packageValue.setTag(null);
        this.packageLabel.setTag(null);
        this.usedDevices.setTag(null);
        this.usedDevicesLabel.setTag(null);
        this.username.setTag(null);
        this.usernameLabel.setTag(null);
        this.languageLine.setTag(null);
        this.websiteTitle.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view; invalidateAll then sets the full-refresh bit and schedules the first
        // executeBindings.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLanguageObservable((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeUsedDevicesObservable((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeEmailObservable((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeMacAddressObservable((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeSoftwareVersionObservable((ObservableField) object, fieldId);
            }
            case 5: {
                return onChangePackageObservable((ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeSettingsLabelsObservable((ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeUsernameObservable((ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeSettingsIndexObservable((ObservableField) object, fieldId);
            }
            case 9: {
                return onChangeExpireObservable((ObservableField) object, fieldId);
            }
            case 10: {
                return onChangeImageUrlObservable((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, the id an ObservableField reports when its whole
     * value changes, and ORs its own bit into mDirtyFlags; any other id returns false and queues
     * nothing. Bit 0x1 reruns only the blocks whose mask holds it, here the MAC address label.
     */
    private boolean onChangeLanguageObservable(ObservableField LanguageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, tested by the 0x1802 masks that read and write the used-devices value.
     */
    private boolean onChangeUsedDevicesObservable(ObservableField UsedDevicesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, tested by the 0x1804 masks for the email text.
     */
    private boolean onChangeEmailObservable(ObservableField EmailObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, tested by the 0x1808 masks for the MAC address value.
     */
    private boolean onChangeMacAddressObservable(ObservableField MacAddressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, tested by the 0x1810 masks for the software version value.
     */
    private boolean onChangeSoftwareVersionObservable(ObservableField SoftwareVersionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20, tested by the 0x1820 masks for the package value.
     */
    private boolean onChangePackageObservable(ObservableField PackageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40; one change rewrites all thirteen label texts, because the 0x1840 block rebuilds
     * every one of them from the single SettingsLabels object.
     */
    private boolean onChangeSettingsLabelsObservable(ObservableField SettingsLabelsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80, tested by the 0x1880 masks for the username value.
     */
    private boolean onChangeUsernameObservable(ObservableField UsernameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 sits in masks 0x1900 and 0x1d00. A page change therefore updates the visibility of
     * the page groups, list parts and image, and also the progress bar, but it does not reload the
     * image.
     */
    private boolean onChangeSettingsIndexObservable(ObservableField SettingsIndexObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200, tested by the 0x1a00 masks for the expire value.
     */
    private boolean onChangeExpireObservable(ObservableField ExpireObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 sits in masks 0x1c00 and 0x1d00, so a new URL both reloads the image and
     * recomputes the progress bar.
     */
    private boolean onChangeImageUrlObservable(ObservableField ImageUrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setPlayerModel((ChannelsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable ChannelsViewModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the field in one locked step means a change that arrives while
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one model reference even if setPlayerModel
        // runs meanwhile.
        ChannelsViewModel playerModel = mPlayerModel;
        String imageUrl = null;
        ObservableField<Integer> settingsIndexObservable = null;
        Integer settingsIndex;
        String changeLanguageText;
        String checkForUpdateText;
        String changePinText;
        String contactDescriptionText;
        String supportTitleText;
        String websiteTitleText;
        String parentalAddText;
        String parentalRemoveText;
        String expireLabelText;
        String softwareVersionLabelText;
        String usernameLabelText;
        String usedDevicesLabelText;
        String packageLabelText;
        String macAddressLabelText;
        String usedDevicesText;
        String emailText;
        String macAddressText;
        String softwareVersionText;
        String packageText;
        String usernameText;
        String expireText;
        boolean settingsIndexIsFour;
        boolean settingsIndexIsFive;
        boolean imageUrlIsNull;
        int firstPageVisibility;
        int secondPageVisibility;
        int thirdPageVisibility;
        int languagePageVisibility;
        int fifthPageVisibility;
        int sixthPageVisibility;
        // 0x1fff covers every bit a caller can set. When none is set, the else branch leaves every
        // value null, false or zero, and no write block below runs.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // The MAC address label comes from the Language object's login labels, not from
            // SettingsLabels. It is formatted through R.string.user_name_label with that label
            // text as the single argument; a missing model, Language or login passes null as the
            // argument.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableField<Language> languageObservable;
                // A null model yields null observables for every slot, which removes their
                // listeners and leaves the related texts null.
                if (playerModel != null) {
                    languageObservable = playerModel.languageObservable;
                } else {
                    languageObservable = null;
                }
                // updateRegistration moves the listener in slot 0 to this observable, or drops it
                // when the observable is null, so later changes to the new object come back
                // through onFieldChange with localFieldId 0.
                updateRegistration(0, languageObservable);
                Language language;
                if (languageObservable != null) {
                    language = (Language) languageObservable.get();
                } else {
                    language = null;
                }
                LoginLabels login;
                if (language != null) {
                    login = language.login;
                } else {
                    login = null;
                }
                String macAddressLabelValue = login != null ? login.mac_address_label : null;
                macAddressLabelText = macAddressLabel.getResources().getString(R.string.user_name_label, macAddressLabelValue);
            } else {
                macAddressLabelText = null;
            }
            // Each plain string value follows the same steps: fetch the observable from the model,
            // re-register its slot, read its value. A null at any step gives null text.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<String> usedDevicesObservable;
                if (playerModel != null) {
                    usedDevicesObservable = playerModel.usedDevicesObservable;
                } else {
                    usedDevicesObservable = null;
                }
                updateRegistration(1, usedDevicesObservable);
                if (usedDevicesObservable != null) {
                    usedDevicesText = (String) usedDevicesObservable.get();
                } else {
                    usedDevicesText = null;
                }
            } else {
                usedDevicesText = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> emailObservable;
                if (playerModel != null) {
                    emailObservable = playerModel.emailObservable;
                } else {
                    emailObservable = null;
                }
                updateRegistration(2, emailObservable);
                if (emailObservable != null) {
                    emailText = (String) emailObservable.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableField<String> macAddressObservable;
                if (playerModel != null) {
                    macAddressObservable = playerModel.macAddressObservable;
                } else {
                    macAddressObservable = null;
                }
                updateRegistration(3, macAddressObservable);
                if (macAddressObservable != null) {
                    macAddressText = (String) macAddressObservable.get();
                } else {
                    macAddressText = null;
                }
            } else {
                macAddressText = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableField<String> softwareVersionObservable;
                if (playerModel != null) {
                    softwareVersionObservable = playerModel.softwareVersionObservable;
                } else {
                    softwareVersionObservable = null;
                }
                updateRegistration(4, softwareVersionObservable);
                if (softwareVersionObservable != null) {
                    softwareVersionText = (String) softwareVersionObservable.get();
                } else {
                    softwareVersionText = null;
                }
            } else {
                softwareVersionText = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<String> packageObservable;
                if (playerModel != null) {
                    packageObservable = playerModel.packageObservable;
                } else {
                    packageObservable = null;
                }
                updateRegistration(5, packageObservable);
                if (packageObservable != null) {
                    packageText = (String) packageObservable.get();
                } else {
                    packageText = null;
                }
            } else {
                packageText = null;
            }
            // Builds thirteen texts from one SettingsLabels value through its contact, account,
            // language, parental, summary and submenu parts. A null part nulls only the texts
            // taken from it, and a null SettingsLabels nulls every plain text.
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<SettingsLabels> settingsLabelsObservable;
                if (playerModel != null) {
                    settingsLabelsObservable = playerModel.settingsLabelsObservable;
                } else {
                    settingsLabelsObservable = null;
                }
                updateRegistration(6, settingsLabelsObservable);
                SettingsLabels settingsLabels;
                if (settingsLabelsObservable != null) {
                    settingsLabels = (SettingsLabels) settingsLabelsObservable.get();
                } else {
                    settingsLabels = null;
                }
                SettingsLabels.ContactLabel contact;
                SettingsLabels.AccountLabel account;
                SettingsLabels.LanguageLable languageLabel;
                SettingsLabels.ParentalLabel parental;
                SettingsLabels.SummaryLabel summary;
                SettingsLabels.SubmenuLabel submenu;
                if (settingsLabels != null) {
                    contact = settingsLabels.contact;
                    account = settingsLabels.account;
                    languageLabel = settingsLabels.language;
                    parental = settingsLabels.parental;
                    summary = settingsLabels.summary;
                    submenu = settingsLabels.submenu;
                } else {
                    submenu = null;
                    contact = null;
                    parental = null;
                    summary = null;
                    languageLabel = null;
                    account = null;
                }
                if (contact != null) {
                    contactDescriptionText = contact.description;
                    supportTitleText = contact.support_title;
                    websiteTitleText = contact.webiste_title;
                } else {
                    websiteTitleText = null;
                    contactDescriptionText = null;
                    supportTitleText = null;
                }
                String accountSoftwareVersion;
                String accountUsername;
                String accountExpire;
                String accountUsedDevices;
                if (account != null) {
                    accountExpire = account.expire;
                    accountSoftwareVersion = account.software_version;
                    accountUsername = account.username;
                    checkForUpdateText = account.check_for_update_btn;
                    accountUsedDevices = account.used_devices;
                } else {
                    accountExpire = null;
                    checkForUpdateText = null;
                    accountUsedDevices = null;
                    accountSoftwareVersion = null;
                    accountUsername = null;
                }
                changeLanguageText = languageLabel != null ? languageLabel.change_language : null;
                if (parental != null) {
                    parentalAddText = parental.add;
                    parentalRemoveText = parental.remove;
                } else {
                    parentalAddText = null;
                    parentalRemoveText = null;
                }
                String summaryPackageLabel = summary != null ? summary.package_label : null;
                if (submenu != null) {
                    changePinText = submenu.change_pin;
                } else {
                    changePinText = null;
                }
                // The five account and summary labels share the R.string.user_name_label format
                // with the label text as its argument, so they are rendered the same way as the
                // MAC address label.
                Resources resources = expireLabel.getResources();
                expireLabelText = resources.getString(R.string.user_name_label, accountExpire);
                softwareVersionLabelText = softwareVersionLabel.getResources().getString(R.string.user_name_label, accountSoftwareVersion);
                usernameLabelText = usernameLabel.getResources().getString(R.string.user_name_label, accountUsername);
                usedDevicesLabelText = usedDevicesLabel.getResources().getString(R.string.user_name_label, accountUsedDevices);
                packageLabelText = packageLabel.getResources().getString(R.string.user_name_label, summaryPackageLabel);
            } else {
                packageLabelText = null;
                websiteTitleText = null;
                parentalAddText = null;
                parentalRemoveText = null;
                changeLanguageText = null;
                checkForUpdateText = null;
                expireLabelText = null;
                supportTitleText = null;
                usedDevicesLabelText = null;
                softwareVersionLabelText = null;
                usernameLabelText = null;
                contactDescriptionText = null;
                changePinText = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableField<String> usernameObservable;
                if (playerModel != null) {
                    usernameObservable = playerModel.usernameObservable;
                } else {
                    usernameObservable = null;
                }
                updateRegistration(7, usernameObservable);
                if (usernameObservable != null) {
                    usernameText = (String) usernameObservable.get();
                } else {
                    usernameText = null;
                }
            } else {
                usernameText = null;
            }
            // A null index counts as page 0, and each of pages 0 to 5 is VISIBLE only when the
            // index equals it. Example: index 3 shows the language controls and hides the rest,
            // while an index such as 7 matches no page and leaves every page and the list GONE.
            long indexFlags = dirtyFlags & 0x1900L;
            if (indexFlags != 0L) {
                if (playerModel != null) {
                    settingsIndexObservable = playerModel.settingsIndexObservable;
                } else {
                    settingsIndexObservable = null;
                }
                updateRegistration(8, settingsIndexObservable);
                if (settingsIndexObservable != null) {
                    settingsIndex = (Integer) settingsIndexObservable.get();
                } else {
                    settingsIndex = null;
                }
                int index;
                if (settingsIndex == null) {
                    index = 0;
                } else {
                    index = settingsIndex;
                }
                boolean settingsIndexIsZero = index == 0;
                settingsIndexIsFive = index == 5;
                settingsIndexIsFour = index == 4;
                boolean settingsIndexIsTwo = index == 2;
                boolean settingsIndexIsOne = index == 1;
                boolean settingsIndexIsThree = index == 3;
                // The bits ORed from here on record which branch each comparison took. They live
                // only in the local dirtyFlags and are never written back to mDirtyFlags.
                if (indexFlags != 0L) {
                    dirtyFlags |= settingsIndexIsZero ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    dirtyFlags |= settingsIndexIsFive ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    if (settingsIndexIsFour) {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    dirtyFlags |= settingsIndexIsTwo ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    dirtyFlags |= settingsIndexIsOne ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1900L) != 0L) {
                    dirtyFlags |= settingsIndexIsThree ? 0x4000L : 0x2000L;
                }
                // Index 0, 1, 2 and 4 drive the first, second, third and fifth page groups; 3
                // drives the language controls and 5 the image.
                firstPageVisibility = settingsIndexIsZero ? View.VISIBLE : View.GONE;
                sixthPageVisibility = settingsIndexIsFive ? View.VISIBLE : View.GONE;
                fifthPageVisibility = settingsIndexIsFour ? View.VISIBLE : View.GONE;
                thirdPageVisibility = settingsIndexIsTwo ? View.VISIBLE : View.GONE;
                secondPageVisibility = settingsIndexIsOne ? View.VISIBLE : View.GONE;
                languagePageVisibility = settingsIndexIsThree ? View.VISIBLE : View.GONE;
            } else {
                // Here 0 equals View.VISIBLE, but these placeholders are applied only under the
                // same 0x1900 mask, so they never reach a view.
                settingsIndexObservable = null;
                settingsIndex = null;
                languagePageVisibility = 0;
                settingsIndexIsFive = false;
                settingsIndexIsFour = false;
                firstPageVisibility = 0;
                sixthPageVisibility = 0;
                secondPageVisibility = 0;
                thirdPageVisibility = 0;
                fifthPageVisibility = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableField<String> expireObservable;
                if (playerModel != null) {
                    expireObservable = playerModel.expireObservable;
                } else {
                    expireObservable = null;
                }
                updateRegistration(9, expireObservable);
                if (expireObservable != null) {
                    expireText = (String) expireObservable.get();
                } else {
                    expireText = null;
                }
            } else {
                expireText = null;
            }
            // The URL is re-read when the URL, page index, model or everything is dirty; the index
            // is in the mask because the progress bar depends on both. Bit 0x4000000 marks a null
            // URL and 0x2000000 a non-null one.
            long imageFlags = dirtyFlags & 0x1d00L;
            if (imageFlags != 0L) {
                ObservableField<String> imageUrlObservable;
                if (playerModel != null) {
                    imageUrlObservable = playerModel.imageUrlObservable;
                } else {
                    imageUrlObservable = null;
                }
                updateRegistration(10, imageUrlObservable);
                if (imageUrlObservable != null) {
                    imageUrl = (String) imageUrlObservable.get();
                }
                // imageUrl stays null when the model or its URL observable is null, so that case
                // counts as a null URL.
                imageUrlIsNull = imageUrl == null;
                if (imageFlags != 0L) {
                    if (imageUrlIsNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                imageUrlIsNull = false;
            }
        } else {
            changePinText = null;
            contactDescriptionText = null;
            imageUrl = null;
            softwareVersionLabelText = null;
            checkForUpdateText = null;
            supportTitleText = null;
            parentalAddText = null;
            parentalRemoveText = null;
            changeLanguageText = null;
            expireLabelText = null;
            websiteTitleText = null;
            settingsIndex = null;
            emailText = null;
            usernameLabelText = null;
            usedDevicesLabelText = null;
            packageLabelText = null;
            expireText = null;
            macAddressText = null;
            macAddressLabelText = null;
            softwareVersionText = null;
            packageText = null;
            usedDevicesText = null;
            usernameText = null;
            imageUrlIsNull = false;
            settingsIndexIsFour = false;
            settingsIndexIsFive = false;
            firstPageVisibility = 0;
            languagePageVisibility = 0;
            sixthPageVisibility = 0;
            secondPageVisibility = 0;
            thirdPageVisibility = 0;
            fifthPageVisibility = 0;
        }
        boolean imageMissing;
        // A non-null URL counts as missing only when it is empty, and the check runs only when the
        // URL was re-read above and was non-null.
        if ((dirtyFlags & 0x2000000L) != 0L && imageUrl != null) {
            imageMissing = imageUrl.isEmpty();
        } else {
            imageMissing = false;
        }
        long indexFlags = dirtyFlags & 0x1900L;
        int listVisibility;
        // The same visibility also goes to the two list divider lines and the shadow behind the
        // list, so they appear and vanish with the grid.
        if (indexFlags != 0L) {
            // the list is shown on the pages with index 4 and 5
            boolean showList = settingsIndexIsFive || settingsIndexIsFour;
            if (indexFlags != 0L) {
                dirtyFlags |= showList ? 0x10000L : 0x8000L;
            }
            if (!showList) {
                listVisibility = View.GONE;
            } else {
                listVisibility = View.VISIBLE;
            }
        } else {
            listVisibility = 0;
        }
        long imageFlags = dirtyFlags & 0x1d00L;
        // A null URL is treated as missing too. Bit 0x20000000 is set only when a non-empty URL is
        // present, the one case in which the index must be checked for the progress bar.
        if (imageFlags != 0L) {
            if (imageUrlIsNull) {
                imageMissing = true;
            }
            if (imageFlags != 0L) {
                if (imageMissing) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            imageMissing = false;
        }
        boolean hideProgress;
        // Fetches the index observable again and re-registers slot 8, because this path can run
        // when only the URL changed and the index block was skipped. Example: a non-empty URL with
        // index 5 gives hideProgress false; the same URL with index 2 gives true.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (playerModel != null) {
                settingsIndexObservable = playerModel.settingsIndexObservable;
            }
            updateRegistration(8, settingsIndexObservable);
            if (settingsIndexObservable != null) {
                settingsIndex = (Integer) settingsIndexObservable.get();
            }
            hideProgress = (settingsIndex == null ? 0 : settingsIndex.intValue()) != 5;
        } else {
            hideProgress = false;
        }
        long progressFlags = dirtyFlags & 0x1d00L;
        int progressVisibility;
        // A missing URL, null or empty, forces hideProgress on every page; otherwise the index
        // result from above stands. The visibility is written only under mask 0x1d00.
        if (progressFlags != 0L) {
            // the progress bar is only shown on the page with index 5 while an image url is set
            if (imageMissing) {
                hideProgress = true;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= hideProgress ? 0x400000L : 0x200000L;
            }
            progressVisibility = hideProgress ? View.GONE : View.VISIBLE;
        } else {
            progressVisibility = 0;
        }

        // Each write block tests the same mask used to compute its values, so a view only ever
        // receives a value computed in this pass, never a placeholder.
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindings.setText(this.btnCheckUpdate, checkForUpdateText);
            TextViewBindings.setText(this.changeLanguage, changeLanguageText);
            TextViewBindings.setText(this.changePin, changePinText);
            TextViewBindings.setText(this.contactDescription, contactDescriptionText);
            TextViewBindings.setText(this.expireLabel, expireLabelText);
            TextViewBindings.setText(this.supportTitle, supportTitleText);
            TextViewBindings.setText(this.parentalAdd, parentalAddText);
            TextViewBindings.setText(this.parentalRemove, parentalRemoveText);
            TextViewBindings.setText(this.softwareVersionLabel, softwareVersionLabelText);
            TextViewBindings.setText(this.packageLabel, packageLabelText);
            TextViewBindings.setText(this.usedDevicesLabel, usedDevicesLabelText);
            TextViewBindings.setText(this.usernameLabel, usernameLabelText);
            TextViewBindings.setText(this.websiteTitle, websiteTitleText);
        }
        // Every visibility derived from the page index is applied together, so the page groups,
        // image, language controls and list parts switch as one set.
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.changeLanguage.setVisibility(languagePageVisibility);
            this.settingsGrid.setVisibility(listVisibility);
            this.firstPageGroup.setVisibility(firstPageVisibility);
            this.secondPageGroup.setVisibility(secondPageVisibility);
            this.thirdPageGroup.setVisibility(thirdPageVisibility);
            this.fifthPageGroup.setVisibility(fifthPageVisibility);
            this.firstListLine.setVisibility(listVisibility);
            this.secondListLine.setVisibility(listVisibility);
            this.image.setVisibility(sixthPageVisibility);
            this.shadowChangeLanguage.setVisibility(languagePageVisibility);
            this.shadowRecycler.setVisibility(listVisibility);
            this.languageLine.setVisibility(languagePageVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindings.setText(this.email, emailText);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindings.setText(this.expire, expireText);
        }
        // Glide reloads the image on a URL change, a new model or a full refresh, but not on a
        // page change, even though the image's visibility depends on the page.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            ImageView imageTarget = this.image;
            Glide.with(imageTarget.getContext()).load(imageUrl).into(imageTarget);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindings.setText(this.macAddress, macAddressText);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindings.setText(this.macAddressLabel, macAddressLabelText);
        }
        if ((dirtyFlags & 0x1d00L) != 0L) {
            // Runs on a URL, index, model or full-refresh change, matching the mask under which
            // progressVisibility was computed.
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindings.setText(this.softwareVersion, softwareVersionText);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindings.setText(this.packageValue, packageText);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindings.setText(this.usedDevices, usedDevicesText);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindings.setText(this.username, usernameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
