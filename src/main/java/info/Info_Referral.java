/*
 * Holds one referral record as public text fields; only the referral date has a getter.
 */
package info;

public class Info_Referral {
    public String strcusname;
    public String strinstalldate;
    public String strreffstatus;
    public String strreffdate;
    public String strmarketing;
    public String strredinquiryid;

    public String getstrreffdate(){
        return strreffdate;
    }
}
