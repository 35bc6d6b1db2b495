/*
 * Mutable record of strings for one list entry, filled through its setters and read back through
 * its getters, with no other logic. Every field starts as an empty string, so a getter returns ""
 * rather than null until its setter runs, while passing null to a setter does store null. Each
 * value is set and read on its own, with no checks or links between fields.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class listmodel {
    /**
     * Each field here has exactly one setter and one getter, and the method names do not always
     * match the field names, as with clas and plannerid below.
     */
    private String docode = "";
    private String docname = "";
    private String docid = "";
    private String spec = "";
    private String clas = "";
    private String plannerid = "";
    private String st = "";
    private String et = "";
    private String type = "";
    private String desc = "";
    private String p1 = "";
    private String p2 = "";
    private String p3 = "";
    private String r1 = "";
    private String r2 = "";
    private String r3 = "";
    private String s1 = "";
    private String s2 = "";
    private String s3 = "";
    private String g1 = "";
    private String g2 = "";
    private String g3 = "";
    private String calltype = "";
    private String docArray = "";



    public void setdocode(String key) {
        docode = key;
    }

    public void setdocname(String key) {
        docname = key;
    }

    public void setdocid(String key) {
        docid = key;
    }

    public void setspec(String key) {
        spec = key;
    }

    /**
     * Writes the field clas. The pair is spelled setclass/getclass in lower case, so getclass is a
     * separate method and does not override or hide Object.getClass().
     */
    public void setclass(String key) {
        clas = key;
    }

    /**
     * The planid accessors read and write the field plannerid.
     */
    public void setplanid(String key) {
        plannerid = key;
    }

    public void setst(String key) {
        st = key;
    }

    public void setet(String key) {
        et = key;
    }

    /**
     * Unlike the other accessors, this pair is capitalised as setType/getType, and callers must
     * use that exact spelling.
     */
    public void setType(String key) {
        type = key;
    }

    public void setdesc(String key) {
        desc = key;
    }

    public void setp1(String key) {
        p1 = key;
    }

    public void setp2(String key) {
        p2 = key;
    }

    public void setp3(String key) {
        p3 = key;
    }

    public void setr1(String key) {
        r1 = key;
    }

    public void setr2(String key) {
        r2 = key;
    }

    public void setr3(String key) {
        r3 = key;
    }

    public void sets1(String key) {
        s1 = key;
    }

    public void sets2(String key) {
        s2 = key;
    }

    public void sets3(String key) {
        s3 = key;
    }

    public void setg1(String key) {
        g1 = key;
    }

    public void setg2(String key) {
        g2 = key;
    }

    public void setg3(String key) {
        g3 = key;
    }

    public void setcalltype(String key) {
        calltype = key;
    }

    /**
     * docArray is held as one String. Whatever list structure it carries is encoded and parsed by
     * the code that sets and reads it, not here.
     */
    public void setdocArray(String key) {docArray= key;}



    public String getdocode() {
        return (docode);
    }

    public String getdocname() {
        return (docname);
    }

    public String getdocid() {
        return (docid);
    }

    public String getspec() {
        return (spec);
    }

    /**
     * Returns the value stored by setclass, not the runtime class of the object.
     */
    public String getclass() {
        return (clas);
    }

    public String getplanid() {
        return (plannerid);
    }

    public String getst() {
        return (st);
    }

    public String getet() {
        return (et);
    }

    public String getType() {
        return (type);
    }

    public String getdesc() {
        return (desc);
    }

    public String getp1() {
        return (p1);
    }

    public String getp2() {
        return (p2);
    }

    public String getp3() {
        return (p3);
    }

    public String getr1() {
        return (r1);
    }

    public String getr2() {
        return (r2);
    }

    public String getr3() {
        return (r3);
    }

    public String gets1() {
        return (s1);
    }

    public String gets2() {
        return (s2);
    }

    public String gets3() {
        return (s3);
    }

    public String getg1() {
        return (g1);
    }

    public String getg2() {
        return (g2);
    }

    public String getg3() {
        return (g3);
    }

    public String getcalltype() {
        return (calltype);
    }

    public String getdocArray() {
        return (docArray);
    }


}
