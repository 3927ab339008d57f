/*
 * Three menu label strings, returned by getLabels as a list.
 */
package com.obrizo.tv.models.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenuLabels {
    public String all;
    public String favorites;
    public String internet_tv_category;

    /**
     * Builds a fresh list in the order all, favorites, internet_tv_category. Null labels stay in
     * as null entries, so the list always has three items.
     */
    public List<String> getLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(all);
        labels.add(favorites);
        labels.add(internet_tv_category);
        return labels;
    }
}
