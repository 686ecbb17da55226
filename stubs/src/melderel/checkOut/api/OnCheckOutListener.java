/*
 * STAND-IN for melderel.checkOut.api.OnCheckOutListener of the melderel checkout SDK, which no
 * registry here serves. Not the real SDK: the stand-in MelderelButton only ever calls onError.
 */
package melderel.checkOut.api;

import java.util.HashMap;

public interface OnCheckOutListener {

    void onSuccess(HashMap<String, Object> data);

    void onError(String action, String message);
}
