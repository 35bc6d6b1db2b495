/*
 * Same shape as Calls but a separate type: public fields for an int _ID and six call strings,
 * filled by one of two constructors.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class CallsBmcServices {

    public String _ter;
    public int _ID;
    public String _Parameter;
    public String _Docname;
    public String _st;
    public String _et;
    public String _issend;

    /**
     * this is needed for _st and _et because those parameters share the fields' names.
     */
    public CallsBmcServices(int ID, String ter, String Parameter, String Docname, String _st, String _et , String issend) {
        this._ter = ter;
        this._ID = ID;
        this._Parameter = Parameter;
        this._Docname = Docname;
        this._st = _st;
        this._et = _et;
        this._issend = issend;
    }

    /**
     * _ID stays 0 here.
     */
    public CallsBmcServices( String ter, String Parameter, String Docname, String _st, String _et , String issend) {
        this._ter = ter;
        this._Parameter = Parameter;
        this._Docname = Docname;
        this._st = _st;
        this._et = _et;
        this._issend = issend;
    }

}
