/*
 * Holds one call row as public fields: an int _ID plus the strings _ter, _Parameter, _Docname,
 * _st, _et and _issend.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class Calls {

    public String _ter;
    public int _ID;
    public String _Parameter;
     public String _Docname;
    public String _st;
    public String _et;
    public String _issend;

    /**
     * The parameters _st and _et share the fields' names, so this is required; without it they
     * would be assigned to themselves.
     */
    public Calls(int ID, String ter, String Parameter, String Docname, String _st, String _et , String issend) {
        this._ter = ter;
        this._ID = ID;
        this._Parameter = Parameter;
         this._Docname = Docname;
        this._st = _st;
        this._et = _et;
        this._issend = issend;
    }

    /**
     * Leaves _ID at 0, the int default.
     */
    public Calls( String ter, String Parameter, String Docname, String _st, String _et , String issend) {
        this._ter = ter;
        this._Parameter = Parameter;
        this._Docname = Docname;
        this._st = _st;
        this._et = _et;
        this._issend = issend;
    }

}
