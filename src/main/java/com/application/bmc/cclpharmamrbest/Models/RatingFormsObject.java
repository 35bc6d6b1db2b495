/*
 * Groups one rating form's id, name, group average and comment with a list of
 * QuestionAndAnswerJson entries and a separate QuestionAnswerObject string. The class does not
 * keep the list and the string in step; each changes only through its own setter.
 */
package com.application.bmc.cclpharmamrbest.Models;

import java.util.List;

@SuppressWarnings("serial")
public class RatingFormsObject {

    String RatingFormId;
    String RatingName;
    String RatingFormGroupAverage;
    String RatingFormComment;
   /**
    * This field has the same name as its element type. In expressions within this class, the bare
    * name QuestionAndAnswerJson means this field, not the class.
    */
   List<QuestionAndAnswerJson> QuestionAndAnswerJson;


    public String getRatingFormId() {
        return RatingFormId;
    }

    public void setRatingFormId(String ratingFormId) {
        RatingFormId = ratingFormId;
    }

    public String getRatingName() {
        return RatingName;
    }

    public void setRatingName(String ratingName) {
        RatingName = ratingName;
    }

    public String getRatingFormGroupAverage() {
        return RatingFormGroupAverage;
    }

    public void setRatingFormGroupAverage(String ratingFormGroupAverage) {
        RatingFormGroupAverage = ratingFormGroupAverage;
    }

    public String getRatingFormComment() {
        return RatingFormComment;
    }

    public void setRatingFormComment(String ratingFormComment) {
        RatingFormComment = ratingFormComment;
    }

    public List<QuestionAndAnswerJson> getQuestionAndAnswerJson() {
        return QuestionAndAnswerJson;
    }

    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes to that
     * list show through the getter.
     */
    public void setQuestionAndAnswerJson(List<QuestionAndAnswerJson> questionAndAnswerJson) {
        QuestionAndAnswerJson = questionAndAnswerJson;
    }





    String QuestionAnswerObject;

    public String getQuestionAnswerObject() {
        return QuestionAnswerObject;
    }

    public void setQuestionAnswerObject(String questionAnswerObject) {
        QuestionAnswerObject= questionAnswerObject;
    }

}
