/*
 * Carries a message, the single affected channel and a category list. It declares its own message
 * field instead of extending ResponseBase.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class ResponseAddChannelToCategory {
    public String message;
    public TvChannel item;
    public List<TvChannelCategory> categories;
}
