/*
 * Maps Android layout resource ids and view tags to data-binding classes for 53 layouts, so that a
 * binding object can be built for a view inflated from one of them. A layout resource id is first
 * turned into a small local number through layoutIds. getDataBinder then switches on that number,
 * checks that the root view's tag string equals the one expected for that layout, and constructs
 * the matching binding class. getLayoutId works in the other direction, from a tag string through
 * LayoutTagLookup back to the resource id. The static tables are filled once, when their classes
 * load, and no method here changes them.
 */
package com.obrizo.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivityParentalCategoriesPopBinding;
import app.databinding.CategoryGridBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CategoryItemBinding3;
import app.databinding.ChannelArrowsBinding;
import app.databinding.ChannelCategoryItemBinding;
import app.databinding.ChannelGridBindingImpl;
import app.databinding.ChannelItemBinding;
import app.databinding.ChannelItemBinding2;
import app.databinding.ChannelItemBinding3;
import app.databinding.ChannelItemBinding5;
import app.databinding.ChannelItemBinding7;
import app.databinding.ChannelListBinding;
import app.databinding.ChannelNameBinding;
import app.databinding.ChannelPlayerBinding;
import app.databinding.ChannelRadioBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CountryItemBinding2;
import app.databinding.CountryItemBindingImpl;
import app.databinding.DayLabelBinding;
import app.databinding.EpgItemBinding;
import app.databinding.EpgItemBinding2;
import app.databinding.EpgItemBinding3;
import app.databinding.GuideBinding;
import app.databinding.GuideItemBindingImpl;
import app.databinding.InfoBoxBinding;
import app.databinding.InfoPopupBindingImpl;
import app.databinding.LanguageItemBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MenuItemBinding2;
import app.databinding.MovieCardBindingImpl;
import app.databinding.MovieDetailBinding;
import app.databinding.NewsCardBindingImpl;
import app.databinding.NewsGridBindingImpl;
import app.databinding.NewsItemBinding;
import app.databinding.PinDialogBindingImpl;
import app.databinding.PinItemBinding;
import app.databinding.PlayerBinding;
import app.databinding.PlayerBinding3;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlaylistItemBinding;
import app.databinding.RadioPlayerBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RegisterScreenBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.TestItemBinding;
import app.databinding.TvChannelBinding;
import app.databinding.UrlEditBinding;
import app.databinding.WeatherDetailBinding;
import app.databinding.WeatherFragmentBinding;

