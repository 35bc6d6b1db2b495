/*
 * Carries one product line as text: a product id and name, a SKU id and name, and a quantity,
 * through plain getters and setters.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class OrderProcessSampleAndQuantity {
    String Pid,SkuName;
    String PName;
    /**
     * quantity is a String, so it must be parsed before any arithmetic; it stays null until
     * setQuantity is called.
     */
    String Skuid,quantity;

    public String getPid() {
        return Pid;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public String getSkuid() {
        return Skuid;
    }

    public void setSkuid(String skuid) {
        Skuid = skuid;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }
}
