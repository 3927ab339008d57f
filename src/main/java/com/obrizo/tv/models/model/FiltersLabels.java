/*
 * Holds filter texts, each with an id and a name, and nests FiltersLabels again for movies and
 * radio.
 */
package com.obrizo.tv.models.model;

import java.util.ArrayList;
import java.util.List;

public class FiltersLabels {
    public FilterLabel all;
    public FilterLabel favorites;
    public FilterLabel popular;
    public FilterLabel catchup;
    public FiltersLabels movies;
    public FiltersLabels radio;

    /**
     * Lists only the all and popular names, in that order; both must be non-null.
     */
    public List<String> getLabels(){
        List<String> filters = new ArrayList<>();
        filters.add(all.name);
        filters.add(popular.name);
        return filters;
    }

    public static class FilterLabel {
        public String id;
        public String name;
    }
}
