/*
 * Holds the endpoint URLs of a remote customer API as public static strings, each built once when
 * the class is first loaded. Each string joins the Utils base URL, the /customerapiv2/ path, an
 * app segment, an action name and a shared tail ending in /format/json. Most fields take the app
 * segment from Utils.ANDROID_APP, five take it from Utils.GLOBAL_APP, and two write it literally.
 * Because the strings are computed at class initialization, later changes to the Utils values do
 * not reach them. The class has no methods; a field is simply a string of the form
 * UrlCalls.getResponse takes as its URL argument.
 */
package url;

import utils.Utils;

public class UrlBag {

    /**
     * Every field follows this pattern. For a base URL B the result is B + "/customerapiv2/" + app
     * + "/tickets/" + the fixed tail, so fields differ only in the app and action segments. The
     * fields are static but not final, so any code may reassign one, and every later reader then
     * sees the new string.
     */
    public static String ACTIVE_TICKETS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/tickets/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String UPDATE_TICKETS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/updatetickets/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String PAYMENT_REQUEST = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/payment_request/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String SERVICES = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/services/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String PROFILE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/profile/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String BILLING = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/billing/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String PENDING_BILLING = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/pendingbills/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String ACTIVATE_TOP_UP = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/activatetopup/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String CANCEL_TOP_UP = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/canceltopup/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String BUY_TOP_UP = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/buytopup/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String AUTO_RENEW = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/autorenew/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String RENEWOPTIONS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/renewoptions/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String SPEED_BOOST = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/speedboost/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String RENEW = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/renew/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String ACTIVATE_HSQ = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/activatehsq/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String USAGE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/usage/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String ADD_TICKETS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/addticket/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * This field and the next use Utils.GLOBAL_APP rather than Utils.ANDROID_APP, so they resolve
     * under a different app segment whenever those two constants differ.
     */
    public static String VERIFY_REGISTRATION = Utils.VIANET_URL + "/customerapiv2/" + Utils.GLOBAL_APP + "/verifyregistration/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String REGISTER = Utils.VIANET_URL + "/customerapiv2/" + Utils.GLOBAL_APP + "/registration/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String SERVICEID = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getidandname/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String GETONUSSTATUS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getonustatus/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String SUPPORTTYPE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/tickettype/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String ACCOUNTMANAGER = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getAccountManager/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String GETTICKETDETAILS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getticketdetails/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * The app segment here is the literal mobileapp, not a Utils constant. Changing
     * Utils.ANDROID_APP or Utils.GLOBAL_APP therefore leaves this URL unchanged.
     */
    public static String ESEWA_RESPONSE_HANDLER = Utils.VIANET_URL + "/customerapiv2/mobileapp/esewa_response_handler/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * This field also hard-codes its app segment, here androidapp, and mixes case in the action
     * name. Path segments are sent exactly as written, so letter case is part of the URL.
     */
    public static String PAYMENTVERIFICATION = Utils.VIANET_URL + "/customerapiv2/androidapp/paymentVerification/VIA-API-KEY/YOUR-API-KEY/format/json";

    public static String REFERRALS_LIST = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/referralslist/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String ADD_REFERRALS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/addreferral/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * Unlike its neighbours in this group, this field sits under Utils.GLOBAL_APP.
     */
    public static String FCM_REFRESH = Utils.VIANET_URL + "/customerapiv2/" + Utils.GLOBAL_APP + "/sendFCMToken/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String CONTACT = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/contact/VIA-API-KEY/YOUR-API-KEY/format/json";

    public static String BONUSREWARDSTATUS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/rewardstatus/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String BONUSELIGIBLE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/bonusserviceeligible/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String TOGGLEBONUS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/togglerewardstatus/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String CLAIMBONUS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/topupbonus/VIA-API-KEY/YOUR-API-KEY/format/json";

    public static String  BANNER = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getimageurl/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * The action names in this field and the next use mixed case. Since each string is used
     * verbatim, renaming a segment changes the request path.
     */
    public static String CLAIMREFERRALPOINT = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/claimReferralPoints/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String CLAIMREFERRALPOINTHOME = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/addServiceReferral/VIA-API-KEY/YOUR-API-KEY/format/json";

    /**
     * Every initializer depends only on Utils and never on another UrlBag field. Reordering or
     * regrouping fields, as in the groups below, therefore cannot change any value.
     */
    public static String IPTVSERVICES = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvservices/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVSERVICELIST = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getiptvserviceid/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVBILLDATE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvbilldate/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVBILLING = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvbilling/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVADDTICKET = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvAddticket/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVTICTYPE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvTicketType/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVTICKETS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvViewtickets/VIA-API-KEY/YOUR-API-KEY/format/json";

    //IPTV Order
    public static String IPTVORDERCHANGE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/changeIptvOrder/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVORDERCANCEL = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/cancelIptvOrder/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVGETORDERS = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getIPTVOrders/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVORDERINQUIRY = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/iptvInquiryOrder/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVORDERLIST = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getIptvNewOrderList/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String IPTVCREATEORDER = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/createIptvTaskTickets/VIA-API-KEY/YOUR-API-KEY/format/json";

    //Document upload
    public static String DOCUPLOAD = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/documentUpload/VIA-API-KEY/YOUR-API-KEY/format/json";
    /**
     * These read Utils only during class initialization, so the host is whatever Utils.VIANET_URL
     * holds when UrlBag is first initialized.
     */
    public static String DOCUPLOADTYPE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getFileType/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String DOCRETRIEVE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/getDocumentURL/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String DOCDELETE = Utils.VIANET_URL + "/customerapiv2/" + Utils.ANDROID_APP + "/deleteDocument/VIA-API-KEY/YOUR-API-KEY/format/json";

    /**
     * These last two fields return to Utils.GLOBAL_APP, joining the registration, verification and
     * token fields as the five that use it.
     */
    public static String PROMOTIONIMAGEANDURL = Utils.VIANET_URL + "/customerapiv2/" + Utils.GLOBAL_APP + "/getpromotionimageandlink/VIA-API-KEY/YOUR-API-KEY/format/json";
    public static String CONNECTFACEBOOK = Utils.VIANET_URL + "/customerapiv2/" + Utils.GLOBAL_APP + "/saveFacebookData/VIA-API-KEY/YOUR-API-KEY/format/json";

}
