/*
 * Carries a type string alongside two lists: images of Guide and text_sections of
 * GuideTextSection.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.GuideTextSection;

import java.util.List;

public class ResponseGuides {
    public String type;
    public List<Guide> images;
    public List<GuideTextSection> text_sections;
}
