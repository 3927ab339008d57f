/*
 * One menu entry: its text, drawable resource id and the key that MenuLabels assigns.
 */
package com.obrizo.tv.models.model;

public class MenuObject {
    public int drawableId;
    public String text;
    public int key;

    public MenuObject(String text, int drawableId, int key) {
        this.text = text;
        this.drawableId = drawableId;
        this.key = key;
    }
}
