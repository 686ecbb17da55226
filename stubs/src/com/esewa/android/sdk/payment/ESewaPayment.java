/*
 * STAND-IN for com.esewa.android.sdk.payment.ESewaPayment of the eSewa payment SDK, which no registry
 * here serves. Not the real SDK: it only carries the order to the stand-in ESewaPaymentActivity,
 * which never takes a payment.
 */
package com.esewa.android.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class ESewaPayment implements Parcelable {

    private final String amount;
    private final String productName;
    private final String productId;
    private final String callbackUrl;

    public ESewaPayment(String amount, String productName, String productId, String callbackUrl) {
        this.amount = amount;
        this.productName = productName;
        this.productId = productId;
        this.callbackUrl = callbackUrl;
    }

    protected ESewaPayment(Parcel in) {
        amount = in.readString();
        productName = in.readString();
        productId = in.readString();
        callbackUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(productName);
        dest.writeString(productId);
        dest.writeString(callbackUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ESewaPayment> CREATOR = new Creator<ESewaPayment>() {
        @Override
        public ESewaPayment createFromParcel(Parcel in) {
            return new ESewaPayment(in);
        }

        @Override
        public ESewaPayment[] newArray(int size) {
            return new ESewaPayment[size];
        }
    };
}
