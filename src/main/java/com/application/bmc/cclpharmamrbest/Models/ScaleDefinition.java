package com.application.bmc.cclpharmamrbest.Models;

/**
 * A range of the day rating, start to end as text, and the status label shown for it.
 */
public class ScaleDefinition {

    String start;
    String end;
    String value;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
