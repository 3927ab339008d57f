/*
 * Pairs a list of categories, compared by id through TvChannelCategory.equals, with a list of
 * Countries.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseInternetCategories {
    public List<TvChannelCategory> categories;
    public List<Countries> countries;
}
