/*
 * Describes one survey form as Strings: an id, a name, a question count, and start and end dates,
 * each null until set.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class SurveyForm {

    String Id;
    String FormName;
    /**
     * NoOfQuestions is text and is never checked against any question list, so it must be parsed
     * before use as a count.
     */
    String NoOfQuestions;
    String StartDate;
    String EndDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public String getNoOfQuestions() {
        return NoOfQuestions;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        NoOfQuestions = noOfQuestions;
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
}
