/*
 * Holds one territory assignment as Strings: a territory id, the employee's id and name, a zonal
 * manager id, and four level ids numbered 3 to 6. Plain getters and setters only assign or return
 * each value.
 */
package com.application.bmc.cclpharmamrbest.Models;

@SuppressWarnings("serial")
public class Territory {
    /**
     * Id and EmployeeId are stored separately and are never compared or derived from each other
     * here.
     */
    String Id;
    String EmployeeId;
    String EmployeeName;
    String ZonalManagerID;
    /**
     * The four level ids are independent fields. Nothing checks that they form a consistent chain
     * or that any of them is set.
     */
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

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getZonalManagerID() {
        return ZonalManagerID;
    }

    public void setZonalManagerID(String zonalManagerID) {
        ZonalManagerID = zonalManagerID;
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
