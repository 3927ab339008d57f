/*
 * Adds one channel item to the message inherited from ResponseBase.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.TvChannel;

public class ResponseAddFavorite extends ResponseBase {
    public TvChannel item;
}
