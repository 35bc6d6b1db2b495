/*
 * Holds one doc entry's details (name, email, phone, address, designation, qualification,
 * speciality, gender, city) as plain strings, filled either through setters after the no-argument
 * constructor or all at once through the twelve-argument one. The twelve-argument form sets every
 * field except imagefilename, which only setImagefilename fills. It is also the only way to set
 * createdDate, which has no getter or setter here.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class DocNewModel {
    String doc_id;

    String doc_name;
    String doc_email;
    String doc_phone_num;
    String doc_address;
    String doc_cnic_num;
    String doc_desig;
    String doc_qualification;
    String docs_speciality;
    String genderSelection;
    String city;
    String imagefilename;

    /**
     * All twelve are strings in the order doc_id, doc_name, doc_email, doc_phone_num, doc_address,
     * doc_cnic_num, doc_desig, doc_qualification, docs_speciality, genderSelection, city,
     * createdDate; a swapped pair compiles and lands in the wrong fields.
     */
    public DocNewModel(String doc_id, String doc_name, String doc_email, String doc_phone_num, String doc_address, String doc_cnic_num, String doc_desig, String doc_qualification, String docs_speciality, String genderSelection, String city, String createdDate) {
        this.doc_id = doc_id;
        this.doc_name = doc_name;
        this.doc_email = doc_email;
        this.doc_phone_num = doc_phone_num;
        this.doc_address = doc_address;
        this.doc_cnic_num = doc_cnic_num;
        this.doc_desig = doc_desig;
        this.doc_qualification = doc_qualification;
        this.docs_speciality = docs_speciality;
        this.genderSelection = genderSelection;
        this.city = city;
        this.createdDate = createdDate;
    }

    /**
     * Declared after the constructor that writes it; field order in the source does not affect
     * that.
     */
    String createdDate;

    /**
     * Leaves every field null until its setter is called.
     */
    public DocNewModel() {
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getDoc_email() {
        return doc_email;
    }

    public void setDoc_email(String doc_email) {
        this.doc_email = doc_email;
    }

    public String getDoc_phone_num() {
        return doc_phone_num;
    }

    public void setDoc_phone_num(String doc_phone_num) {
        this.doc_phone_num = doc_phone_num;
    }

    public String getDoc_address() {
        return doc_address;
    }

    public void setDoc_address(String doc_address) {
        this.doc_address = doc_address;
    }

    public String getDoc_cnic_num() {
        return doc_cnic_num;
    }

    public void setDoc_cnic_num(String doc_cnic_num) {
        this.doc_cnic_num = doc_cnic_num;
    }

    public String getDoc_desig() {
        return doc_desig;
    }

    public void setDoc_desig(String doc_desig) {
        this.doc_desig = doc_desig;
    }

    public String getDoc_qualification() {
        return doc_qualification;
    }

    public void setDoc_qualification(String doc_qualification) {
        this.doc_qualification = doc_qualification;
    }

    public String getDocs_speciality() {
        return docs_speciality;
    }

    public void setDocs_speciality(String docs_speciality) {
        this.docs_speciality = docs_speciality;
    }

    public String getGenderSelection() {
        return genderSelection;
    }

    public void setGenderSelection(String genderSelection) {
        this.genderSelection = genderSelection;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Null for objects built by either constructor until setImagefilename is called.
     */
    public String getImagefilename() {
        return imagefilename;
    }

    public void setImagefilename(String imagefilename) {
        this.imagefilename = imagefilename;
    }
}
