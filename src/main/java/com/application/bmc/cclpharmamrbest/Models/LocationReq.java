/*
 * Holds one location request as public fields: an int id plus strings for empid, docId,
 * doctorname, address, date, lat, lng, Note and Status.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class LocationReq {
    public  int id;
    public String empid;
    public String docId;
    public String doctorname;
    public String address;
    public String date;
    public String lat;
    public String lng;
    public String Note;
    public String Status;


    /**
     * Note and Status are assigned without this because their parameters are lower-case note and
     * status, and Java names are case sensitive.
     */
    public LocationReq(int id, String empid, String docId, String doctorname, String address, String date, String lat, String lng, String note, String status) {
        this.id = id;
        this.empid = empid;
        this.docId = docId;
        this.doctorname = doctorname;
        this.address = address;
        this.date = date;
        this.lat = lat;
        this.lng = lng;
        Note = note;
        Status = status;
    }


    /**
     * Omits id, which stays 0; the other nine values are taken in the same order as in the full
     * constructor.
     */
    public LocationReq(String empid, String docId, String doctorname, String address, String date, String lat, String lng, String note, String status) {
        this.empid = empid;
        this.docId = docId;
        this.doctorname = doctorname;
        this.address = address;
        this.date = date;
        this.lat = lat;
        this.lng = lng;
        Note = note;
        Status = status;
    }
}
