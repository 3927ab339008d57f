/*
 * Groups Epg entries into sections, each pairing a date string with its own Epg list.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Epg;

import java.util.List;

public class ResponseEpgs {
    public List<EpgSection> epgs;

    public static class EpgSection {
        public String date;
        public List<Epg> epgs;
    }
}
