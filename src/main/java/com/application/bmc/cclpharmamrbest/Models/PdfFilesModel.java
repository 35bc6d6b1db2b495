/*
 * Describes one PDF file entry as Strings: id, name, description, server and local paths, page
 * count, start and end dates, and status. Values arrive through the single nine-argument
 * constructor, and any of them can be replaced later by its setter. No value is checked or
 * converted, so a null passed in stays null.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class PdfFilesModel {


    String Id;
    String FileName;
    String Description;
    String ServerFilePath;
    String LocalFilePath;
    /**
     * NumOfPages is text, so page arithmetic needs parsing first. Nothing here checks it against
     * the file itself.
     */
    String NumOfPages;
    String StartDate;
    String EndDate;
    String Status;

    /**
     * This is the only constructor, so Java supplies no no-argument one and every instance needs
     * all nine values in this order. Because every parameter is a String, the compiler cannot
     * catch two swapped arguments, such as the server and local paths.
     */
    public PdfFilesModel(String id, String fileName, String description, String serverFilePath, String localFilePath, String numOfPages, String startDate, String endDate, String status) {
        Id = id;
        FileName = fileName;
        Description = description;
        ServerFilePath = serverFilePath;
        LocalFilePath = localFilePath;
        NumOfPages = numOfPages;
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

    public String getNumOfPages() {
        return NumOfPages;
    }

    public void setNumOfPages(String numOfPages) {
        NumOfPages = numOfPages;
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
