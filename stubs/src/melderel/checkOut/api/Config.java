/*
 * STAND-IN for melderel.checkOut.api.Config of the melderel checkout SDK, which no registry here
 * serves. Not the real SDK: it holds the order and the listener for the stand-in MelderelButton,
 * which never takes a payment.
 */
package melderel.checkOut.api;

public class Config {

    private final String publicKey;
    private final String productId;
    private final String productName;
    private final String productUrl;
    private final long amount;
    private final OnCheckOutListener onCheckOutListener;

    public Config(String publicKey, String productId, String productName, String productUrl, long amount,
                  OnCheckOutListener onCheckOutListener) {
        this.publicKey = publicKey;
        this.productId = productId;
        this.productName = productName;
        this.productUrl = productUrl;
        this.amount = amount;
        this.onCheckOutListener = onCheckOutListener;
    }

    public OnCheckOutListener getOnCheckOutListener() {
        return onCheckOutListener;
    }
}
