package com.application.bmc.cclpharmamrbest.Models;

/**
 * A key and value pair of a refreshed lookup list (shift sessions, number of calls, type of
 * working). Which of the two is the id and which the label is up to the screen that reads it.
 */
public class ShiftSession {

    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
