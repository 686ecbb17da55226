/*
 * Connects the layout's views to Activity_Billdetailesewa for ButterKnife.bind. The constructor
 * finds each required view, assigns it to the activity's field, and wires the cancel and pay
 * buttons to gocancel and gopayment. unbind later clears those fields and listeners, and it can
 * run only once per binding.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import thirdparty.CustomTextView;

public class Activity_Billdetailesewa_ViewBinding implements Unbinder {
  private Activity_Billdetailesewa target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View btncancelView;
  private View btnpayView;

  @UiThread
  public Activity_Billdetailesewa_ViewBinding(Activity_Billdetailesewa target) {
    // With no source view given, the window's decor view is used as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Billdetailesewa_ViewBinding(final Activity_Billdetailesewa target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btncancel, "field 'btncancel' and method 'gocancel'");
    target.btncancel = Utils.castView(view, R.id.btncancel, "field 'btncancel'", AppCompatButton.class);
    btncancelView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap runs gocancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnpay, "field 'btnpay' and method 'gopayment'");
    target.btnpay = Utils.castView(view, R.id.btnpay, "field 'btnpay'", AppCompatButton.class);
    btnpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gopayment();
      }
    });
    target.txtamount = Utils.findRequiredViewAsType(source, R.id.txtamount, "field 'txtamount'", CustomTextView.class);
    target.txtservicedetail = Utils.findRequiredViewAsType(source, R.id.txtservicedetail, "field 'txtservicedetail'", CustomTextView.class);
    target.txtservicename = Utils.findRequiredViewAsType(source, R.id.txtservicename, "field 'txtservicename'", CustomTextView.class);
    target.txtpaymentid = Utils.findRequiredViewAsType(source, R.id.txtpaymentid, "field 'txtpaymentid'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Billdetailesewa target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btncancel = null;
    target.btnpay = null;
    target.txtamount = null;
    target.txtservicedetail = null;
    target.txtservicename = null;
    target.txtpaymentid = null;

    // Listeners are removed so the buttons no longer call back into the activity after unbinding.
    btncancelView.setOnClickListener(null);
    btncancelView = null;
    btnpayView.setOnClickListener(null);
    btnpayView = null;
  }
}
