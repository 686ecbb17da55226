/*
 * Holds one IPTV order as public text fields with no constructor or accessors, so callers set and
 * read each field directly.
 */
package info;

public class Info_IptvOrder {
    public String strbillinginfoid;
    public String strserviceid;
    public String strtaskid;
    public String strname;
    public String strpackagerate;
    public String strvat;
    public String strdescription;
    public String strstboxprice;
    public String strpackage;
    public String strtotal;
    public String strreseller;
    public String strpromotionid;
    public String strdiscount;
    public String strgrandtotal;
    public String strservicedetail;
}
