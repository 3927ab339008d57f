/*
 * Wraps a list of long category ids, empty rather than null by default.
 */
package com.obrizo.tv.models.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryIds {
    public List<Long> categoryIds = new ArrayList<>();
}
