package com.application.bmc.cclpharmamrbest.Models;

/**
 * Holds one answer option for a question: its id, text, tooltip, type, an editable flag and the
 * owning question's id, all as unchecked strings.
 */
public class Answers {

    /**
     * Fields are package-visible, so code in Models can read and write them without the accessors.
     */
    String AnswerId;
    String Answer;
    String AnswerTooltip;
    String Type;
    /**
     * Stored as text, so callers must compare strings rather than test a boolean.
     */
    String IsEditable;
    String QuestionId;

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String AnswerId) {
        this.AnswerId = AnswerId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getAnswerTooltip() {
        return AnswerTooltip;
    }

    public void setAnswerTooltip(String AnswerTooltip) {
        this.AnswerTooltip = AnswerTooltip;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String IsEditable) {
        this.IsEditable = IsEditable;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }


}
