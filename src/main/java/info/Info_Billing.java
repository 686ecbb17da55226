/*
 * Holds one billing record as public text fields that callers set and read directly; only the bill
 * date has a getter.
 */
package info;

public class Info_Billing {
    public String strbilldate;
    public String stramount;
    public String strservicedetail;
    public String strstatus;
    public String strpaydate;
    public String strpaymentid;

    public String getstrbilldate(){
        return strbilldate;
    }
}
