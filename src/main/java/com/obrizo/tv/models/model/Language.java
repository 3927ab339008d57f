/*
 * Holds one language's texts as read by Gson: an id, name and codes, plus one label object per
 * screen. Most section fields start as empty instances, so a section missing from the JSON leaves
 * an object with null strings rather than a null reference. channels has no initializer and stays
 * null when absent. getVoiceCode falls back to the device language.
 */
package com.obrizo.tv.models.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import q7.ArrayUtils;

public class Language {
    public long id;

    public ChannelsLabels channels;
    public LanguageLabels language = new LanguageLabels();
    public LoginLabels login = new LoginLabels();
    public MenuLabels menu = new MenuLabels();
    public DaysLabels days = new DaysLabels();
    public HomeLabels home = new HomeLabels();
    public InternetChannelsLabels internet_channels = new InternetChannelsLabels();
    public CategoryMenuLabels category_menu = new CategoryMenuLabels();
    public FavoritesLabels favorites = new FavoritesLabels();
    public PlayerLabels player = new PlayerLabels();
    public SearchLabels search = new SearchLabels();
    public SettingsLabels settings = new SettingsLabels();
    public FiltersLabels filters = new FiltersLabels();
    public SortLabels sort = new SortLabels();
    public ExitLabels exit_popup = new ExitLabels();
    public GuideLabels guide = new GuideLabels();
    public NewsLabels news = new NewsLabels();
    public ExpirePopLabels expire_popup = new ExpirePopLabels();
    public MoviesLabels movies = new MoviesLabels();

    public String name;
    public String created_at;
    public String updated_at;

    public String voice_code;

    /**
     * Returns voice_code unless it is null or empty. In that case it returns the default locale's
     * language code, for example "en" on an English device.
     */
    public String getVoiceCode() {
        return TextUtils.isEmpty(voice_code) ? Locale.getDefault().getLanguage() : voice_code;
    }

    /**
     * The JSON key is "default", which is a reserved word in Java, so the annotation maps it to
     * isDefault.
     */
    @SerializedName("default")
    public int isDefault;
    public String short_name;
    public String loader;
    public String no_now_on_tv;
    public String today_label;
    public String epg_today_label;
    public String no_epgs;

    public static class SortTypes {
        public SortType newest;
        public SortType release_date;
        public SortType asc;
        public SortType desc;
    }


    public static class SortType {
        public long id;
        public String name;
    }


    public static class MoviesLabels {
        public String heading;
        public String watch_btn;
        public String year_label;
        public String genre_label;
        public String rating_label;
        public String watched_label;
        public String see_more_btn;
        public String see_less_btn;
        public String search_hint;
        public SortTypes sort_types;

        /**
         * Reads sort_types and each of its four entries without a null check, so all of them must
         * be present. The names come in the order newest, release_date, asc, desc.
         */
        public List<String> getSortTypeNames() {
            return ArrayUtils.asList(new String[]{sort_types.newest.name, sort_types.release_date.name, sort_types.asc.name, sort_types.desc.name});
        }

        /**
         * Unlike getSortTypeNames, this returns an empty list when sort_types is null; otherwise
         * the four entries keep the same order.
         */
        public List<SortType> getSortTypes() {
            return sort_types == null ? new ArrayList<>() : ArrayUtils.asList(new SortType[]{sort_types.newest, sort_types.release_date, sort_types.asc, sort_types.desc});
        }
    }

    public static class LanguageLabels {
        public String welcome;
        public String choose_language_label;
        public String choose;
        public String customer_center_label;
        public String customer_center_description;
    }

}
