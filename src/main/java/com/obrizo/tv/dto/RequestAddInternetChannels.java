/*
 * Holds a list of channel id strings that starts empty rather than null.
 */
package com.obrizo.tv.dto;

import java.util.ArrayList;
import java.util.List;

public class RequestAddInternetChannels {
    public List<String> channels_ids = new ArrayList<>();
}
