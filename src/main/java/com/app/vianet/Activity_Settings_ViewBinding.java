/*
 * Connects Activity_Settings to its layout: the constructor finds each required view under the
 * given root, stores it in the matching field of the activity, and attaches debounced click
 * listeners that call the activity's handler methods. Every view that gets a listener is also kept
 * in one of this class's private view fields so the listener can be removed later. unbind reverses
 * all of this exactly once: it nulls the activity's fields, detaches every listener and drops its
 * own references, and a second call throws. A missing view or one of the wrong type makes the
 * constructor fail at once instead of leaving a null field behind.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Settings_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is also how a repeated unbind is detected.
   */
  private Activity_Settings target;

  /**
   * Each of these fields keeps one view that received a click listener in the constructor, so
   * unbind can clear that listener; the activity never sees them.
   */
  private View view2131362359;

  private View view2131362357;

  private View view2131362355;

  private View view2131362173;

  private View view2131362172;

  private View view2131362176;

  private View view2131362360;

  private View view2131362351;

  private View view2131362174;

  private View view2131362175;

  private View view2131361847;

  private View view2131362009;

  private View view2131362008;

  private View view2131362358;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window; the
   * content view must already be set, otherwise the required lookups fail.
   */
  @UiThread
  public Activity_Settings_ViewBinding(Activity_Settings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Settings_ViewBinding(final Activity_Settings target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    view2131362359 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls goprofile once and does not start two profile screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goprofile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavdashboard, "field 'txtnavdashboard' and method 'godashboard'");
    target.txtnavdashboard = Utils.castView(view, R.id.txtnavdashboard, "field 'txtnavdashboard'", CustomTextView.class);
    view2131362357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavcontact, "field 'txtnavcontact' and method 'gocontact'");
    target.txtnavcontact = Utils.castView(view, R.id.txtnavcontact, "field 'txtnavcontact'", CustomTextView.class);
    view2131362355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocontact();
      }
    });
    // The tab container takes the click; its text and icon below are bound as plain fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    target.imagnavdashboard = Utils.findRequiredViewAsType(source, R.id.imgnavdashboard, "field 'imagnavdashboard'", ImageView.class);
    target.imgtabdashboard = Utils.findRequiredViewAsType(source, R.id.imgtabdashboard, "field 'imgtabdashboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    view2131362176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosupport();
      }
    });
    // These support, header and divider views only fill activity fields; they get no listener and
    // need no view field here.
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    view2131362360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorefer();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.imgtabsetting = Utils.findRequiredViewAsType(source, R.id.imgtabsetting, "field 'imgtabsetting'", ImageView.class);
    // The logout text is both a bound field and the trigger for the exit dialog in gologout.
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    target.txttabsetting = Utils.findRequiredViewAsType(source, R.id.txttabsetting, "field 'txttabsetting'", CustomTextView.class);
    // The notification tab triggers gonotification; its text, icon and the badge bound below carry
    // no listener.
    view = Utils.findRequiredView(source, R.id.rltabnotification, "field 'rltabnotification' and method 'gonotification'");
    target.rltabnotification = Utils.castView(view, R.id.rltabnotification, "field 'rltabnotification'", RelativeLayout.class);
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonotification();
      }
    });
    target.txttabnotification = Utils.findRequiredViewAsType(source, R.id.txttabnotification, "field 'txttabnotification'", CustomTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.imgnavsetting = Utils.findRequiredViewAsType(source, R.id.imgnavsetting, "field 'imgnavsetting'", ImageView.class);
    target.txtnavsetting = Utils.findRequiredViewAsType(source, R.id.txtnavsetting, "field 'txtnavsetting'", CustomTextView.class);
    // txtnotcount must be bound here, since the activity's onResume and badge receiver write to
    // it.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on the views are click targets only: the activity has no field for them, so they
    // are held solely in this class's view fields.
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
    // btnclearcache triggers goregistration, which clears the shared store before leaving the
    // screen.
    view = Utils.findRequiredView(source, R.id.btnclearcache, "method 'goregistration'");
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goregistration();
      }
    });
    // The message and call icons map to the SMS and dialer handlers.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "method 'gosmssupport'");
    view2131362009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "method 'gophonesupport'");
    view2131362008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gophonesupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    view2131362358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavfeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Settings target = this.target;
    // The target doubles as the bound flag: once cleared, a second unbind throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so code such as the badge receiver
    // writing to txtnotcount must not run once unbind has been called.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.txttabdashboard = null;
    target.imagnavdashboard = null;
    target.imgtabdashboard = null;
    target.rltabbilling = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.imgnavdivider = null;
    target.imgtabsetting = null;
    target.txtlogout = null;
    target.txttabsetting = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.imgnavsetting = null;
    target.txtnavsetting = null;
    target.txtnotcount = null;
    target.imgdrawer = null;

    // Listeners are removed because each one holds the target activity through the constructor's
    // captured parameter; detaching them and dropping each view reference leaves no path from
    // these views back to the activity.
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362357.setOnClickListener(null);
    view2131362357 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131362360.setOnClickListener(null);
    view2131362360 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
  }
}
