/*
 * Holds one answer option for a question as Strings: answer text, answer and question ids, type,
 * an editable flag and a tooltip.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class SurveyAnswers {

    String Answer;
    String AnswerId;
    String QuestionId;
    String Type;
    /**
     * IsEditable is a String, not a boolean, so any test must compare its exact text.
     */
    String IsEditable;
String AnswerTooltip;

    public String getAnswerTooltip() {
        return AnswerTooltip;
    }

    public void setAnswerTooltip(String answerTooltip) {
        AnswerTooltip = answerTooltip;
    }


    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String answerId) {
        AnswerId = answerId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String isEditable) {
        IsEditable = isEditable;
    }

    /**
     * This returns Answer alone, or null when it is unset, so the object prints as just its answer
     * text.
     */
    @Override
    public String toString(){
        return  Answer;
    }
}
