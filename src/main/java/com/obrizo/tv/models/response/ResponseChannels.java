/*
 * Wraps one channel under data, as a single object rather than a list.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;

public class ResponseChannels {
    public TvChannel data;
}
