/*
 * Holds one survey submission as Strings: form, employee and customer ids, a customer name, survey
 * name and description, a timestamp, two status flags, a question string and a local id. Getters
 * and setters only assign or return.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class SurveyDataSendingJson {

    String formid;
    String EmpId;
    String CustId;
    String SurveyName;
    String Description;
    String SurveyDateTime;
    /**
     * IsSend is text, so its meaning depends on the exact value the caller stored.
     */
    String IsSend;
    /**
     * IsSurvayExe is read and written through getIsSurvey and setIsSurvey, and QuestionObject
     * through getQuestions and setQuestions, so the accessor names differ from the field names.
     */
    String IsSurvayExe;
    String QuestionObject;
    /**
     * dbId is kept apart from formid; this class never derives one from the other.
     */
    String dbId;
    String CustName;
    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getSurveyName() {
        return SurveyName;
    }

    public void setSurveyName(String surveyName) {
        SurveyName = surveyName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSurveyDateTime() {
        return SurveyDateTime;
    }

    public void setSurveyDateTime(String surveyDateTime) {
        SurveyDateTime = surveyDateTime;
    }

    public String getQuestions() {
        return QuestionObject;
    }

    public void setQuestions(String questions) {
        QuestionObject = questions;
    }

    public String getIsSend() {
        return IsSend;
    }

    public void setIsSend(String isSend) {
        IsSend = isSend;
    }

    public String getIsSurvey() {
        return IsSurvayExe;
    }

    public void setIsSurvey(String isSurvey) {
        IsSurvayExe = isSurvey;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) { this.dbId = dbId; }

    public String getCustName() { return CustName; }

    public void setCustName(String custName) {
        CustName = custName;
    }

}
