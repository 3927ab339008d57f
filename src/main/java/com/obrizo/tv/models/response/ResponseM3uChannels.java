/*
 * Holds one page of M3uChannel items in data. links holds first, last, prev and next as strings,
 * and meta holds page counters and the from/to item range.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.M3uChannel;

import java.util.List;

public class ResponseM3uChannels {
    public List<M3uChannel> data;
    public Links links;
    public Meta meta;

    /**
     * Links and Meta are inner classes, not static ones, so building one directly needs an
     * enclosing instance, as in response.new Links().
     */
    public class Links {
        public String first;
        public String last;
        public String prev;
        public String next;
    }

    public class Meta {
        public int current_page;
        public int from;
        public int last_page;
        public String path;
        public int per_page;
        public int to;
        public int total;
    }
}
