package com.application.bmc.cclpharmamrbest.Models;

/**
 * Holds one worked brick together with its shift session, as two unchecked, package-visible
 * strings.
 */
public class BricksWorkedObject {

    String ShiftSession;
    String BrickWorked;

    public String getShiftSession() {
        return ShiftSession;
    }

    public void setShiftSession(String ShiftSession) {
        this.ShiftSession = ShiftSession;
    }

    public String getBrickWorked() {
        return BrickWorked;
    }

    public void setBrickWorked(String BrickWorked) {
        this.BrickWorked = BrickWorked;
    }
    
    
}
