/*
 * Binds the account manager screen's views into fields of Activity_Accountmanager and sends clicks
 * on its drawer entries, tabs, contact rows and support icons to the activity's handler methods,
 * using ButterKnife's Unbinder contract. The constructor looks up every view under one root view
 * and fails at once if an id is missing or a view has the wrong type. It keeps each view that got
 * a click listener in a private field so the listener can be removed later. The activity's fields
 * are valid from construction until unbind, which must run once, on the UI thread; a second call
 * throws.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Accountmanager_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null, which is how it detects a
   * repeated call.
   */
  private Activity_Accountmanager target;

  /**
   * Each private View field below holds a view that received a click listener, so unbind can
   * detach it. The views for rltabsetting, txtnavsetting, imgsuppmsg, imgsuppcall and
   * txtnavfeedback are held only here, because the activity has no field for them.
   */
  private View txtnavprofileView;

  private View txtnavdashboardView;

  private View txtnavcontactView;

  private View rltabdashboardView;

  private View rltabbillingView;

  private View rltabsupportView;

  private View txtnavreferralView;

  private View txtlogoutView;

  private View rltabnotificationView;

  private View lnrcontactView;

  private View lnremailView;

  private View rltabsettingView;

  private View txtnavsettingView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  private View txtnavfeedbackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. If it is not, the required lookups find no views and throw.
   */
  @UiThread
  public Activity_Accountmanager_ViewBinding(Activity_Accountmanager target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Accountmanager_ViewBinding(final Activity_Accountmanager target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is looked up once
    // without a type, cast for the field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class. The quoted text only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable step it posts after the previous click. Its flag is shared by every such listener,
    // so a quick second tap on this or any other bound item is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        target.goprofile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavdashboard, "field 'txtnavdashboard' and method 'godashboard'");
    target.txtnavdashboard = Utils.castView(view, R.id.txtnavdashboard, "field 'txtnavdashboard'", CustomTextView.class);
    txtnavdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavcontact, "field 'txtnavcontact' and method 'gocontact'");
    target.txtnavcontact = Utils.castView(view, R.id.txtnavcontact, "field 'txtnavcontact'", CustomTextView.class);
    txtnavcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocontact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    // Views that are only displayed get a field but no listener and no private View field, so
    // unbind only nulls their field.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    rltabbillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    rltabsupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosupport();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.txtprofilename = Utils.findRequiredViewAsType(source, R.id.txtprofilename, "field 'txtprofilename'", CustomTextView.class);
    target.txtprofileemail = Utils.findRequiredViewAsType(source, R.id.txtprofileemail, "field 'txtprofileemail'", CustomTextView.class);
    target.txtprofilecontact = Utils.findRequiredViewAsType(source, R.id.txtprofilecontact, "field 'txtprofilecontact'", CustomTextView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    txtnavreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorefer();
      }
    });
    // Logout uses the same debounced path, so a double tap calls gologout once rather than twice.
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabnotification, "field 'rltabnotification' and method 'gonotification'");
    target.rltabnotification = Utils.castView(view, R.id.rltabnotification, "field 'rltabnotification'", RelativeLayout.class);
    rltabnotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonotification();
      }
    });
    target.txttabnotification = Utils.findRequiredViewAsType(source, R.id.txttabnotification, "field 'txttabnotification'", CustomTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrcontact, "field 'lnrcontact' and method 'gocorporatecall'");
    target.lnrcontact = Utils.castView(view, R.id.lnrcontact, "field 'lnrcontact'", LinearLayout.class);
    lnrcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocorporatecall();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnremail, "field 'lnremail' and method 'gocorporateemail'");
    target.lnremail = Utils.castView(view, R.id.lnremail, "field 'lnremail'", LinearLayout.class);
    lnremailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocorporateemail();
      }
    });
    // The badge and GIF views are typed lookups. A layout that declares them with another class
    // fails here rather than at first use.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // Only the handler is bound here: rltabsetting has no field in the activity, so the view is
    // not cast and a missing id is the only failure.
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    rltabsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    txtnavsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
    // The two support icons follow the same handler-only pattern. Their views are reachable only
    // through imgsuppmsgView and imgsuppcallView.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "method 'gosmssupport'");
    imgsuppmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "method 'gophonesupport'");
    imgsuppcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gophonesupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    txtnavfeedbackView = view;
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
    // Copies the target to a local before clearing this.target. The rest of the method can still
    // null the activity's fields, while any later call sees null and throws on the next line.
    Activity_Accountmanager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views even if the activity
    // object outlives its layout; reading them after unbind gives null.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.imgnavprofile = null;
    target.rltabbilling = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtprofilename = null;
    target.txtprofileemail = null;
    target.txtprofilecontact = null;
    target.txtnavcusid = null;
    target.txtnavreferral = null;
    target.txtlogout = null;
    target.txtnavreward = null;
    target.imgnavdivider = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.lnrcontact = null;
    target.lnremail = null;
    target.txtnotcount = null;
    target.imgdrawer = null;

    // Removing each listener breaks the chain from view to listener to activity. These fields are
    // non-null here because the constructor assigns every one of them before it can return.
    txtnavprofileView.setOnClickListener(null);
    txtnavprofileView = null;
    txtnavdashboardView.setOnClickListener(null);
    txtnavdashboardView = null;
    txtnavcontactView.setOnClickListener(null);
    txtnavcontactView = null;
    rltabdashboardView.setOnClickListener(null);
    rltabdashboardView = null;
    rltabbillingView.setOnClickListener(null);
    rltabbillingView = null;
    rltabsupportView.setOnClickListener(null);
    rltabsupportView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    lnrcontactView.setOnClickListener(null);
    lnrcontactView = null;
    lnremailView.setOnClickListener(null);
    lnremailView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
  }
}
