/*
 * Holds one support ticket entry as public text fields, with getters only for the ticket id and
 * the ticket date.
 */
package info;

public class Info_Support {
    public String strticketdate;
    public String strticketstatus;
    public String strticketid;
    public String strtickettype;
    public String strticketdesc;
    public String strticketfirstmsg;
    public String strmsg_date;
    public String strsupport_staff;
    public String strupdates;

    public String getstrticketid(){
        return strticketid;
    }
    public String getstrticketdate(){
        return strticketdate;
    }

}
