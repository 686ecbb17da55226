/*
 * Fills the five view fields of Activity_Billdetailkhalti, which carry @BindView, by looking up
 * their ids in a source view, and clears them again in unbind, which can succeed only once.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melderel.widget.MelderelButton;

import thirdparty.CustomTextView;

public class Activity_Billdetailkhalti_ViewBinding implements Unbinder {
    private Activity_Billdetailkhalti target;

    @UiThread
    public Activity_Billdetailkhalti_ViewBinding(Activity_Billdetailkhalti target) {
        // With no view given, lookup runs on the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Billdetailkhalti_ViewBinding(Activity_Billdetailkhalti target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, naming the field in
        // the error.
        target.btnpay = Utils.findRequiredViewAsType(source, R.id.btnpay, "field 'btnpay'", MelderelButton.class);
        target.txtamount = Utils.findRequiredViewAsType(source, R.id.txtamount, "field 'txtamount'", CustomTextView.class);
        target.txtservicedetail = Utils.findRequiredViewAsType(source, R.id.txtservicedetail, "field 'txtservicedetail'", CustomTextView.class);
        target.txtservicename = Utils.findRequiredViewAsType(source, R.id.txtservicename, "field 'txtservicename'", CustomTextView.class);
        target.txtpaymentid = Utils.findRequiredViewAsType(source, R.id.txtpaymentid, "field 'txtpaymentid'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Billdetailkhalti target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnpay = null;
        target.txtamount = null;
        target.txtservicedetail = null;
        target.txtservicename = null;
        target.txtpaymentid = null;
    }
}
