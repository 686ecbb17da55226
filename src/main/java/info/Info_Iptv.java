/*
 * Holds one IPTV entry as values set by the constructor and read through getters. The fields are
 * also public, so callers can change them directly.
 */
package info;

public class Info_Iptv {
    public String macid;
    public int  iptvimage;
    public String iptvprimary;
    public String iptvpackagename;
    public String serviceid;
    public String iptvid;
    /**
     * The third argument, iptvpri, is stored in iptvprimary; the others land in the fields of the
     * same name.
     */
    public Info_Iptv(String macid, int iptvimage, String iptvpri, String iptvpackagename,String serviceid,String iptvid){
        this.macid = macid;
        this.iptvimage = iptvimage;
        this.iptvprimary = iptvpri;
        this.iptvpackagename = iptvpackagename;
        this.serviceid = serviceid;
        this.iptvid = iptvid;
    }
    public String getMacid(){
        return macid;
    }
    public int getIptvimage(){
        return iptvimage;
    }
    public String getIptvprimary(){
        return iptvprimary;
    }
    public String getIptvpackagename(){
        return iptvpackagename;
    }
    public String getServiceid(){
        return serviceid;
    }
    public String getIptvid(){
        return iptvid;
    }
}
