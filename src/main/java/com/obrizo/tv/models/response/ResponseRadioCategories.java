/*
 * Holds radio categories as TvChannelCategory objects, so they share its id-based equality.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseRadioCategories {
    public List<TvChannelCategory> categories;
}
