/*
 * Holds one question as Strings: its id, its text, a tooltip, and the id of the rating form it
 * belongs to.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public  class Questions {

    String QuestionID;
    String Question;
    String QuestionTooltip;
    /**
     * RatingFormId links a question to a form by value only. The class holds no reference to a
     * RatingForms object, so matching the two is up to the caller.
     */
    String RatingFormId;

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getQuestionTooltip() {
        return QuestionTooltip;
    }

    public void setQuestionTooltip(String questionTooltip) {
        QuestionTooltip = questionTooltip;
    }

    public String getRatingFormId() {
        return RatingFormId;
    }

    public void setRatingFormId(String ratingFormId) {
        RatingFormId = ratingFormId;
    }
}