import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four lists in step: the LAYOUT_ constants, the layoutIds entries, the switch cases in
 * getDataBinder and the tagToLayoutId entries. If a layout is left out of one of them, the code
 * either fails to compile, getLayoutId does not recognise it, or getDataBinder returns null for
 * it. Adding, renaming or removing a layout therefore means editing all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run from 1 to 53 without gaps, in alphabetical order of layout name. They must
     * stay above zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder
     * treats 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYADDINTERNETCATEGORY = 1;
    private static final int LAYOUT_ACTIVITYCHANGEPINPOP = 2;
    private static final int LAYOUT_ACTIVITYDIALOG = 3;
    private static final int LAYOUT_ACTIVITYEPGDETAILSPOP = 4;
    private static final int LAYOUT_ACTIVITYGUIDE = 5;
    private static final int LAYOUT_ACTIVITYGUIDEPLAYER = 6;
    private static final int LAYOUT_ACTIVITYINFO = 7;
    private static final int LAYOUT_ACTIVITYMAIN = 8;
    private static final int LAYOUT_ACTIVITYMOVIEDETAILS = 9;
    private static final int LAYOUT_ACTIVITYNEWSDETAILS = 10;
    private static final int LAYOUT_ACTIVITYPARENTALCATEGORIESPOP = 11;
    private static final int LAYOUT_ACTIVITYPINPOP = 12;
    private static final int LAYOUT_ACTIVITYTV = 13;
    private static final int LAYOUT_ACTIVITYVERIFICATIONPIN = 14;
    private static final int LAYOUT_ACTIVITYWELCOME = 15;
    /**
     * Numbers 16 to 25 are the fragment layouts. They all fall in the first block, since (25 - 1)
     * / 50 = 0.
     */
    private static final int LAYOUT_FRAGMENTADDINTERNETCHANNEL = 16;
    private static final int LAYOUT_FRAGMENTHOME = 17;
    private static final int LAYOUT_FRAGMENTINTERNETCHANNELSBYCOUNTRY = 18;
    private static final int LAYOUT_FRAGMENTM3U = 19;
    private static final int LAYOUT_FRAGMENTMOVIES = 20;
    private static final int LAYOUT_FRAGMENTNEWS = 21;
    private static final int LAYOUT_FRAGMENTPLAYER = 22;
    private static final int LAYOUT_FRAGMENTRADIONEW = 23;
    private static final int LAYOUT_FRAGMENTSETTINGS = 24;
    private static final int LAYOUT_FRAGMENTWEATHER = 25;
    /**
     * Numbers 26 to 30 cover the layout_ and player_ files. The rv_ item layouts begin at 31.
     */
    private static final int LAYOUT_LAYOUTINFOGUIDE = 26;
    private static final int LAYOUT_LAYOUTPROGRESS = 27;
    private static final int LAYOUT_LAYOUTTIME = 28;
    private static final int LAYOUT_PLAYERCONTROLLER = 29;
    private static final int LAYOUT_PLAYERGUIDECONTROLLER = 30;
    private static final int LAYOUT_RVADDINTERNETCHANNELCATEGORYITEM = 31;
    private static final int LAYOUT_RVADDINTERNETCHANNELSITEM = 32;
    private static final int LAYOUT_RVBACKGROUNDIMAGEITEM = 33;
    private static final int LAYOUT_RVCALLCENTERCOUNTRYITEM = 34;
    private static final int LAYOUT_RVCATEGORIESITEM = 35;
    private static final int LAYOUT_RVCHANNELRADIOITEM = 36;
    private static final int LAYOUT_RVCOUNTRIESITEM = 37;
    private static final int LAYOUT_RVEPGDATEITEM = 38;
    private static final int LAYOUT_RVEPGITEMMAIN = 39;
    private static final int LAYOUT_RVHOMEITEM = 40;
    private static final int LAYOUT_RVINTERNETCATEOGRYITEM = 41;
    private static final int LAYOUT_RVINTERNETCHANNELSITEM = 42;
    private static final int LAYOUT_RVLOCALTVCHANNEL = 43;
    private static final int LAYOUT_RVM3UITEM = 44;
    private static final int LAYOUT_RVMAINNAVIGATIONITEM = 45;
    private static final int LAYOUT_RVMOVIEITEM = 46;
    private static final int LAYOUT_RVNEWSITEM = 47;
    private static final int LAYOUT_RVPARENTALCATEGORIESITEM = 48;
    private static final int LAYOUT_RVPLAYERCHANNELITEM = 49;
    /**
     * 50 is the last number of the first block of fifty: (50 - 1) / 50 = 0, so this constant's
     * case sits in the first switch of getDataBinder.
     */
    private static final int LAYOUT_RVPLAYEREPGITEM = 50;
    /**
     * 51 begins the second block: (51 - 1) / 50 = 1. That is why this constant and the two after
     * it are handled in the second switch. A new constant numbered 54 would also land there, since
     * (54 - 1) / 50 = 1, and would need a case added to that switch.
     */
    private static final int LAYOUT_RVRADIOITEM = 51;
    private static final int LAYOUT_RVSETTINGSITEM = 52;
    /**
     * 53 is the highest local number. Both layoutIds and tagToLayoutId are created with an initial
     * capacity of 53 to match.
     */
    private static final int LAYOUT_RVWELCOMEITEM = 53;

    /**
     * Keyed by the R.layout resource id, with the local LAYOUT_ number as the value.
     * SparseIntArray stores primitive int keys and values, so lookups in getDataBinder involve no
     * boxing.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(53);

    static {
        // Each put pairs one resource id with its local number. Every line uses a different
        // R.layout field, so no entry overwrites another.
        layoutIds.put(R.layout.activity_add_internet_category, LAYOUT_ACTIVITYADDINTERNETCATEGORY);
        layoutIds.put(R.layout.activity_change_pin_pop, LAYOUT_ACTIVITYCHANGEPINPOP);
        layoutIds.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
        layoutIds.put(R.layout.activity_epg_details_pop, LAYOUT_ACTIVITYEPGDETAILSPOP);
        layoutIds.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        layoutIds.put(R.layout.activity_guide_player, LAYOUT_ACTIVITYGUIDEPLAYER);
        layoutIds.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_movie_details, LAYOUT_ACTIVITYMOVIEDETAILS);
        layoutIds.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
        layoutIds.put(R.layout.activity_parental_categories_pop, LAYOUT_ACTIVITYPARENTALCATEGORIESPOP);
        layoutIds.put(R.layout.activity_pin_pop, LAYOUT_ACTIVITYPINPOP);
        layoutIds.put(R.layout.activity_tv, LAYOUT_ACTIVITYTV);
        layoutIds.put(R.layout.activity_verification_pin, LAYOUT_ACTIVITYVERIFICATIONPIN);
        layoutIds.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        layoutIds.put(R.layout.fragment_add_internet_channel, LAYOUT_FRAGMENTADDINTERNETCHANNEL);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_internet_channels_by_country, LAYOUT_FRAGMENTINTERNETCHANNELSBYCOUNTRY);
        layoutIds.put(R.layout.fragment_m3u, LAYOUT_FRAGMENTM3U);
        layoutIds.put(R.layout.fragment_movies, LAYOUT_FRAGMENTMOVIES);
        layoutIds.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        layoutIds.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        layoutIds.put(R.layout.fragment_radio_new, LAYOUT_FRAGMENTRADIONEW);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
        layoutIds.put(R.layout.layout_info_guide, LAYOUT_LAYOUTINFOGUIDE);
        layoutIds.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
        layoutIds.put(R.layout.layout_time, LAYOUT_LAYOUTTIME);
        layoutIds.put(R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
        layoutIds.put(R.layout.player_guide_controller, LAYOUT_PLAYERGUIDECONTROLLER);
        layoutIds.put(R.layout.rv_add_internet_channel_category_item, LAYOUT_RVADDINTERNETCHANNELCATEGORYITEM);
        layoutIds.put(R.layout.rv_add_internet_channels_item, LAYOUT_RVADDINTERNETCHANNELSITEM);
        layoutIds.put(R.layout.rv_background_image_item, LAYOUT_RVBACKGROUNDIMAGEITEM);
        layoutIds.put(R.layout.rv_call_center_country_item, LAYOUT_RVCALLCENTERCOUNTRYITEM);
        layoutIds.put(R.layout.rv_categories_item, LAYOUT_RVCATEGORIESITEM);
        layoutIds.put(R.layout.rv_channel_radio_item, LAYOUT_RVCHANNELRADIOITEM);
        layoutIds.put(R.layout.rv_countries_item, LAYOUT_RVCOUNTRIESITEM);
        layoutIds.put(R.layout.rv_epg_date_item, LAYOUT_RVEPGDATEITEM);
        layoutIds.put(R.layout.rv_epg_item_main, LAYOUT_RVEPGITEMMAIN);
        layoutIds.put(R.layout.rv_home_item, LAYOUT_RVHOMEITEM);
        layoutIds.put(R.layout.rv_internet_cateogry_item, LAYOUT_RVINTERNETCATEOGRYITEM);
        layoutIds.put(R.layout.rv_internet_channels_item, LAYOUT_RVINTERNETCHANNELSITEM);
        layoutIds.put(R.layout.rv_local_tv_channel, LAYOUT_RVLOCALTVCHANNEL);
        layoutIds.put(R.layout.rv_m3u_item, LAYOUT_RVM3UITEM);
        layoutIds.put(R.layout.rv_main_navigation_item, LAYOUT_RVMAINNAVIGATIONITEM);
        layoutIds.put(R.layout.rv_movie_item, LAYOUT_RVMOVIEITEM);
        layoutIds.put(R.layout.rv_news_item, LAYOUT_RVNEWSITEM);
        layoutIds.put(R.layout.rv_parental_categories_item, LAYOUT_RVPARENTALCATEGORIESITEM);
        layoutIds.put(R.layout.rv_player_channel_item, LAYOUT_RVPLAYERCHANNELITEM);
        layoutIds.put(R.layout.rv_player_epg_item, LAYOUT_RVPLAYEREPGITEM);
        layoutIds.put(R.layout.rv_radio_item, LAYOUT_RVRADIOITEM);
        layoutIds.put(R.layout.rv_settings_item, LAYOUT_RVSETTINGSITEM);
        // This is the last of 53 entries. A new layout needs a line here as well as a constant;
        // otherwise getDataBinder sees 0 for its resource id and returns null.
        layoutIds.put(R.layout.rv_welcome_item, LAYOUT_RVWELCOMEITEM);
    }

    /**
     * Builds a new list holding two mappers on every call, so nothing is cached and each call
     * creates fresh mapper instances. The order is fixed: the androidx base-adapters mapper comes
     * first, then the generic adapter library's mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 2 matches the two adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zalvavan.genericadapter.DataBinderMapperImpl());
        // The returned list is a new ArrayList each time, so a caller that changes it affects no
        // later call.
        return result;
    }

    /**
     * Builds the binding object for a single root view inflated from layoutId. The result comes
     * from a two-step lookup: layoutId to local number through layoutIds, then local number to
     * binding class through the switch. Along the way, the view's tag is checked against the one
     * string accepted for that layout. Returns null when layoutId is not in layoutIds. Throws
     * RuntimeException when the view has no tag, and IllegalArgumentException when the tag is
     * present but is not the expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For an unknown resource id, SparseIntArray.get returns 0, which the next test sends
        // straight to the final return null. For R.layout.activity_main it returns 8.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of the 53. Views from any
            // other layout are never examined here and may carry no tag at all.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails before any case is chosen, so this message does not name the
                // layout.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in blocks of 50 ids
            int blockIndex = (localizedLayoutId - 1) / 50;
            // Worked numbers: local 1 gives (1 - 1) / 50 = 0 and local 50 gives 49 / 50 = 0, so 1
            // to 50 are handled by this switch. Locals 51 to 53 give 1 and go to the next block.
            // Integer division truncates, and that truncation is what groups the numbers in
            // fifties.
            if(blockIndex == 0) {
                // Every case either returns a binding or throws, so control never falls out of a
                // matching case. A number from 1 to 50 with no case here would fail the blockIndex
                // 1 test and reach return null.
                switch(localizedLayoutId) {
                    // Each case follows one pattern: compare the tag with a literal using the
                    // literal's equals, then construct the binding from the component and the
                    // view. Because the literal's equals is used, a non-String tag, or one spelled
                    // differently, never matches. Binding class names here do not follow layout
                    // names, so find a layout's binding through its case rather than by guessing
                    // from the class name.
                    case  LAYOUT_ACTIVITYADDINTERNETCATEGORY: {
                        // A tag naming another layout fails this test. For example, a view tagged
                        // layout/activity_dialog_0 but passed with
                        // R.layout.activity_add_internet_category throws below; it does not get
                        // the other layout's binding.
                        if ("layout/activity_add_internet_category_0".equals(tag)) {
                            return new RecyclerLayoutBinding(bindingComponent, view);
                        }
                        // The message includes the received tag, which shows when a view carries
                        // the tag of some other layout.
                        throw new IllegalArgumentException("The tag for activity_add_internet_category is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYCHANGEPINPOP: {
                        if ("layout/activity_change_pin_pop_0".equals(tag)) {
                            return new PinItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_change_pin_pop is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYDIALOG: {
                        if ("layout/activity_dialog_0".equals(tag)) {
                            return new ConfirmDialogBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
                    }
                    // EpgItemBinding here, EpgItemBinding2 for rv_player_epg_item and
                    // EpgItemBinding3 for rv_epg_item_main are three separate classes. Each of the
                    // 53 cases constructs a different class, so changing one layout's binding
                    // leaves every other case unaffected.
                    case  LAYOUT_ACTIVITYEPGDETAILSPOP: {
                        if ("layout/activity_epg_details_pop_0".equals(tag)) {
                            return new EpgItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_epg_details_pop is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYGUIDE: {
                        if ("layout/activity_guide_0".equals(tag)) {
                            return new GuideBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                    }
                    // PlayerBinding3 here and PlayerBinding for player_controller are distinct
                    // classes, one per layout.
                    case  LAYOUT_ACTIVITYGUIDEPLAYER: {
                        if ("layout/activity_guide_player_0".equals(tag)) {
                            return new PlayerBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_guide_player is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYINFO: {
                        if ("layout/activity_info_0".equals(tag)) {
                            return new InfoPopupBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                    }
                    // Local number 8, reached from R.layout.activity_main through layoutIds. The
                    // tag must be exactly this string, so a view carrying any other layout's tag
                    // throws below.
                    case  LAYOUT_ACTIVITYMAIN: {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYMOVIEDETAILS: {
                        if ("layout/activity_movie_details_0".equals(tag)) {
                            return new MovieDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_movie_details is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYNEWSDETAILS: {
                        if ("layout/activity_news_details_0".equals(tag)) {
                            return new NewsItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYPARENTALCATEGORIESPOP: {
                        if ("layout/activity_parental_categories_pop_0".equals(tag)) {
                            return new ActivityParentalCategoriesPopBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_parental_categories_pop is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYPINPOP: {
                        if ("layout/activity_pin_pop_0".equals(tag)) {
                            return new PinDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_pin_pop is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYTV: {
                        if ("layout/activity_tv_0".equals(tag)) {
                            return new TvChannelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_tv is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYVERIFICATIONPIN: {
                        if ("layout/activity_verification_pin_0".equals(tag)) {
                            return new LoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_verification_pin is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITYWELCOME: {
                        if ("layout/activity_welcome_0".equals(tag)) {
                            return new RegisterScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTADDINTERNETCHANNEL: {
                        if ("layout/fragment_add_internet_channel_0".equals(tag)) {
                            return new ChannelListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_add_internet_channel is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTHOME: {
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new CategoryGridBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTINTERNETCHANNELSBYCOUNTRY: {
                        if ("layout/fragment_internet_channels_by_country_0".equals(tag)) {
                            return new ChannelGridBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_internet_channels_by_country is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTM3U: {
                        if ("layout/fragment_m3u_0".equals(tag)) {
                            return new UrlEditBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_m3u is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTMOVIES: {
                        if ("layout/fragment_movies_0".equals(tag)) {
                            return new SearchFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTNEWS: {
                        if ("layout/fragment_news_0".equals(tag)) {
                            return new NewsGridBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTPLAYER: {
                        if ("layout/fragment_player_0".equals(tag)) {
                            return new ChannelPlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTRADIONEW: {
                        if ("layout/fragment_radio_new_0".equals(tag)) {
                            return new RadioPlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_radio_new is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTSETTINGS: {
                        if ("layout/fragment_settings_0".equals(tag)) {
                            return new SettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTWEATHER: {
                        if ("layout/fragment_weather_0".equals(tag)) {
                            return new WeatherDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTINFOGUIDE: {
                        if ("layout/layout_info_guide_0".equals(tag)) {
                            return new InfoBoxBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_info_guide is invalid. Received: " + tag);
                    }
                    // layout_progress (27) and layout_time (28) are bound with LanguageItemBinding
                    // and WeatherFragmentBinding. As elsewhere, look the binding up by its case,
                    // not by matching names.
                    case  LAYOUT_LAYOUTPROGRESS: {
                        if ("layout/layout_progress_0".equals(tag)) {
                            return new LanguageItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTTIME: {
                        if ("layout/layout_time_0".equals(tag)) {
                            return new WeatherFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_time is invalid. Received: " + tag);
                    }
                    case  LAYOUT_PLAYERCONTROLLER: {
                        if ("layout/player_controller_0".equals(tag)) {
                            return new PlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for player_controller is invalid. Received: " + tag);
                    }
                    case  LAYOUT_PLAYERGUIDECONTROLLER: {
                        if ("layout/player_guide_controller_0".equals(tag)) {
                            return new PlayerControlsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for player_guide_controller is invalid. Received: " + tag);
                    }
                    // The rv_ item cases run from 31 to 53 and cross the block boundary: 31 to 50
                    // are in this switch, 51 to 53 in the second one.
                    case  LAYOUT_RVADDINTERNETCHANNELCATEGORYITEM: {
                        if ("layout/rv_add_internet_channel_category_item_0".equals(tag)) {
                            return new CategoryItemBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_add_internet_channel_category_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVADDINTERNETCHANNELSITEM: {
                        if ("layout/rv_add_internet_channels_item_0".equals(tag)) {
                            return new ChannelItemBinding5(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_add_internet_channels_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVBACKGROUNDIMAGEITEM: {
                        if ("layout/rv_background_image_item_0".equals(tag)) {
                            return new GuideItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_background_image_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVCALLCENTERCOUNTRYITEM: {
                        if ("layout/rv_call_center_country_item_0".equals(tag)) {
                            return new CountryItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_call_center_country_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVCATEGORIESITEM: {
                        if ("layout/rv_categories_item_0".equals(tag)) {
                            return new ChannelCategoryItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_categories_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVCHANNELRADIOITEM: {
                        if ("layout/rv_channel_radio_item_0".equals(tag)) {
                            return new ChannelItemBinding7(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_channel_radio_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVCOUNTRIESITEM: {
                        if ("layout/rv_countries_item_0".equals(tag)) {
                            return new CountryItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_countries_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVEPGDATEITEM: {
                        if ("layout/rv_epg_date_item_0".equals(tag)) {
                            return new DayLabelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_epg_date_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVEPGITEMMAIN: {
                        if ("layout/rv_epg_item_main_0".equals(tag)) {
                            return new EpgItemBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_epg_item_main is invalid. Received: " + tag);
                    }
                    // The ChannelItemBinding family has five separate classes. ChannelItemBinding,
                    // 2, 3, 5 and 7 serve rv_home_item, rv_internet_channels_item,
                    // rv_local_tv_channel, rv_add_internet_channels_item and rv_channel_radio_item
                    // respectively.
                    case  LAYOUT_RVHOMEITEM: {
                        if ("layout/rv_home_item_0".equals(tag)) {
                            return new ChannelItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_home_item is invalid. Received: " + tag);
                    }
                    // The resource field, this tag and the matching tagToLayoutId key all share
                    // the same spelling of the layout name. Renaming the layout file means
                    // changing all three together.
                    case  LAYOUT_RVINTERNETCATEOGRYITEM: {
                        if ("layout/rv_internet_cateogry_item_0".equals(tag)) {
                            return new CategoryItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_internet_cateogry_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVINTERNETCHANNELSITEM: {
                        if ("layout/rv_internet_channels_item_0".equals(tag)) {
                            return new ChannelItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_internet_channels_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVLOCALTVCHANNEL: {
                        if ("layout/rv_local_tv_channel_0".equals(tag)) {
                            return new ChannelItemBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_local_tv_channel is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVM3UITEM: {
                        if ("layout/rv_m3u_item_0".equals(tag)) {
                            return new PlaylistItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_m3u_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVMAINNAVIGATIONITEM: {
                        if ("layout/rv_main_navigation_item_0".equals(tag)) {
                            return new MenuItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_main_navigation_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVMOVIEITEM: {
                        if ("layout/rv_movie_item_0".equals(tag)) {
                            return new MovieCardBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_movie_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVNEWSITEM: {
                        if ("layout/rv_news_item_0".equals(tag)) {
                            return new NewsCardBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_news_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVPARENTALCATEGORIESITEM: {
                        if ("layout/rv_parental_categories_item_0".equals(tag)) {
                            return new SectionHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_parental_categories_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVPLAYERCHANNELITEM: {
                        if ("layout/rv_player_channel_item_0".equals(tag)) {
                            return new ChannelArrowsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_player_channel_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RVPLAYEREPGITEM: {
                        if ("layout/rv_player_epg_item_0".equals(tag)) {
                            return new EpgItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_player_epg_item is invalid. Received: " + tag);
                    }
                }
            }
            // Locals 51, 52 and 53 arrive here with blockIndex 1. A number from 54 to 100 would
            // also pass this test, but without a case it would drop to return null.
            if(blockIndex == 1) {
                switch(localizedLayoutId) {
                    case  LAYOUT_RVRADIOITEM: {
                        if ("layout/rv_radio_item_0".equals(tag)) {
                            return new ChannelRadioBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_radio_item is invalid. Received: " + tag);
                    }
                    // Local 52. Like every case here, it accepts one tag and throws on any other.
                    case  LAYOUT_RVSETTINGSITEM: {
                        if ("layout/rv_settings_item_0".equals(tag)) {
                            return new TestItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_settings_item is invalid. Received: " + tag);
                    }
                    // Local 53, the last case overall. A tag mismatch throws here just as in the
                    // first block; it does not return null.
                    case  LAYOUT_RVWELCOMEITEM: {
                        if ("layout/rv_welcome_item_0".equals(tag)) {
                            return new ChannelNameBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rv_welcome_item is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached for layouts not in layoutIds (local 0) and for local numbers that have no case.
        // The null alone does not tell these two situations apart.
        return null;
    }

    /**
     * Variant taking an array of root views. It returns null for a null or empty array, and for
     * every layoutId, known or not. Its only other outcome is a RuntimeException when the layout
     * is known and views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // The null and length checks come first, so views[0] below is never read from a null or
        // empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method: 0 means the resource id is not one of the 53
        // layouts.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a root view's tag string back into its R.layout resource id, the reverse of
     * getDataBinder's tag check. Returns 0 both for a null tag and for a tag not in the table, so
     * 0 means "no layout here".
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early for null, so the map is never queried with a null key.
        if (tag == null) {
            return 0;
        }
        // The match is exact. layout/activity_main_0 gives R.layout.activity_main, while the same
        // text with a different suffix or letter case gives null.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // A null Integer is turned into 0 before unboxing. Returning tmpVal directly when it is
        // null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeps the tag table in a nested class, so it is filled the first time LayoutTagLookup is
     * used (for example, on the first getLayoutId call), not when the outer class loads.
     */
    public static class  LayoutTagLookup {
        /**
         * Maps each of the 53 exact tag strings that getDataBinder accepts to its layout's
         * resource id. Both places must spell each tag the same way, or getLayoutId and
         * getDataBinder will disagree about a view.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(53);
        static {
            // Keys are distinct strings, so no put overwrites another. The values are the same
            // R.layout ids that serve as keys in layoutIds.
            tagToLayoutId.put("layout/activity_add_internet_category_0", R.layout.activity_add_internet_category);
            tagToLayoutId.put("layout/activity_change_pin_pop_0", R.layout.activity_change_pin_pop);
            tagToLayoutId.put("layout/activity_dialog_0", R.layout.activity_dialog);
            tagToLayoutId.put("layout/activity_epg_details_pop_0", R.layout.activity_epg_details_pop);
            tagToLayoutId.put("layout/activity_guide_0", R.layout.activity_guide);
            tagToLayoutId.put("layout/activity_guide_player_0", R.layout.activity_guide_player);
            tagToLayoutId.put("layout/activity_info_0", R.layout.activity_info);
            tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout/activity_movie_details_0", R.layout.activity_movie_details);
            tagToLayoutId.put("layout/activity_news_details_0", R.layout.activity_news_details);
            tagToLayoutId.put("layout/activity_parental_categories_pop_0", R.layout.activity_parental_categories_pop);
            tagToLayoutId.put("layout/activity_pin_pop_0", R.layout.activity_pin_pop);
            tagToLayoutId.put("layout/activity_tv_0", R.layout.activity_tv);
            tagToLayoutId.put("layout/activity_verification_pin_0", R.layout.activity_verification_pin);
            tagToLayoutId.put("layout/activity_welcome_0", R.layout.activity_welcome);
            tagToLayoutId.put("layout/fragment_add_internet_channel_0", R.layout.fragment_add_internet_channel);
            tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
            tagToLayoutId.put("layout/fragment_internet_channels_by_country_0", R.layout.fragment_internet_channels_by_country);
            tagToLayoutId.put("layout/fragment_m3u_0", R.layout.fragment_m3u);
            tagToLayoutId.put("layout/fragment_movies_0", R.layout.fragment_movies);
            tagToLayoutId.put("layout/fragment_news_0", R.layout.fragment_news);
            tagToLayoutId.put("layout/fragment_player_0", R.layout.fragment_player);
            tagToLayoutId.put("layout/fragment_radio_new_0", R.layout.fragment_radio_new);
            tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
            tagToLayoutId.put("layout/fragment_weather_0", R.layout.fragment_weather);
            tagToLayoutId.put("layout/layout_info_guide_0", R.layout.layout_info_guide);
            tagToLayoutId.put("layout/layout_progress_0", R.layout.layout_progress);
            tagToLayoutId.put("layout/layout_time_0", R.layout.layout_time);
            tagToLayoutId.put("layout/player_controller_0", R.layout.player_controller);
            tagToLayoutId.put("layout/player_guide_controller_0", R.layout.player_guide_controller);
            tagToLayoutId.put("layout/rv_add_internet_channel_category_item_0", R.layout.rv_add_internet_channel_category_item);
            tagToLayoutId.put("layout/rv_add_internet_channels_item_0", R.layout.rv_add_internet_channels_item);
            tagToLayoutId.put("layout/rv_background_image_item_0", R.layout.rv_background_image_item);
            tagToLayoutId.put("layout/rv_call_center_country_item_0", R.layout.rv_call_center_country_item);
            tagToLayoutId.put("layout/rv_categories_item_0", R.layout.rv_categories_item);
            tagToLayoutId.put("layout/rv_channel_radio_item_0", R.layout.rv_channel_radio_item);
            tagToLayoutId.put("layout/rv_countries_item_0", R.layout.rv_countries_item);
            tagToLayoutId.put("layout/rv_epg_date_item_0", R.layout.rv_epg_date_item);
            tagToLayoutId.put("layout/rv_epg_item_main_0", R.layout.rv_epg_item_main);
            tagToLayoutId.put("layout/rv_home_item_0", R.layout.rv_home_item);
            tagToLayoutId.put("layout/rv_internet_cateogry_item_0", R.layout.rv_internet_cateogry_item);
            tagToLayoutId.put("layout/rv_internet_channels_item_0", R.layout.rv_internet_channels_item);
            tagToLayoutId.put("layout/rv_local_tv_channel_0", R.layout.rv_local_tv_channel);
            tagToLayoutId.put("layout/rv_m3u_item_0", R.layout.rv_m3u_item);
            tagToLayoutId.put("layout/rv_main_navigation_item_0", R.layout.rv_main_navigation_item);
            tagToLayoutId.put("layout/rv_movie_item_0", R.layout.rv_movie_item);
            tagToLayoutId.put("layout/rv_news_item_0", R.layout.rv_news_item);
            tagToLayoutId.put("layout/rv_parental_categories_item_0", R.layout.rv_parental_categories_item);
            tagToLayoutId.put("layout/rv_player_channel_item_0", R.layout.rv_player_channel_item);
            tagToLayoutId.put("layout/rv_player_epg_item_0", R.layout.rv_player_epg_item);
            // The three second-block layouts appear here like the rest. This table has no blocks,
            // because a HashMap lookup does not depend on the local numbers.
            tagToLayoutId.put("layout/rv_radio_item_0", R.layout.rv_radio_item);
            tagToLayoutId.put("layout/rv_settings_item_0", R.layout.rv_settings_item);
            tagToLayoutId.put("layout/rv_welcome_item_0", R.layout.rv_welcome_item);
        }
    }

    /**
     * Variable ids are plain integers here (there is no generated BR class), so there are no names
     * to give back.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId, so any caller that turns variable ids into names must
        // handle null.
        return null;
    }
}
