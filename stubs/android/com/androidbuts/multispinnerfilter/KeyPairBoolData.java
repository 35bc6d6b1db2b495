package com.androidbuts.multispinnerfilter;

/**
 * Stand-in for the multispinnerfilter library's KeyPairBoolData: one tickable item of a
 * MultiSpinnerSearch (id, shown name, the app's brick id, ticked or not).
 */
public class KeyPairBoolData {
    long id;
    String name;
    String brickId;
    boolean selected;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrickId(String brickId) {
        this.brickId = brickId;
    }

    public String getBrickId() {
        return brickId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
