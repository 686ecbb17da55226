/*
 * Binds the verification screen's views for ButterKnife. The constructor finds each required view
 * by id in the given root and stores it in the matching Activity_Verification field. It also
 * attaches click listeners that call register, sendagain and gocall, and unbind reverses all of
 * this.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Verification_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private Activity_Verification target;

  private View btnverifyView;

  private View lnrsendagainView;

  private View lnrcontactView;

  @UiThread
  public Activity_Verification_ViewBinding(Activity_Verification target) {
    // Without an explicit root, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Verification_ViewBinding(final Activity_Verification target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnverify, "field 'btnverify' and method 'register'");
    target.btnverify = Utils.castView(view, R.id.btnverify, "field 'btnverify'", AppCompatButton.class);
    btnverifyView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one double
    // tap does not send two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
      }
    });
    target.edtsmsid = Utils.findRequiredViewAsType(source, R.id.edtsmsid, "field 'edtsmsid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lnrsendagain, "field 'lnrsendagain' and method 'sendagain'");
    target.lnrsendagain = Utils.castView(view, R.id.lnrsendagain, "field 'lnrsendagain'", LinearLayout.class);
    lnrsendagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendagain();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrcontact, "field 'lnrcontact' and method 'gocall'");
    target.lnrcontact = Utils.castView(view, R.id.lnrcontact, "field 'lnrcontact'", LinearLayout.class);
    lnrcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gocall();
      }
    });
    target.txtsendagain = Utils.findRequiredViewAsType(source, R.id.txtsendagain, "field 'txtsendagain'", TextView.class);
    target.txtcontact = Utils.findRequiredViewAsType(source, R.id.txtcontact, "field 'txtcontact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Verification target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnverify = null;
    target.edtsmsid = null;
    target.lnrsendagain = null;
    target.lnrcontact = null;
    target.txtsendagain = null;
    target.txtcontact = null;

    // Listeners are removed and view references dropped, so the views no longer hold the activity.
    btnverifyView.setOnClickListener(null);
    btnverifyView = null;
    lnrsendagainView.setOnClickListener(null);
    lnrsendagainView = null;
    lnrcontactView.setOnClickListener(null);
    lnrcontactView = null;
  }
}
