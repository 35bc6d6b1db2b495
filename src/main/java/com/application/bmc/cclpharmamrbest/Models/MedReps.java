/*
 * Holds an employee's id and name as strings; toString returns EmployeeName, so text views of the
 * object show the name, or null if none is set.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class MedReps {
    String EmployeeId, EmployeeName;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    @Override
    public String toString() {
        return EmployeeName;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }
}
