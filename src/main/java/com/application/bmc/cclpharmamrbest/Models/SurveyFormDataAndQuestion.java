package com.application.bmc.cclpharmamrbest.Models;

import java.util.List;

/**
 * A survey form's name and id together with its questions, one card of the rating screen.
 */
public class SurveyFormDataAndQuestion {

    String formName;
    String formId;
    List<SurveyQuestion> questions;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public List<SurveyQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SurveyQuestion> questions) {
        this.questions = questions;
    }
}
