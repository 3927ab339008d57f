/*
 * getLabels returns a new three-item list: placeholder, then asc.name, then desc.name. Index 0 is
 * never a sort option, and asc and desc must be non-null.
 */
package com.obrizo.tv.models.model;

import java.util.ArrayList;
import java.util.List;

public class SortLabels {
    public String placeholder;
    public SortLabel asc;
    public SortLabel desc;

    public static class SortLabel {
        public String id;
        public String name;
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(placeholder);
        labels.add(asc.name);
        labels.add(desc.name);
        return labels;
    }
}
