/*
 * Holds one rating record as plain, mutable String properties, each with a getter and setter that
 * only assign or return. Every value is kept as text, including counts, coordinates, times and
 * flags, and any field never set stays null. Fields have package access, so classes in the same
 * package can read or assign them directly without the accessors.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class MrBestExeJson {
    /**
     * Like every field here, this is package-private, so writes from other classes in this package
     * can bypass the setters.
     */
    String id;
    String issend;
    String ter;
    String RatingBy;
    String RatingFor;
    String RatingForName;
    String ShiftSession;
    /**
     * NumberOfCalls is text, not a number, so a caller doing arithmetic must parse it and handle
     * null or non-numeric content itself.
     */
    String NumberOfCalls;
    String TypeOfWrk;
    String TownVisited;
    String BricksWorked;
    String StartTime;
    String EndTime;
    String SalescallId;
    String DateTime;
    String RatingDateTime;
    String RatingComment;
    /**
     * This String field has the same simple name as the RatingFormsObject class in this package.
     * Inside this class, an unqualified RatingFormsObject in an expression means this field. It
     * holds text, not an instance of that class.
     */
    String RatingFormsObject;
    /**
     * Latitude and Longitude are stored as separate strings, so a pair can be half set; nothing
     * here checks that both or neither are present.
     */
    String Latitude;
    String Longitude;
    /**
     * IsFake is a String flag, so checks against it must match the exact text the setter received.
     */
    String IsFake;
    String ApplicationPackages;
    String AppVersion;
    String DeviceUDID;
    String BricksWorkedObject;

    public String getBricksWorkedObject() {
        return BricksWorkedObject;
    }

    public void setBricksWorkedObject(String bricksWorkedObject) {
        BricksWorkedObject = bricksWorkedObject;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getRatingForName() {
        return RatingForName;
    }

    public void setRatingForName(String ratingForName) {
        RatingForName = ratingForName;
    }

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public String getTer() {
        return ter;
    }

    public void setTer(String ter) {
        this.ter = ter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRatingBy() {
        return RatingBy;
    }

    public void setRatingBy(String ratingBy) {
        RatingBy = ratingBy;
    }

    public String getRatingFor() {
        return RatingFor;
    }

    public void setRatingFor(String ratingFor) {
        RatingFor = ratingFor;
    }

    public String getShiftSession() {
        return ShiftSession;
    }

    public void setShiftSession(String shiftSession) {
        ShiftSession = shiftSession;
    }

    public String getNumberOfCalls() {
        return NumberOfCalls;
    }

    public void setNumberOfCalls(String numberOfCalls) {
        NumberOfCalls = numberOfCalls;
    }

    public String getTypeOfWrk() {
        return TypeOfWrk;
    }

    public void setTypeOfWrk(String typeOfWrk) {
        TypeOfWrk = typeOfWrk;
    }

    public String getTownVisited() {
        return TownVisited;
    }

    public void setTownVisited(String townVisited) {
        TownVisited = townVisited;
    }

    public String getBricksWorked() {
        return BricksWorked;
    }

    public void setBricksWorked(String bricksWorked) {
        BricksWorked = bricksWorked;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getSalescallId() {
        return SalescallId;
    }

    public void setSalescallId(String salescallId) {
        SalescallId = salescallId;
    }

    public String getRatingDateTime() {
        return RatingDateTime;
    }

    public void setRatingDateTime(String ratingDateTime) {
        RatingDateTime = ratingDateTime;
    }

    public String getRatingComment() {
        return RatingComment;
    }

    public void setRatingComment(String ratingComment) {
        RatingComment = ratingComment;
    }


    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getIsFake() {
        return IsFake;
    }

    public void setIsFake(String isFake) {
        IsFake = isFake;
    }

    public String getApplicationPackages() {
        return ApplicationPackages;
    }

    public void setApplicationPackages(String applicationPackages) {
        ApplicationPackages = applicationPackages;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getDeviceUDID() {
        return DeviceUDID;
    }

    public void setDeviceUDID(String deviceUDID) {
        DeviceUDID = deviceUDID;
    }

    //rating forms
    public String getRatingFormObject() {
        return RatingFormsObject;
    }

    /**
     * getRatingFormObject and setRatingFormObject are singular, but they read and write the plural
     * field RatingFormsObject. Code that goes by field name sees the plural, and code that goes by
     * accessor name sees the singular.
     */
    public void setRatingFormObject(String ratingFormsObject) {
        RatingFormsObject = ratingFormsObject;
    }

}
