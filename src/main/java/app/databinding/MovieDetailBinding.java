/*
 * Binds a movie detail screen to a FavoriteViewModel. The model's observables for language, movie,
 * watched, processing, favorite, no-internet state and info-box message are registered under local
 * ids, and each change sets a bit in mDirtyFlags. executeBindings later takes and clears those
 * bits, recomputes only the texts, images, icons and visibilities whose masks match, and then runs
 * the two included layouts' bindings. Clicks on button1 and button4 go through
 * PositionClickListener to onItemClick, which starts favorite or watched requests on the model's
 * repository and keeps them in its disposables. Clicks do nothing until a model is bound through
 * bindDetail or setVariable id 4.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.InternetChannelsLabels;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.Movie;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

import app.movies.AddFavoriteConsumer;
import app.movies.AddFavoriteReversedConsumer;
import app.movies.FavoriteViewModel;
import app.movies.WatchedToggleConsumer;
import app.tv.data.ArenaApiClient;
import app.ui.PositionClickListener;
import binding2.TextViewBindings;
import app.binding.ImageBindingAdapter;
import helpers.ImageTintHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import utils.ViewUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class MovieDetailBinding extends DetailBinding implements PositionClickListener.ItemClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 28 binding slots. Slot 0, the root, includes layout_info_guide into slot 13 and
        // layout_progress into slot 14, which the private constructor casts to ListItemBinding and
        // AbstractLanguageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"layout_info_guide", "layout_progress"}, new int[]{13, 14}, new int[]{R.layout.layout_info_guide, R.layout.layout_progress});
        // Views found by resource id land in slots 15 to 27. The private constructor casts each
        // slot to a fixed view type, so a slot number here must match the index it reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limit_popup_container, 15);
        sViewsWithIds.put(R.id.shadow_favorite, 16);
        sViewsWithIds.put(R.id.shadow_watched, 17);
        sViewsWithIds.put(R.id.shadow_watch, 18);
        sViewsWithIds.put(R.id.shadow_more_less, 19);
        sViewsWithIds.put(R.id.background_white, 20);
        sViewsWithIds.put(R.id.background_transparent, 21);
        sViewsWithIds.put(R.id.layout_info, 22);
        sViewsWithIds.put(R.id.txt_duration, 23);
        sViewsWithIds.put(R.id.btn_more_less, 24);
        sViewsWithIds.put(R.id.back, 25);
        sViewsWithIds.put(R.id.guideline, 26);
        sViewsWithIds.put(R.id.guideline_bottom, 27);
    }

    /**
     * The card in slot 1 is kept in this class. executeBindings styles it only on full
     * invalidation.
     */
    public final MaterialCardView cardView;
    /**
     * Sends position 2 to onItemClick, and executeBindings attaches it to button4.
     */
    public final View.OnClickListener callback2;
    /**
     * Sends position 1 to onItemClick, and executeBindings attaches it to button1.
     */
    public final View.OnClickListener callback1;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 256 mark changes of languageObservable, movie, watched,
     * processing, favorite, noInternet and infoBoxMessage. Bits 64 and 128 come from the two
     * included bindings, 512 marks a new model and 1024 marks full invalidation. Higher bits are
     * derived inside executeBindings from current values.
     */
    public long mDirtyFlags;

    public MovieDetailBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root view and fills a 28-entry array using sIncludes and
        // sViewsWithIds. The private constructor then reads each view from that array by slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    private MovieDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 9 matches the nine local ids, 0 to 8, that onFieldChange accepts.
        super(component, root, 9, (TextView) bindings[25], (View) bindings[21], (View) bindings[20], (MaterialButton) bindings[5], (MaterialButton) bindings[24], (MaterialButton) bindings[4], (MaterialButton) bindings[6], (ListItemBinding) bindings[13], (Guideline) bindings[26], (Guideline) bindings[27], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[22], (ConstraintLayout) bindings[15], (AbstractLanguageBinding) bindings[14], (View) bindings[16], (View) bindings[19], (View) bindings[18], (View) bindings[17], (TextView) bindings[12], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10]);
        // All bits are set here, but invalidateAll at the end of the constructor overwrites them
        // with 1024.
        this.mDirtyFlags = -1L;
        this.button1.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        ViewDataBinding containedBar = this.includedBar;
        // executeBindings and hasPendingBindings call includedBar and includedHeader directly, so
        // the layout must provide both includes.
        if (containedBar != null) {
            setContainedBinding(containedBar);
        }
        this.image1.setTag(null);
        this.image2.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        ViewDataBinding containedHeader = this.includedHeader;
        if (containedHeader != null) {
            setContainedBinding(containedHeader);
        }
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can find it.
        root.setTag(R.id.dataBinding, this);
        this.callback2 = new PositionClickListener(this, 2);
        this.callback1 = new PositionClickListener(this, 1);
        // Sets bit 1024 and requests a rebind, so the first executeBindings fills every view and
        // attaches the click listeners.
        this.invalidateAll();
    }

    /**
     * Called for an observable registered through updateRegistration. Local id n sets bit 1 << n:
     * a movie change (id 1) sets 2 and an infoBoxMessage change (id 8) sets 256. Only fieldId 0,
     * the whole-object change, counts as handled; any other fieldId or an unknown local id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return handled;
                }

                handled = false;

                return handled;
            case 1:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 2:
                ObservableBoolean flag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 3:
                flag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 4:
                flag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 5:
                flag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 6:
                // Ids 6 and 7 cast the object to the two included binding types and set bits 64
                // and 128.
                ListItemBinding infoGuide = (ListItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 7:
                AbstractLanguageBinding progress = (AbstractLanguageBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            case 8:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                    return handled;
                }

                handled = false;
                return handled;
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 4 and forwards it to bindDetail. The value is cast to
     * FavoriteViewModel, so any other type throws ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (4 == variableId) {
            this.bindDetail((FavoriteViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 512 appears in every primary mask of executeBindings, so a new model refreshes every
     * dependent view on the next pass. notifyPropertyChanged(4) reports the change under the same
     * id that setVariable accepts.
     */
    @Override
    public void bindDetail(FavoriteViewModel detail) {
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }

        super.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Position 1 comes from button1 and position 2 from button4. Nothing happens when no model is
     * bound or for any other position. Each branch sets processing to true before it starts its
     * request.
     */
    @Override
    public final void onItemClick(int position, View movie) {
        FavoriteViewModel viewModel;
        ObservableBoolean favorite;
        switch (position) {
            case 1:
                viewModel = detail;
                if (viewModel != null) {
                    favorite = viewModel.processing;
                    // Returns while processing.get() is true, so repeated clicks cannot start a second
                    // request.
                    if (favorite.get()) return;
                    favorite.set(true);
                    // The call depends on favorite.get(). The two branches swap their success and
                    // error consumers.
                    if (viewModel.favorite.get()) {
                        // The movie must be loaded, because its id is read from movie.get() without a
                        // null check.
                        viewModel.disposables.add(viewModel.repository.removeFavorite("", "", "", String.valueOf(viewModel.movie.get().id), "").subscribe(new AddFavoriteConsumer(viewModel, 0), new WatchedToggleConsumer(viewModel, 1)));
                    } else {
                        viewModel.disposables.add(viewModel.repository.addFavorite("", "", "", String.valueOf(viewModel.movie.get().id), "").subscribe(new AddFavoriteReversedConsumer(viewModel, 1), new AddFavoriteConsumer(viewModel, 1)));
                    }
                }
                break;
            case 2:
                viewModel = detail;
                if (viewModel != null) {
                    favorite = viewModel.processing;
                    // The watched request uses the same processing flag, so a favorite request
                    // still running also blocks this one, and the other way round.
                    if (favorite.get()) return;
                    favorite.set(true);
                    CompositeDisposable disposable = viewModel.disposables;
                    ArenaApiClient repository = viewModel.repository;
                    // The request carries the inverse of the current value: watched true sends
                    // false.
                    boolean watched = !viewModel.watched.get();
                    // As in position 1, movie.get() must return a loaded movie here.
                    long id = viewModel.movie.get().id;
                    // Subscribes on Schedulers.io() and observes on AndroidSchedulers.mainThread(). The
                    // subscription is added to the view model's disposables.
                    disposable.add(ImageTintHelper.wrapRequest(repository, 4, repository.api.setMovieWatched(repository.authHeader(), id, watched))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WatchedToggleConsumer(viewModel, 0), new AddFavoriteReversedConsumer(viewModel, 0)));
                }
        }

    }

    /**
     * Each block below runs only when the snapshot matches its mask. A value whose block is
     * skipped keeps its default of null, false or 0, but its setter block is skipped with it, so
     * the view keeps its old state. Clearing the flags under the lock means a change that arrives
     * during the run sets fresh bits for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FavoriteViewModel viewModel = this.detail;
        String watched_label = null;
        boolean tempInfoBox = false;
        int watchedVisibility = 0;
        int processingVisibility = 0;
        Drawable buttonIcon = null;
        boolean tempFavorite = false;
        String plot = null;
        String genre = null;
        String movieBanner = null;
        String moviePoster = null;
        String ratingWithLabel = null;
        String yearWithLabel = null;
        String btn_label = null;
        String movieTitle = null;
        ObservableField langObs = null;
        Language language = null;
        // 0x73F covers every bit except 64 and 128. A change that exists only inside the included
        // bindings skips this section and reaches them at the end.
        if ((0x73FL & dirtyFlags) != 0L) {
            ObservableBoolean flagObs;
            boolean temp1;
            boolean temp2;
            // 0x601 means a language change, a new model or full invalidation. A null language or
            // a missing movie label set leaves both labels null.
            if ((dirtyFlags & 0x601L) != 0L) {
                if (viewModel != null) {
                    langObs = viewModel.languageObservable;
                }

                // Registering under id 0 moves the listener to the current model's language
                // observable, or removes it when the model is null.
                this.updateRegistration(0, langObs);
                if (langObs != null) {
                    language = (Language) langObs.get();
                }

                Language.MoviesLabels moviesLabels;
                if (language != null) {
                    moviesLabels = language.movies;
                } else {
                    moviesLabels = null;
                }

                if (moviesLabels != null) {
                    btn_label = moviesLabels.watch_btn;
                    watched_label = moviesLabels.watched_label;
                }
            }

            // A null movie leaves title, images, plot, genre, rating and year null, and those
            // nulls are passed on to the views below.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField movieObs;
                if (viewModel != null) {
                    movieObs = viewModel.movie;
                } else {
                    movieObs = null;
                }

                this.updateRegistration(1, movieObs);
                Movie movie;
                if (movieObs != null) {
                    movie = (Movie) movieObs.get();
                } else {
                    movie = null;
                }

                if (movie != null) {
                    movieTitle = movie.name;
                    movieBanner = movie.banner;
                    moviePoster = movie.poster;
                    ratingWithLabel = movie.getRatingWithLabel();
                    plot = movie.plot;
                    genre = movie.getGenreWithLabel();
                    yearWithLabel = movie.getYearWithLabel();
                }
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                if (viewModel != null) {
                    flagObs = viewModel.watched;
                } else {
                    flagObs = null;
                }

                this.updateRegistration(2, flagObs);
                if (flagObs != null) {
                    temp2 = flagObs.get();
                } else {
                    temp2 = false;
                }

                if ((dirtyFlags & 0x604L) != 0L) {
                    if (temp2) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so text5 shows only while watched is true.
                if (temp2) {
                    watchedVisibility = 0;
                } else {
                    watchedVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                if (viewModel != null) {
                    flagObs = viewModel.processing;
                } else {
                    flagObs = null;
                }

                this.updateRegistration(3, flagObs);
                if (flagObs != null) {
                    temp1 = flagObs.get();
                } else {
                    temp1 = false;
                }

                if ((dirtyFlags & 0x608L) != 0L) {
                    if (temp1) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }

                // While processing is true, includedHeader's root is shown; otherwise it is GONE.
                if (temp1) {
                    processingVisibility = 0;
                } else {
                    processingVisibility = 8;
                }
            }

            // 0x611 includes the language bit 1 because the favorite button's text comes from
            // language labels. A language change alone re-runs this block to choose 0x2000 or
            // 0x4000 again.
            if ((dirtyFlags & 0x611L) != 0L) {
                if (viewModel != null) {
                    flagObs = viewModel.favorite;
                } else {
                    flagObs = null;
                }

                this.updateRegistration(4, flagObs);
                if (flagObs != null) {
                    tempFavorite = flagObs.get();
                } else {
                    tempFavorite = false;
                }

                if ((dirtyFlags & 0x610L) != 0L) {
                    if (tempFavorite) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // These bits choose the label read below. Favorite true sets 0x4000 and reads
                // channels.favorite; false sets 0x2000 and reads channels.add_to_favorite.
                if ((dirtyFlags & 0x611L) != 0L) {
                    if (tempFavorite) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // The icon mask 0x610 leaves out the language bit, because the icon depends only
                // on favorite.
                if ((dirtyFlags & 0x610L) != 0L) {
                    if (tempFavorite) {
                        buttonIcon = ViewUtils.getDrawable(this.button1.getContext(), R.drawable.ic_favorite);
                    } else {
                        buttonIcon = ViewUtils.getDrawable(this.button1.getContext(), R.drawable.ic_favorites);
                    }
                }
            }

            // 0x720 covers infoBoxMessage (256), noInternet (32), a new model and full
            // invalidation.
            if ((dirtyFlags & 0x720L) != 0L) {
                ObservableField messageObs;
                if (viewModel != null) {
                    messageObs = viewModel.infoBoxMessage;
                } else {
                    messageObs = null;
                }

                this.updateRegistration(8, messageObs);
                String message;
                if (messageObs != null) {
                    message = (String) messageObs.get();
                } else {
                    message = null;
                }

                // A missing message counts as non-empty, so the info box stays visible
                tempInfoBox = !(message != null ? message.isEmpty() : false);
                // An empty message sets 0x200000, which hands the visibility decision to the
                // no-internet flag below.
                if ((dirtyFlags & 0x720L) != 0L) {
                    if (tempInfoBox) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }
            }
        }

        String favoriteLabel = null;
        String addToFavoriteLabel = null;
        // Runs only when the favorite block set 0x2000 or 0x4000. The language is read again
        // because the language block does not run when only favorite changed.
        if ((dirtyFlags & 0x6000L) != 0L) {
            if (viewModel != null) {
                langObs = viewModel.languageObservable;
            }

            this.updateRegistration(0, langObs);
            if (langObs != null) {
                language = (Language) langObs.get();
            }

            InternetChannelsLabels internetChannels;
            if (language != null) {
                internetChannels = language.internet_channels;
            } else {
                internetChannels = null;
            }

            InternetChannelsLabels.ChannelsLabel channels;
            if (internetChannels != null) {
                channels = internetChannels.channels;
            } else {
                channels = null;
            }

            if ((dirtyFlags & 0x2000L) != 0L && channels != null) {
                addToFavoriteLabel = channels.add_to_favorite;
            }

            if ((dirtyFlags & 0x4000L) != 0L && channels != null) {
                favoriteLabel = channels.favorite;
            }
        }

        boolean noInternet = false;
        // The no-internet flag is read, and its id 5 registration refreshed, only when the message
        // is an empty string.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ObservableBoolean noInternetObs;
            if (viewModel != null) {
                noInternetObs = viewModel.noInternet;
            } else {
                noInternetObs = null;
            }

            this.updateRegistration(5, noInternetObs);
            if (noInternetObs != null) {
                noInternet = noInternetObs.get();
            }
        }

        // With labels loaded, favorite true gives channels.favorite and false gives
        // channels.add_to_favorite; with no language, both are null.
        String favoriteButtonLabel = null;
        if ((dirtyFlags & 0x611L) != 0L) {
            if (tempFavorite) {
                favoriteButtonLabel = favoriteLabel;
            } else {
                favoriteButtonLabel = addToFavoriteLabel;
            }
        }

        int infoBoxVisibility = 0;
        // Example: message "" with noInternet false gives 4, View.INVISIBLE. Message "" with
        // noInternet true, a null message or any non-empty message gives 0, View.VISIBLE.
        if ((dirtyFlags & 0x720L) != 0L) {
            if (tempInfoBox) {
                noInternet = true;
            }

            if ((dirtyFlags & 0x720L) != 0L) {
                if (noInternet) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if (noInternet) {
                infoBoxVisibility = 0;
            } else {
                infoBoxVisibility = 4;
            }
        }

        // Bit 1024 comes from invalidateAll, so listeners and card style are applied on full
        // invalidation, not on each data change.
        if ((dirtyFlags & 1024L) != 0L) {
            this.button1.setOnClickListener(this.callback1);
            this.button4.setOnClickListener(this.callback2);
            MaterialCardView card = this.cardView;
            ViewDataBinding.getColorFromResource(card, R.color.shadow_color);
            ImageBindingAdapter.applyCardStyle(card);
        }

        if ((dirtyFlags & 0x611L) != 0L) {
            TextViewBindings.setTextIfChanged(this.button1, favoriteButtonLabel);
        }

        if ((dirtyFlags & 0x610L) != 0L) {
            this.button1.setIcon(buttonIcon);
        }

        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindings.setTextIfChanged(this.button3, btn_label);
            TextViewBindings.setTextIfChanged(this.button4, watched_label);
            // includedHeader receives the same Language object that supplied the button labels.
            this.includedHeader.setLanguage(language);
            TextViewBindings.setTextIfChanged(this.text5, watched_label);
        }

        if ((dirtyFlags & 0x720L) != 0L) {
            this.includedBar.getRoot().setVisibility(infoBoxVisibility);
        }

        // 0x600 means includedBar gets the model only when the model is replaced or on full
        // invalidation, not on field changes.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.includedBar.setItem(viewModel);
        }

        if ((dirtyFlags & 0x602L) != 0L) {
            ImageBindingAdapter.loadImage(this.image1, movieBanner);
            ImageBindingAdapter.loadImage(this.image2, moviePoster);
            TextViewBindings.setTextIfChanged(this.text1, plot);
            TextViewBindings.setTextIfChanged(this.text2, genre);
            TextViewBindings.setTextIfChanged(this.text3, ratingWithLabel);
            TextViewBindings.setTextIfChanged(this.text4, movieTitle);
            TextViewBindings.setTextIfChanged(this.text6, yearWithLabel);
        }

        if ((dirtyFlags & 0x608L) != 0L) {
            this.includedHeader.getRoot().setVisibility(processingVisibility);
        }

        if ((dirtyFlags & 0x604L) != 0L) {
            this.text5.setVisibility(watchedVisibility);
        }

        // The included bindings run after this binding's own updates, even in a pass where none of
        // its bits were set.
        executeBindingsOn(this.includedBar);
        executeBindingsOn(this.includedHeader);
    }

    /**
     * The lock covers only the read of this binding's own flags. The included bindings are then
     * asked in turn, and any pending change in either one makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedBar.hasPendingBindings()) {
            return true;
        } else if (this.includedHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces all dirty bits with 1024 alone. That is enough because every primary mask contains
     * 1024, and the derived bits are rebuilt from it. Then both includes are invalidated and a
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }

        this.includedBar.invalidateAll();
        this.includedHeader.invalidateAll();
        super.requestRebind();
    }

}
