/*
 * Carries a single image file name string through a getter and setter; it stays null until set.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class ProfileDataJson  {

    String imagefilename;

    public String getImagefilename() {
        return imagefilename;
    }

    public void setImagefilename(String imagefilename) {
        this.imagefilename = imagefilename;
    }
}
