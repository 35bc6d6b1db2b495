/*
 * Holds three string values, a pdf id, a page number and a time duration, each null until set.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class PdfEDetailFileRecordModel {

    String pdfid;
    String pagenumber;
    String timeduration;

    /**
     * The accessor names differ from the fields: RealationId maps to pdfid, PageNumb to pagenumber
     * and TimeCount to timeduration.
     */
    public String getRealationId() {
        return pdfid;
    }

    public void setRealationId(String RealationId) {
        this.pdfid = RealationId;
    }

    public String getPageNumb() {
        return pagenumber;
    }

    public void setPageNumb(String PageNumb) {
        this.pagenumber = PageNumb;
    }

    public String getTimeCount() {
        return timeduration;
    }

    public void setTimeCount(String TimeCount) {
        this.timeduration = TimeCount;
    }



}
