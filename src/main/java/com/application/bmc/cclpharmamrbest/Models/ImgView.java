/*
 * Pairs an image's fileName and imagefilename, with an img_name_uri that starts null and is filled
 * only by its setter.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class ImgView {




    private String fileName;
    private String img_name_uri;
    private String imagefilename;

    public ImgView( String fileName, String imagefilename) {
       
        this.fileName = fileName;
        this.imagefilename = imagefilename;
    }

    /**
     * The Img_name_str accessor pair reads and writes fileName.
     */
    public String getImg_name_str() {
        return fileName;
    }

    public void setImg_name_str(String fileName) {
        this.fileName = fileName;
    }

    public String getImg_name_uri() {
        return img_name_uri;
    }

    public void setImg_name_uri(String img_name_uri) {
        this.img_name_uri = img_name_uri;
    }

    public String getImagefilename() {
        return imagefilename;
    }

    public void setImagefilename(String imagefilename) {
        this.imagefilename = imagefilename;
    }
}
