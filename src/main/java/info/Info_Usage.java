/*
 * Holds one usage record as public text fields; the getters cover only the date and strcurr.
 */
package info;

public class Info_Usage
{
    public String strcurr;
    public String struploads;
    public String strdownloads;
    public String strdate;
    public String strsessiontime;
    public String getDate()
    {
        return strdate;
    }
    public String getcurr(){
        return strcurr;
    }
}
