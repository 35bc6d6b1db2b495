/*
 * Holds a customer type label and its id as strings, with toString returning the label.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class CustomerTypes {
    /**
     * The field shares the class's name, which Java allows.
     */
    String CustomerTypes;
    String Customerid;


    public String getCustomerid() {
        return Customerid;
    }

    public void setCustomerid(String customerid) {
        Customerid = customerid;
    }

    public String getCustomerTypes() {
        return CustomerTypes;
    }

    public void setCustomerTypes(String customerTypes) {
        CustomerTypes = customerTypes;
    }
    @Override
    public String toString() {
        return CustomerTypes;
    }
}
