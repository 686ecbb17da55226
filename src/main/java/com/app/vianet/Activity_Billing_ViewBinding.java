/*
 * Connects an Activity_Billing screen to the views of its inflated layout, using the ButterKnife
 * runtime. The constructor looks up each view by resource id, stores the typed reference into a
 * field of the activity, and, for clickable views, installs a debouncing click listener that calls
 * a matching method on the activity. Views that only need a listener are kept in this object's own
 * fields, so unbind() can later clear both the activity's fields and every listener. The
 * constructor must run before the activity uses those fields, and unbind() may run only once.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

/**
 * Holds the activity and the clickable views between binding and unbinding; the Unbinder interface
 * lets the caller release them later without knowing which views were bound.
 */
public class Activity_Billing_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to detect a second call and
   * reject it.
   */
  private Activity_Billing target;

  /**
   * Each View field below holds a view that received a click listener, so unbind() can detach it.
   * Five of them (setting tab, nav setting, SMS support, call support and feedback) have no
   * matching activity field, which is why the reference must be kept here.
   */
  private View txtnavprofileView;
  private View txtnavdashboardView;
  private View txtnavcontactView;
  private View rltabdashboardView;
  private View rlmenuiconView;
  private View rltabsupportView;
  private View txtlogoutView;
  private View txtnavreferralView;
  private View rltabnotificationView;
  private View rltabsettingView;
  private View txtnavsettingView;
  private View imgsuppmsgView;
  private View imgsuppcallView;
  private View txtnavfeedbackView;

  @UiThread
  public Activity_Billing_ViewBinding(Activity_Billing target) {
    // Uses the window's decor view as the search root, so the whole window is searched; this only
    // works after the activity's content view is set, otherwise the required lookups throw because
    // the ids are not yet in the hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root view, so lookups can be scoped to any hierarchy that contains the
   * expected ids.
   */
  @UiThread
  public Activity_Billing_ViewBinding(final Activity_Billing target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener; it is found once, then cast and
    // wired, rather than looked up twice.
    View view;
    // Each required lookup throws if the id is absent, or if the view is not of the given class;
    // the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The description also names the handler method, so a missing view reports both the field and
    // the click method that depended on it.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    // castView checks the already-found view against the declared type, here CustomTextView, and
    // fails with the id and field name if it does not match.
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    // Saved separately from target.txtnavprofile because unbind() nulls the activity field, yet
    // still needs the view to remove its listener.
    txtnavprofileView = view;
    // The anonymous listener captures the final target, so the activity stays reachable from the
    // view until unbind() removes the listener. DebouncingOnClickListener drops repeated taps that
    // arrive before it re-enables itself on the main thread, so goprofile is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.rlmenuicon, "field 'rlmenuicon' and method 'gobillingsetting'");
    target.rlmenuicon = Utils.castView(view, R.id.rlmenuicon, "field 'rlmenuicon'", RelativeLayout.class);
    rlmenuiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobillingsetting();
      }
    });
    // Display-only views get a field but no listener, so they need no entry among this object's
    // View fields.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    target.txttabbilling = Utils.findRequiredViewAsType(source, R.id.txttabbilling, "field 'txttabbilling'", CustomTextView.class);
    target.imgtabbilling = Utils.findRequiredViewAsType(source, R.id.imgtabbilling, "field 'imgtabbilling'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    txtnavreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorefer();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    target.txtnobilling = Utils.findRequiredViewAsType(source, R.id.txtnobilling, "field 'txtnobilling'", CustomTextView.class);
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
    // The notification badge uses MaterialBadgeTextView; a different widget under this id in the
    // layout would make this lookup throw.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on, views are bound only for clicks: the activity has no field for them, so the
    // description names just the method.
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
    // The two support icons route to separate handlers, gosmssupport for the message icon and
    // gophonesupport for the call icon.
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
    Activity_Billing target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding gives up its own reference to the activity
    // even if a later step throws.
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity, so code touching them
    // after unbinding sees null rather than a detached view.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.rlmenuicon = null;
    target.imgnavprofile = null;
    target.txttabbilling = null;
    target.imgtabbilling = null;
    target.recycler = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtlogout = null;
    target.txtnavreferral = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnobilling = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.swiper = null;
    target.imgdrawer = null;

    // Each listener is removed before its reference is dropped; the listener holds the activity,
    // so leaving it attached would keep the activity reachable from the view.
    txtnavprofileView.setOnClickListener(null);
    txtnavprofileView = null;
    txtnavdashboardView.setOnClickListener(null);
    txtnavdashboardView = null;
    txtnavcontactView.setOnClickListener(null);
    txtnavcontactView = null;
    rltabdashboardView.setOnClickListener(null);
    rltabdashboardView = null;
    rlmenuiconView.setOnClickListener(null);
    rlmenuiconView = null;
    rltabsupportView.setOnClickListener(null);
    rltabsupportView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    // The last five views exist only in this object, so this is the sole place their listeners can
    // be detached.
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
