/*
 * Wraps one private Android SharedPreferences file, named by MyPREFERENCES, as a string key-value
 * store. The public key constants name the entries that callers save and read. SaveData writes one
 * string synchronously, GetData reads one back with an empty-string default, and the two clear
 * methods drop either the whole store or only the FBIMGLINK entry. Every instance opens the same
 * file, so values saved through one handler are visible through any other in the same app.
 */
package alsalor;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataHandler {

    /**
     * Key names for the preferences file; they are static but not final, so assigning one at
     * runtime changes the key every handler uses afterwards.
     */
    public static String CUSTOMER_ID = "customerid";
    public static String SMS_ID = "sms_id";
    public static String CUSTOMERCARE = "cc";
    public static String HEADOFFICE = "headoffice";
    public static String CUSTOMERSERVICECENTER = "ccc";
    public static String OPERATIONALCENTER = "opc";

    public static String RECORD_SIZE_INTERNET = "record_size_internet";
    public static String SERVICE_ID_INTERNET = "service_id_internet";
    public static String SERVICE_NAME_INTERNET = "service_name_internet";

    public static String RECORD_SIZE_IPTV = "record_size_iptv";
    /**
     * SERVICE_ID_IPTV maps to "service_id" while ID_IPTV maps to "service_id_iptv", so the two
     * must not be swapped when reading or writing IPTV data.
     */
    public static String SERVICE_ID_IPTV = "service_id";
    public static String ID_IPTV = "service_id_iptv";
    public static String SERVICE_NAME_IPTV = "service_name_iptv";

    public static String MACID = "macid";
    public static String REWARD_POINTS = "rewards";
    public static String FULLNAME  = "fullname";
    public static String EMAIL = "email";
    public static String MOBILE = "mobile";
    public static String UPDATE_INFO = "update_info";
    public static String PAYMENT_ID = "paymentid";
    public static String MERCHANT_ID = "merchantid";
    public static String SECRET = "secret";
    public static String FCM_TOKEN = "fcmtoken";
    public static String NOTIFICATION_COUNT = "notificationcount";
    public static String SAVED_NOTIFICATION = "savednotification";
    public static String TICKETSETTING = "ticketsetting";
    public static String IPTVBILLINGINFOID = "iptvbillinginfoid";
    public static String BROADBAND = "broadband";
    public static String NAVURL = "navurl";
    public static String IMAGEURLONE = "imageurlone";
    public static String IMAGEURLTWO = "imageurltwo";
    public static String IMAGEURLTHREE = "imageurlthree";
    public static String DOCIMAGEURL = "docimageurl";
    public static String TICKETID = "ticketid";
    public static String FBIMGLINK = "fbimglink";
    public static String FILENAME = "filename";
    public static String IDENTTYPE = "identtype";
    public static String VERIFIED = "verified";
    /**
     * File name passed to getSharedPreferences; changing it makes values saved under the earlier
     * name unreachable through this class.
     */
    String MyPREFERENCES = "vianet_pref";

    private Context ctxt;
    SharedPreferences sharedPref;

    public SharedDataHandler(Context context){
        ctxt = context;
        // MODE_PRIVATE keeps the file to this app; the handle is fetched once here and reused by
        // every method.
        sharedPref = ctxt.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    public void SaveData(String key, String data){

        // commit writes to disk before returning and blocks the calling thread, unlike the apply
        // calls used when clearing.
        sharedPref.edit().putString(key, data).commit();

    }

    public String GetData(String key){

        // An absent key yields an empty string rather than null, so a stored empty value and a
        // missing one read the same.
        return sharedPref.getString(key, "");

    }

    public void ClearAllData(){

        // Each remove opens its own editor and applies asynchronously, updating memory at once and
        // disk in the background.
        sharedPref.edit().remove(CUSTOMER_ID).apply();

        sharedPref.edit().remove(SMS_ID).apply();

        sharedPref.edit().remove(CUSTOMERCARE).apply();

        sharedPref.edit().remove(HEADOFFICE).apply();

        sharedPref.edit().remove(CUSTOMERSERVICECENTER).apply();

        sharedPref.edit().remove(OPERATIONALCENTER).apply();

        sharedPref.edit().remove(RECORD_SIZE_INTERNET).apply();

        sharedPref.edit().remove(SERVICE_ID_INTERNET).apply();

        sharedPref.edit().remove(SERVICE_NAME_INTERNET).apply();

        sharedPref.edit().remove(RECORD_SIZE_IPTV).apply();

        sharedPref.edit().remove(SERVICE_ID_IPTV).apply();

        sharedPref.edit().remove(ID_IPTV).apply();

        sharedPref.edit().remove(SERVICE_NAME_IPTV).apply();

        sharedPref.edit().remove(REWARD_POINTS).apply();

        sharedPref.edit().remove(FULLNAME).apply();

        sharedPref.edit().remove(EMAIL).apply();

        sharedPref.edit().remove(MOBILE).apply();

        sharedPref.edit().remove(UPDATE_INFO).apply();

        sharedPref.edit().remove(PAYMENT_ID).apply();

        sharedPref.edit().remove(MERCHANT_ID).apply();

        sharedPref.edit().remove(SECRET).apply();

        sharedPref.edit().remove(FCM_TOKEN).apply();

        sharedPref.edit().remove(NOTIFICATION_COUNT).apply();

        sharedPref.edit().remove(SAVED_NOTIFICATION).apply();

        sharedPref.edit().remove(TICKETSETTING).apply();

        sharedPref.edit().remove(IPTVBILLINGINFOID).apply();

        sharedPref.edit().remove(BROADBAND).apply();

        sharedPref.edit().remove(NAVURL).apply();

        sharedPref.edit().remove(IMAGEURLONE).apply();

        sharedPref.edit().remove(IMAGEURLTWO).apply();

        sharedPref.edit().remove(IMAGEURLTHREE).apply();

        sharedPref.edit().remove(MACID).apply();

        sharedPref.edit().remove(TICKETID).apply();

        sharedPref.edit().remove(DOCIMAGEURL).apply();

        sharedPref.edit().remove(FBIMGLINK).apply();

        sharedPref.edit().remove(FILENAME).apply();

        sharedPref.edit().remove(IDENTTYPE).apply();

        sharedPref.edit().remove(VERIFIED).apply();

        // clear empties the whole file, so keys not listed above, such as ones callers pass to
        // SaveData directly, are dropped too; commit returns only after the write completes.
        sharedPref.edit().clear().commit();

    }

    public void ClearFB(){

        // Only the FBIMGLINK entry is dropped; every other saved value, including FILENAME,
        // survives.
        sharedPref.edit().remove(FBIMGLINK).apply();

        sharedPref.edit().commit();

    }

}
