/*
 * channels starts as an empty list, so it is non-null until something assigns null.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;

import java.util.ArrayList;
import java.util.List;

public class ResponseInternetChannelsSearch {
    public List<TvChannel> channels = new ArrayList<>();
}
