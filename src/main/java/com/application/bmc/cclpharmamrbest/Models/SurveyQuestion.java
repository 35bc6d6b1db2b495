/*
 * Holds one survey question: form id, question id, question text, answer and tooltip as Strings,
 * plus a boolean selection flag.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class SurveyQuestion {

    String MFormId;
    String QuestionId;

    public String getMFormId() {
        return MFormId;
    }

    public void setMFormId(String MFormId) {
        this.MFormId = MFormId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public boolean isCheckSelection() {
        return checkSelection;
    }

    public void setCheckSelection(boolean checkSelection) {
        this.checkSelection = checkSelection;
    }

    public String getQuestionTooltip() {
        return QuestionTooltip;
    }

    public void setQuestionTooltip(String QuestionTooltip) {
        this.QuestionTooltip = QuestionTooltip;
    }

    String Question;
    String Answer;
    String QuestionTooltip;
    /**
     * checkSelection is a primitive boolean, so it starts false and can never be null, unlike the
     * String fields.
     */
    boolean checkSelection;

    /**
     * This prefixes Answer with a space, so an Answer of Yes prints as a space then Yes. An unset
     * Answer gives a space followed by the word null, through string concatenation.
     */
    @Override
    public String toString() {
        return " "+Answer ;
    }
}
