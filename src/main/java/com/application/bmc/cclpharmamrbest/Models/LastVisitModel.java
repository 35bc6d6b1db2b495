/*
 * Holds four strings about a past visit (exedate, address, calltype and territory), set together
 * by the constructor and replaceable one at a time through setters.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class LastVisitModel {
    String exedate, address, calltype,territory;

    /**
     * All four are strings in this order; none is parsed or checked, so exedate keeps whatever
     * date text the caller passes.
     */
    public LastVisitModel(String exedate, String address, String calltype, String territory) {
        this.exedate = exedate;
        this.address = address;
        this.calltype = calltype;
        this.territory = territory;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getExedate() {
        return exedate;
    }

    public void setExedate(String exedate) {
        this.exedate = exedate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCalltype() {
        return calltype;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }
}
