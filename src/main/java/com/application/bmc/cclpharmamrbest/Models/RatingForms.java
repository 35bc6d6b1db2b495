/*
 * Describes one rating form as Strings: an id, name, description, and start and end dates. Each
 * has a getter and setter that only assign or return.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class RatingForms {

    String RatingFormId;
    String RatingFormName;
    String RatingFormDescription;
    /**
     * The dates are plain text. This class neither parses them nor checks that StartDate comes
     * before EndDate, so any date comparison or validity check belongs to the caller.
     */
    String StartDate;
    String EndDate;

    public String getRatingFormId() {
        return RatingFormId;
    }

    public void setRatingFormId(String ratingFormId) {
        RatingFormId = ratingFormId;
    }

    public String getRatingFormName() {
        return RatingFormName;
    }

    public void setRatingFormName(String ratingFormName) {
        RatingFormName = ratingFormName;
    }

    public String getRatingFormDescription() {
        return RatingFormDescription;
    }

    public void setRatingFormDescription(String ratingFormDescription) {
        RatingFormDescription = ratingFormDescription;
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
