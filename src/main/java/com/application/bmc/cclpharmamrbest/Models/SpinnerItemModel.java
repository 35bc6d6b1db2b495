/*
 * Wraps one title string, set by the constructor or setter, and returns it from toString so the
 * object prints as its title.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class SpinnerItemModel {

    private String Title;

    public SpinnerItemModel(String title) {
        Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
    @Override
    public String toString(){
        return  Title;
    }
}
