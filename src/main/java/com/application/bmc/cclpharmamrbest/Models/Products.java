/*
 * Holds one product record as Strings: a row id, product and SKU ids, a name, category and type,
 * and form, strength and size names. Each value has a getter and setter that only assign or
 * return, and each stays null until set.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class Products {
    /**
     * id and ProdId are separate fields. The class never relates them, so setting one leaves the
     * other unchanged.
     */
    String id;
    String ProdId;
    String SkuId;
    String Name;
    String Category;
    String Type;
    /**
     * FormName, StrengthName and SizeName are stored only as names, with no matching ids kept
     * beside them here.
     */
    String FormName;
    String StrengthName;
    String SizeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProdId() {
        return ProdId;
    }

    public void setProdId(String prodId) {
        ProdId = prodId;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public String getStrengthName() {
        return StrengthName;
    }

    public void setStrengthName(String strengthName) {
        StrengthName = strengthName;
    }

    public String getSizeName() {
        return SizeName;
    }

    public void setSizeName(String sizeName) {
        SizeName = sizeName;
    }
}
