/*
 * Holds one shop record as Strings: ids, name, master and DCR codes, address, order booker, brick,
 * shop type, distributor and city. Getters and setters only assign or return. toString gives just
 * the shop name, so wherever this object is turned into text through toString, only that name
 * appears.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class Shops{
    /**
     * id and ShopId are separate values, and nothing here ties one to the other.
     */
    String id;
    String ShopId;
    String ShopName;
    String ShopCodeMaster;
    String DCRCode;
    String Address;
    String OrderBookerId;
    String OrderBookerName;
    String BrickName;
    String ShopTypeId;
    String ShopType;
    /**
     * Pk_distributorId keeps its underscore in the accessor names getPk_distributorId and
     * setPk_distributorId.
     */
    String Pk_distributorId;
    String DistributorName;
    String Cityid;
    String City;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }
    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopCodeMaster() {
        return ShopCodeMaster;
    }

    public void setShopCodeMaster(String shopCodeMaster) {
        ShopCodeMaster = shopCodeMaster;
    }

    public String getDCRCode() {
        return DCRCode;
    }

    public void setDCRCode(String DCRCode) {
        this.DCRCode = DCRCode;
    }
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getOrderBookerId() {
        return OrderBookerId;
    }

    public void setOrderBookerId(String orderBookerId) {
        OrderBookerId = orderBookerId;
    }
    public String getOrderBookerName() {
        return OrderBookerName;
    }

    public void setOrderBookerName(String orderBookerName) {
        OrderBookerName = orderBookerName;
    }
    public String getBrickName() {
        return BrickName;
    }

    public void setBrickName(String brickName) {
        BrickName = brickName;
    }
    public String getShopTypeId() {
        return ShopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        ShopTypeId = shopTypeId;
    }
    public String getShopType() {
        return ShopType;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public String getPk_distributorId() {
        return Pk_distributorId;
    }

    public void setPk_distributorId(String pk_distributorId) {
        Pk_distributorId = pk_distributorId;
    }
    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }
    public String getCityid() {
        return Cityid;
    }

    public void setCityid(String cityid) {
        Cityid = cityid;
    }
    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }


    /**
     * This returns ShopName alone and ignores every other field. It returns null when the name was
     * never set. Two shops with the same name produce the same text, even if their ids differ.
     */
    @Override
    public String toString() {
        return ShopName;
    }
}
