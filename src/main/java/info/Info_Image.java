/*
 * Holds one image entry as text values set once by the constructor and read through getters; the
 * URL is the only value with a setter, so only it can change afterwards.
 */
package info;

public class Info_Image {
    private String imgurl;
    private String identtype;
    private String filename;
    private String verifiedby;
    private String billinginfoid;

    /**
     * Arguments are stored in the order given, so identtype must be passed before filename.
     */
    public Info_Image(String imgurl, String identtype, String filename, String verifiedby, String billinginfoid){
        this.imgurl = imgurl;
        this.identtype = identtype;
        this.filename =filename;
        this.verifiedby = verifiedby;
        this.billinginfoid = billinginfoid;
    }

    public String getImgurl() {
        return imgurl;
    }
    public String getBillinginfoid(){
        return billinginfoid;
    }
    public String getFilename(){
        return filename;
    }
    public String getIdenttype(){
        return identtype;
    }
    public String getVerifiedby(){
        return verifiedby;
    }


    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
