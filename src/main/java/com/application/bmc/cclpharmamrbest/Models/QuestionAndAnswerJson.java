/*
 * Holds one answered question as Strings: form, question and answer ids, free text, and an answer
 * value. Each stays null until set.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class QuestionAndAnswerJson {
    String FormId;
    String QuestionId;
    String AnswerId;
    String Other;
    String Answer;

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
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

    /**
     * getText and setText use the field named Other, so anything that reads field names sees
     * Other, not Text.
     */
    public String getText() {
        return Other;
    }

    public void setText(String text) {
        Other = text;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

}
