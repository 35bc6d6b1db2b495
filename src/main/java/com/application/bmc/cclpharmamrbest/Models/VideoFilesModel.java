/*
 * Describes one video file entry as Strings: id, name, description, server and local paths,
 * duration, start and end dates, and status. It matches PdfFilesModel field for field, except that
 * Duration takes the place of NumOfPages. Values come through the single constructor and can be
 * replaced by setters.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class VideoFilesModel {


    String Id;
    String FileName;
    String Description;
    String ServerFilePath;
    String LocalFilePath;
    /**
     * Duration is text with no unit fixed here, so callers parse it and decide the unit
     * themselves.
     */
    String Duration;
    String StartDate;
    String EndDate;
    String Status;

    /**
     * This is the only constructor, so no no-argument form exists. Callers pass all nine Strings
     * in this order, and swapped arguments still compile without error.
     */
    public VideoFilesModel(String id, String fileName, String description, String serverFilePath, String localFilePath, String duration, String startDate, String endDate, String status) {
        Id = id;
        FileName = fileName;
        Description = description;
        ServerFilePath = serverFilePath;
        LocalFilePath = localFilePath;
        Duration = duration;
        StartDate = startDate;
        EndDate = endDate;
        Status = status;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getServerFilePath() {
        return ServerFilePath;
    }

    public void setServerFilePath(String serverFilePath) {
        ServerFilePath = serverFilePath;
    }

    public String getLocalFilePath() {
        return LocalFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
