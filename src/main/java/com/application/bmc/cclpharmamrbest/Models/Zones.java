/*
 * Plain data holder for one zone record: an id, a zonal manager id, an employee name and four
 * level ids numbered 3 to 6, all kept as strings. The fields are package-private and have no
 * defaults, so each getter returns null until its setter runs. Any class in the same package can
 * also read or write the fields directly, bypassing the accessors.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class Zones {

    /**
     * Field names start with a capital letter and the setter parameters differ only by case, so
     * each setter can assign without this.
     */
    String Id;
    String ZonalManagerID;
    String EmployeeName;
    String Level3LevelId;
    String Level4LevelId;
    String Level5LevelId;
    String Level6LevelId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getZonalManagerID() {
        return ZonalManagerID;
    }

    public void setZonalManagerID(String zonalManagerID) {
        ZonalManagerID = zonalManagerID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLevel3LevelId() {
        return Level3LevelId;
    }

    public void setLevel3LevelId(String level3LevelId) {
        Level3LevelId = level3LevelId;
    }

    public String getLevel4LevelId() {
        return Level4LevelId;
    }

    public void setLevel4LevelId(String level4LevelId) {
        Level4LevelId = level4LevelId;
    }

    public String getLevel5LevelId() {
        return Level5LevelId;
    }

    public void setLevel5LevelId(String level5LevelId) {
        Level5LevelId = level5LevelId;
    }

    public String getLevel6LevelId() {
        return Level6LevelId;
    }

    public void setLevel6LevelId(String level6LevelId) {
        Level6LevelId = level6LevelId;
    }
}
