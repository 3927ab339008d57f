/*
 * Wraps a single text string and has no behavior.
 */
package com.obrizo.tv.models.model;

public class GuideTextSection {
    public String text;
}
