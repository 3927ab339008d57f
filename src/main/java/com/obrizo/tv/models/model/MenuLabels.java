/*
 * Holds the main menu texts and turns them into menu entries, each pairing a text with a drawable
 * and a numeric key. getMenuObjects fixes the order and the keys. The catchup and local_pip texts
 * are not part of that list.
 */
package com.obrizo.tv.models.model;

import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;

public class MenuLabels {
    public String radio;
    public String tv_channels;
    public String internet_tv;
    public String movies;
    public String favorites;
    public String settings;
    public String news;
    public String search;
    public String catchup;
    public String exit;
    public String home;
    public String local_pip;
    public String video_tutorials;


    /**
     * Builds a new list of eleven entries on each call. Keys run from 0 to 9 in list order, and
     * exit comes last with key 12. So exit sits at index 10 but carries key 12, and for that entry
     * the key and the list position differ.
     */
    public List<MenuObject> getMenuObjects(){
        List<MenuObject> menuObjects = new ArrayList<>();
        MenuObject homeObject = new MenuObject(home, R.drawable.ic_home, 0);
        menuObjects.add(homeObject);
        MenuObject tv = new MenuObject(tv_channels, R.drawable.ic_tv_channels, 1);
        menuObjects.add(tv);
        int featureFlag = ViewUtils.featureFlag;
        MenuObject internetTv = new MenuObject(internet_tv, R.drawable.ic_internet_tv, 2);
        menuObjects.add(internetTv);
        MenuObject radio = new MenuObject(this.radio, R.drawable.ic_radio_stations, 3);
        menuObjects.add(radio);
        MenuObject favorites = new MenuObject(this.favorites, R.drawable.ic_favorites, 4);
        menuObjects.add(favorites);
        MenuObject movies = new MenuObject(this.movies, R.drawable.ic_movies, 5);
        menuObjects.add(movies);
        MenuObject news = new MenuObject(this.news, R.drawable.ic_news, 6);
        menuObjects.add(news);
        MenuObject search = new MenuObject(this.search, R.drawable.ic_search, 7);
        menuObjects.add(search);
        MenuObject videoTutorials = new MenuObject(this.video_tutorials, R.drawable.ic_video_tutorials, 8);
        menuObjects.add(videoTutorials);
        MenuObject settings = new MenuObject(this.settings, R.drawable.ic_settings, 9);
        menuObjects.add(settings);
        MenuObject exit = new MenuObject(this.exit, R.drawable.ic_exit, 12);
        menuObjects.add(exit);
        return menuObjects;
    }
}
