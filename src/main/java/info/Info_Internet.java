/*
 * Holds one internet package entry: a name, an int image value and a service name, set by the
 * constructor and read through getters.
 */
package info;

public class Info_Internet {
    public int internetimage;
    public String internetpackagename;
    public String sericename;
    /**
     * The image comes second here, between the package name and the service name.
     */
    public Info_Internet(String internetpackagename, int internetimage, String servicename){
        this.sericename = servicename;
        this.internetpackagename = internetpackagename;
        this.internetimage =internetimage;
    }
    public int getInternetimage() {
        return internetimage;
    }
    public String getInternetpackagename(){
        return internetpackagename;
    }
    public String getSericename(){
        return sericename;
    }
}
