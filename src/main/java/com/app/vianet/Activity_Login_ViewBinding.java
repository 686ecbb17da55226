/*
 * Finds the login button, id field and contact text, assigns them to Activity_Login, and forwards
 * clicks on the button and the contact row to register and gocall through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and throws if called twice.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Login_ViewBinding implements Unbinder {
  private Activity_Login target;

  private View btnregisterView;

  private View lnrcontactView;

  @UiThread
  public Activity_Login_ViewBinding(Activity_Login target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Login_ViewBinding(final Activity_Login target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btnregister, "field 'btnregister' and method 'register'");
    target.btnregister = Utils.castView(view, R.id.btnregister, "field 'btnregister'", AppCompatButton.class);
    btnregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.edtcusid = Utils.findRequiredViewAsType(source, R.id.edtcusid, "field 'edtcusid'", EditText.class);
    target.txtcontact = Utils.findRequiredViewAsType(source, R.id.txtcontact, "field 'txtcontact'", TextView.class);
    // lnrcontact is bound only for its click. lnrcontactView is the sole reference later used to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.lnrcontact, "method 'gocall'");
    lnrcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Login target = this.target;
    // target doubles as the bound flag, so nulling it here makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnregister = null;
    target.edtcusid = null;
    target.txtcontact = null;

    btnregisterView.setOnClickListener(null);
    btnregisterView = null;
    lnrcontactView.setOnClickListener(null);
    lnrcontactView = null;
  }
}
