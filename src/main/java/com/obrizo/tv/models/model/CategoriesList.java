/*
 * Wraps a list of TvChannelCategory entries that starts empty, not null.
 */
package com.obrizo.tv.models.model;

import java.util.ArrayList;
import java.util.List;

public class CategoriesList {
    public List<TvChannelCategory> categories = new ArrayList<>();
}
