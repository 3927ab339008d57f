/*
 * Carries only a stream_token, with no access token.
 */
package com.obrizo.tv.models.response;

public class ResponseRefreshToken {
    public String stream_token;
}
