/*
 * Stores one call's data as flat string fields, filled all at once by one of two constructors and
 * then read or replaced through getter and setter pairs. Both constructors take the same values in
 * the same order; the second adds entryid in front, and the first leaves entryid null until
 * setEntryid is called. Nothing is parsed, checked or copied: quantities, coordinates, times and
 * the several JSON payload fields all stay the exact strings passed in, null included. The fields
 * have package access, so code in this package can also reach them without the accessors.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class CallJsonToSend {
    /**
     * Header values of the call plus the first four product slots; product5 is declared further
     * down. Each is an opaque string, and the constructors store whatever they receive, including
     * null or empty text.
     */
    String _ter, isPlanned, date, startTime, docDetail, endTime, activity, reason, product1, product2, product3, product4;
    /**
     * Sample slots pair sampleN with sampleQtyN; pairs 4 and 5 are declared later. Quantities are
     * strings, so this class does no counting, range check or number parsing, and a value such as
     * "abc" is kept as it is.
     */
    String sample1, sampleQty1, sample2, sampleQty2, sample3, sampleQty3;
    String reminder1, reminder2, reminder3;
    /**
     * gift and giftQty are the first gift pair, without a number; pairs 2 to 4 follow near the
     * end. EdetailingJson, DoctorDetailsJson, PurposeID and ProfileDataJson start with a capital,
     * which lets the constructors and setters assign them without this.
     */
    String jvflm, jvslm, gift, giftQty, callNotes, employeeId, coaching, latitude, longitude, macaddress, callType, groupIdPlanned, executionDateTime,
            EdetailingJson, DoctorDetailsJson, fileDataJson, _Docname, _st, _et, _issend, PurposeID, surveyFormJson, ProfileDataJson;

    /**
     * Fourth sample pair; in the constructors it follows profileDataJson rather than sampleQty3,
     * so its argument position is far from the first three pairs.
     */
    String sample4, sampleQty4;

    /**
     * These accessors come before the fields they use; the order of instance field declarations
     * doesn't matter to methods, so moving either changes nothing.
     */
    public String getProduct5() {
        return product5;
    }

    public void setProduct5(String product5) {
        this.product5 = product5;
    }

    public String getSample5() {
        return sample5;
    }

    public void setSample5(String sample5) {
        this.sample5 = sample5;
    }

    public String getSampleQty5() {
        return sampleQty5;
    }

    public void setSampleQty5(String sampleQty5) {
        this.sampleQty5 = sampleQty5;
    }

    /**
     * Fifth product and sample slots and jvho1, jvho2; in both constructors they come right after
     * sampleQty4 and before videosDetailingJson.
     */
    String product5, sample5, sampleQty5,jvho1, jvho2;

    public String getJvho1() {
        return jvho1;
    }

    public void setJvho1(String jvho1) {
        this.jvho1 = jvho1;
    }

    public String getJvho2() {
        return jvho2;
    }

    public void setJvho2(String jvho2) {
        this.jvho2 = jvho2;
    }

    /**
     * Written only by the constructors: no getter or setter is declared for it, so code outside
     * this package cannot read it through this class.
     */
    String videosDetailingJson;
    /**
     * Gift pairs 2 to 4, passed as the last six constructor arguments in the order gift2,
     * giftQty2, gift3, giftQty3, gift4, giftQty4.
     */
    String gift2, giftQty2, gift3, giftQty3, gift4, giftQty4;

    /**
     * Takes 58 strings in a fixed order and copies each into its field; entryid is not among them
     * and stays null. Because every parameter is a String, swapped arguments still compile and
     * land in the wrong fields: sample4 is argument 45 and sampleQty4 argument 46, so passing them
     * reversed stores the quantity as the sample. Calls must match positions exactly.
     */
    public CallJsonToSend(String ter, String isPlanned, String date, String startTime, String docDetail, String endTime, String activity, String reason, String product1, String product2, String product3, String product4, String sample1, String sampleQty1, String sample2, String sampleQty2, String sample3, String sampleQty3, String reminder1, String reminder2, String reminder3, String jvflm, String jvslm, String gift, String giftQty, String callNotes, String employeeId, String coaching, String latitude, String longitude, String macaddress, String callType, String groupIdPlanned, String executionDateTime, String edetailingJson, String doctorDetailsJson, String fileDataJson, String docname, String st, String et, String issend, String purposeId, String surveyFormJson, String profileDataJson, String sample4, String sampleQty4, String product5, String sample5, String sampleQty5, String jvho1, String jvho2, String videosDetailingJson, String gift2, String giftQty2, String gift3, String giftQty3, String gift4, String giftQty4) {
        // ter goes into _ter; docname, st, et and issend likewise fill _Docname, _st, _et and
        // _issend, at argument positions 38 to 41.
        this._ter = ter;
        this.isPlanned = isPlanned;
        this.date = date;
        this.startTime = startTime;
        this.docDetail = docDetail;
        this.endTime = endTime;
        this.activity = activity;
        this.reason = reason;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.product4 = product4;
        this.sample1 = sample1;
        this.sampleQty1 = sampleQty1;
        this.sample2 = sample2;
        this.sampleQty2 = sampleQty2;
        this.sample3 = sample3;
        this.sampleQty3 = sampleQty3;
        this.reminder1 = reminder1;
        this.reminder2 = reminder2;
        this.reminder3 = reminder3;
        this.jvflm = jvflm;
        this.jvslm = jvslm;
        this.gift = gift;
        this.giftQty = giftQty;
        this.callNotes = callNotes;
        this.employeeId = employeeId;
        this.coaching = coaching;
        this.latitude = latitude;
        this.longitude = longitude;
        this.macaddress = macaddress;
        this.callType = callType;
        this.groupIdPlanned = groupIdPlanned;
        this.executionDateTime = executionDateTime;
        // No this is needed: edetailingJson and EdetailingJson differ in case, and Java names are
        // case sensitive, so the left side is the field. DoctorDetailsJson, PurposeID and
        // ProfileDataJson work the same way.
        EdetailingJson = edetailingJson;
        DoctorDetailsJson = doctorDetailsJson;
        this.fileDataJson = fileDataJson;
        this._Docname = docname;
        this._st = st;
        this._et = et;
        this._issend = issend;
        PurposeID = purposeId;
        this.surveyFormJson = surveyFormJson;
        ProfileDataJson = profileDataJson;
        this.sample4 = sample4;
        this.sampleQty4 = sampleQty4;
        // product5 comes after the fourth sample pair in the argument list, at position 47, not
        // after product4 at position 12.
        this.product5 = product5;
        this.sample5 = sample5;
        this.sampleQty5 = sampleQty5;
        this.jvho1 = jvho1;
        this.jvho2 = jvho2;
        this.videosDetailingJson = videosDetailingJson;
        this.gift2 = gift2;
        this.giftQty2 = giftQty2;
        this.gift3 = gift3;
        this.giftQty3 = giftQty3;
        this.gift4 = gift4;
        this.giftQty4 = giftQty4;
    }

    /**
     * Set only by the second constructor or setEntryid; it is declared after the first
     * constructor, which does not touch it.
     */
    String entryid;

    /**
     * Same assignments as the constructor above, with entryid as an extra first argument, so every
     * later value shifts one place: sample4 becomes argument 46 and giftQty4 argument 59. A call
     * that leaves out the entryid value picks the other constructor instead, which still compiles
     * and leaves entryid null.
     */
    public CallJsonToSend(String entryid, String ter, String isPlanned, String date, String startTime, String docDetail, String endTime, String activity, String reason, String product1, String product2, String product3, String product4, String sample1, String sampleQty1, String sample2, String sampleQty2, String sample3, String sampleQty3, String reminder1, String reminder2, String reminder3, String jvflm, String jvslm, String gift, String giftQty, String callNotes, String employeeId, String coaching, String latitude, String longitude, String macaddress, String callType, String groupIdPlanned, String executionDateTime, String edetailingJson, String doctorDetailsJson, String fileDataJson, String docname, String st, String et, String issend, String purposeId, String surveyFormJson, String profileDataJson, String sample4, String sampleQty4, String product5, String sample5, String sampleQty5, String jvho1, String jvho2, String videosDetailingJson, String gift2, String giftQty2, String gift3, String giftQty3, String gift4, String giftQty4) {
        this.entryid = entryid;
        this._ter = ter;
        this.isPlanned = isPlanned;
        this.date = date;
        this.startTime = startTime;
        this.docDetail = docDetail;
        this.endTime = endTime;
        this.activity = activity;
        this.reason = reason;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.product4 = product4;
        this.sample1 = sample1;
        this.sampleQty1 = sampleQty1;
        this.sample2 = sample2;
        this.sampleQty2 = sampleQty2;
        this.sample3 = sample3;
        this.sampleQty3 = sampleQty3;
        this.reminder1 = reminder1;
        this.reminder2 = reminder2;
        this.reminder3 = reminder3;
        this.jvflm = jvflm;
        this.jvslm = jvslm;
        this.gift = gift;
        this.giftQty = giftQty;
        this.callNotes = callNotes;
        this.employeeId = employeeId;
        this.coaching = coaching;
        this.latitude = latitude;
        this.longitude = longitude;
        this.macaddress = macaddress;
        this.callType = callType;
        this.groupIdPlanned = groupIdPlanned;
        this.executionDateTime = executionDateTime;
        EdetailingJson = edetailingJson;
        DoctorDetailsJson = doctorDetailsJson;
        this.fileDataJson = fileDataJson;
        this._Docname = docname;
        this._st = st;
        this._et = et;
        this._issend = issend;
        PurposeID = purposeId;
        this.surveyFormJson = surveyFormJson;
        ProfileDataJson = profileDataJson;
        this.sample4 = sample4;
        this.sampleQty4 = sampleQty4;
        this.product5 = product5;
        this.sample5 = sample5;
        this.sampleQty5 = sampleQty5;
        this.jvho1 = jvho1;
        this.jvho2 = jvho2;
        this.videosDetailingJson = videosDetailingJson;
        this.gift2 = gift2;
        this.giftQty2 = giftQty2;
        this.gift3 = gift3;
        this.giftQty3 = giftQty3;
        this.gift4 = gift4;
        this.giftQty4 = giftQty4;
    }

    /**
     * Null for objects built by the constructor without entryid, until setEntryid sets it.
     */
    public String getEntryid() {
        return entryid;
    }

    public void setEntryid(String entryid) {
        this.entryid = entryid;
    }

    /**
     * Accessor names keep the field's leading underscore, as do those for _Docname, _st, _et and
     * _issend; set_ter takes ter and writes _ter.
     */
    public String get_ter() {
        return _ter;
    }

    public void set_ter(String ter) {
        this._ter = ter;
    }

    public String get_Docname() {
        return _Docname;
    }

    public void set_Docname(String docname) {
        this._Docname = docname;
    }

    public String get_st() {
        return _st;
    }

    public void set_st(String st) {
        this._st = st;
    }

    public String get_et() {
        return _et;
    }

    public void set_et(String et) {
        this._et = et;
    }

    public String get_issend() {
        return _issend;
    }

    public void set_issend(String issend) {
        this._issend = issend;
    }

    public String getGroupIdPlanned() {
        return groupIdPlanned;
    }

    public void setGroupIdPlanned(String groupIdPlanned) {
        this.groupIdPlanned = groupIdPlanned;
    }

    public String getExecutionDateTime() {
        return executionDateTime;
    }

    public void setExecutionDateTime(String executionDateTime) {
        this.executionDateTime = executionDateTime;
    }

    /**
     * Returns the stored JSON text as given; this class never parses it, so malformed or null
     * content shows up only where the string is used. The same holds for the other JSON fields.
     */
    public String getEdetailingJson() {
        return EdetailingJson;
    }

    public void setEdetailingJson(String edetailingJson) {
        EdetailingJson = edetailingJson;
    }

    public String getDoctorDetailsJson() {
        return DoctorDetailsJson;
    }

    public void setDoctorDetailsJson(String doctorDetailsJson) {
        DoctorDetailsJson = doctorDetailsJson;
    }

    public String getFileDataJson() {
        return fileDataJson;
    }

    public void setFileDataJson(String fileDataJson) {
        this.fileDataJson = fileDataJson;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    /**
     * isPlanned is a String, not a boolean, so this returns whatever text was stored, or null.
     */
    public String getIsPlanned() {
        return isPlanned;
    }

    public void setIsPlanned(String isPlanned) {
        this.isPlanned = isPlanned;
    }

    /**
     * Date and time values are stored as plain text in whatever format the caller used; no format
     * is enforced here.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDocDetail() {
        return docDetail;
    }

    public void setDocDetail(String docDetail) {
        this.docDetail = docDetail;
    }

    // getting ending time value
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // getting value for type of Activity
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    // getting value of reason
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    // getting values for products
    public String getProduct1() {
        return product1;
    }

    public void setProduct1(String product1) {
        this.product1 = product1;
    }

    public String getProduct2() {
        return product2;
    }

    public void setProduct2(String product2) {
        this.product2 = product2;
    }

    public String getProduct3() {
        return product3;
    }

    public void setProduct3(String product3) {
        this.product3 = product3;
    }

    public String getProduct4() {
        return product4;
    }

    public void setProduct4(String product4) {
        this.product4 = product4;
    }

    // getting value for product samples Qty and value

    public String getSample1() {
        return sample1;
    }

    public void setSample1(String sample1) {
        this.sample1 = sample1;
    }

    public String getSampleQty1() {
        return sampleQty1;
    }

    public void setSampleQty1(String sampleQty1) {
        this.sampleQty1 = sampleQty1;
    }

    public String getSample2() {
        return sample2;
    }

    public void setSample2(String sample2) {
        this.sample2 = sample2;
    }

    public String getSampleQty2() {
        return sampleQty2;
    }

    public void setSampleQty2(String sampleQty2) {
        this.sampleQty2 = sampleQty2;
    }

    public String getSample3() {
        return sample3;
    }

    public void setSample3(String sample3) {
        this.sample3 = sample3;
    }

    public String getSampleQty3() {
        return sampleQty3;
    }

    public void setSampleQty3(String sampleQty3) {
        this.sampleQty3 = sampleQty3;
    }

    //getting values for reminders
    public String getReminder1() {
        return reminder1;
    }

    public void setReminder1(String reminder1) {
        this.reminder1 = reminder1;
    }

    public String getReminder2() {
        return reminder2;
    }

    public void setReminder2(String reminder2) {
        this.reminder2 = reminder2;
    }

    public String getReminder3() {
        return reminder3;
    }

    public void setReminder3(String reminder3) {
        this.reminder3 = reminder3;
    }

    //getting Value for Joint Visits Form
    public String getJvflm() {
        return jvflm;
    }

    public void setJvflm(String jvflm) {
        this.jvflm = jvflm;
    }

    public String getJvslm() {
        return jvslm;
    }

    public void setJvslm(String jvslm) {
        this.jvslm = jvslm;
    }

    /**
     * The unnumbered gift and giftQty are the first pair; gift2 to gift4 and their quantities have
     * their own accessors further down.
     */
    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getGiftQty() {
        return giftQty;
    }

    public void setGiftQty(String giftQty) {
        this.giftQty = giftQty;
    }

    public String getCallNotes() {
        return callNotes;
    }

    public void setCallNotes(String callNotes) {
        this.callNotes = callNotes;
    }

    // getting Meds rep ID
    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCoaching() {
        return coaching;
    }

    public void setCoaching(String coaching) {
        this.coaching = coaching;
    }

    /**
     * Latitude is read through getLati and set through setLati; there is no getLatitude, and the
     * value stays a string, not a number.
     */
    public String getLati() {
        return latitude;
    }

    public void setLati(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Same naming for longitude: getLongi and setLongi.
     */
    public String getLongi() {
        return longitude;
    }

    public void setLongi(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Stored as given; no address format is checked.
     */
    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getPurposeID() {
        return PurposeID;
    }

    public void setPurposeID(String purposeId) {
        PurposeID = purposeId;
    }

    public String getSurveyFormJson() {
        return surveyFormJson;
    }

    public void setSurveyFormJson(String surveyFormJson) {
        this.surveyFormJson = surveyFormJson;
    }

    public String getProfileDataJson() {
        return ProfileDataJson;
    }

    public void setProfileDataJson(String profileDataJson) {
        ProfileDataJson = profileDataJson;
    }

    /**
     * sample4 accessors sit with the later additions, away from the first three sample pairs; the
     * sample5 accessors are near the top.
     */
    public String getSample4() {
        return sample4;
    }

    public void setSample4(String sample4) {
        this.sample4 = sample4;
    }

    public String getSampleQty4() {
        return sampleQty4;
    }

    public void setSampleQty4(String sampleQty4) {
        this.sampleQty4 = sampleQty4;
    }

    public String getGift2() {
        return gift2;
    }

    public void setGift2(String gift2) {
        this.gift2 = gift2;
    }

    public String getGiftQty2() {
        return giftQty2;
    }

    public void setGiftQty2(String giftQty2) {
        this.giftQty2 = giftQty2;
    }

    public String getGift3() {
        return gift3;
    }

    public void setGift3(String gift3) {
        this.gift3 = gift3;
    }

    public String getGiftQty3() {
        return giftQty3;
    }

    public void setGiftQty3(String giftQty3) {
        this.giftQty3 = giftQty3;
    }

    /**
     * Last gift pair; gift4 and giftQty4 are also the last two arguments of both constructors.
     */
    public String getGift4() {
        return gift4;
    }

    public void setGift4(String gift4) {
        this.gift4 = gift4;
    }

    public String getGiftQty4() {
        return giftQty4;
    }

    public void setGiftQty4(String giftQty4) {
        this.giftQty4 = giftQty4;
    }
}
