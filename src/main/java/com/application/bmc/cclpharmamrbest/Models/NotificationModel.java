/*
 * Carries one notification row from Database.getNotificationData to the screens, each field a
 * String copied as stored: the body goes in description, BroadcastTime in date and Code in type.
 * Getters and setters do no checking and set no defaults, so a field never set stays null.
 */
package com.application.bmc.cclpharmamrbest.Models;

/**
 * One stored notification. Type is the message code ("NOT" marks a notice) and Ackstatus its
 * acknowledgement status ("0" when not acknowledged).
 */
public class NotificationModel {

    String notificationID;
    String title;
    String description;
    /**
     * The broadcast time text as stored, not parsed.
     */
    String date;
    String type;
    String ackstatus;

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAckstatus() {
        return ackstatus;
    }

    public void setAckstatus(String ackstatus) {
        this.ackstatus = ackstatus;
    }
}
