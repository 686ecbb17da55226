/*
 * Attaches an Activity_Usage screen to its laid-out views and later detaches it. The constructor
 * looks up each view by id under a root view, checks its type and stores it in a field of the
 * activity. For fifteen views it also installs a click listener that calls one of the activity's
 * navigation or action methods. unbind reverses this work once, clearing the activity's fields and
 * removing every listener, so the object goes through exactly one bind and one unbind on the UI
 * thread.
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
import thirdparty.HoloCircularProgressBar;
import thirdparty.MaterialBadgeTextView;

public class Activity_Usage_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here means the bindings were already
   * cleared, and unbind relies on that.
   */
  private Activity_Usage target;

  /**
   * Each private View field below keeps a view that has a click listener, so unbind can still
   * reach it after the activity's own fields are nulled; six of them, from rltabsetting on, exist
   * only here and have no activity field.
   */
  private View txtnavprofileView;

  private View txtnavdashboardView;

  private View txtnavcontactView;

  private View rltabdashboardView;

  private View rltabsupportView;

  private View rltabbillingView;

  private View txtnavreferralView;

  private View txtlogoutView;

  private View rltabnotificationView;

  private View rltabsettingView;

  private View rlmenuiconView;

  private View txtnavsettingView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  private View txtnavfeedbackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise every required lookup fails with an exception naming the missing field.
   */
  @UiThread
  public Activity_Usage_ViewBinding(Activity_Usage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search below source, and each one is required: a missing id or a view of the wrong
   * class stops binding with an exception whose message uses the quoted description.
   */
  @UiThread
  public Activity_Usage_ViewBinding(final Activity_Usage target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so each one is found once and serves both the
    // cast into the field and the listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Two steps are used here instead of findRequiredViewAsType because the untyped view is also
    // needed for the listener and for txtnavprofileView.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // The debouncing listener drops a click that arrives before its reset is posted back to the
    // main thread, so a fast double tap calls goprofile once; the clicked view p0 is ignored.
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
    // The bottom-tab containers are bound as RelativeLayout, so the layout element for
    // rltabdashboard must be that class or a subclass of it, or binding fails.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    // Views with no click handler are looked up and cast in one call; no private copy is kept
    // because unbind only has to null the activity field.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    target.txttabbilling = Utils.findRequiredViewAsType(source, R.id.txttabbilling, "field 'txttabbilling'", CustomTextView.class);
    target.imgtabbilling = Utils.findRequiredViewAsType(source, R.id.imgtabbilling, "field 'imgtabbilling'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    rltabsupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    rltabbillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobilling();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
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
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    // The usage-display views from txtvolused through recycler have no listeners; their contents
    // are set by the activity, not here.
    target.txtvolused = Utils.findRequiredViewAsType(source, R.id.txtvolused, "field 'txtvolused'", CustomTextView.class);
    target.txttotvol = Utils.findRequiredViewAsType(source, R.id.txttotvol, "field 'txttotvol'", CustomTextView.class);
    target.txtused = Utils.findRequiredViewAsType(source, R.id.txtused, "field 'txtused'", CustomTextView.class);
    target.txtnousage = Utils.findRequiredViewAsType(source, R.id.txtnousage, "field 'txtnousage'", CustomTextView.class);
    target.txtvolpercent = Utils.findRequiredViewAsType(source, R.id.txtvolpercent, "field 'txtvolpercent'", CustomTextView.class);
    // pgrusage must be a HoloCircularProgressBar in the layout; a view of any other class makes
    // the cast fail here instead of later in the activity.
    target.pgrusage = Utils.findRequiredViewAsType(source, R.id.pgrusage, "field 'pgrusage'", HoloCircularProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    // txtnotcount is typed as MaterialBadgeTextView, so the badge element in the layout must be
    // that class.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // The description names only a method, because rltabsetting gets a click listener but no
    // activity field; rltabsettingView is the only reference that unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    rltabsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
    // rlmenuicon is also click-only; its listener calls gotomenu, and the view is kept only in
    // rlmenuiconView.
    view = Utils.findRequiredView(source, R.id.rlmenuicon, "method 'gotomenu'");
    rlmenuiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomenu();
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
    // The two support icons call separate handlers, gosmssupport and gophonesupport, and neither
    // is stored on the activity.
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
    // The last click-only binding; every one of the fifteen listener views is now in a private
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    txtnavfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavfeedback();
      }
    });
  }

  /**
   * Must run at most once: a second call throws. After it returns, every bound field of the
   * activity is null, so any later access to those fields from the activity would throw a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    Activity_Usage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any other field, so even if a later step throws, a repeated
    // call still fails at the guard.
    this.target = null;

    // All thirty-two view fields set on the activity in the constructor are cleared here,
    // including the nine that also have listeners.
    target.toolbar = null;
    target.nav_view = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.imgnavprofile = null;
    target.txttabbilling = null;
    target.imgtabbilling = null;
    target.rltabsupport = null;
    target.rltabbilling = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtnavreferral = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtlogout = null;
    target.txtvolused = null;
    target.txttotvol = null;
    target.txtused = null;
    target.txtnousage = null;
    target.txtvolpercent = null;
    target.pgrusage = null;
    target.recycler = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.swiper = null;
    target.imgdrawer = null;

    // Each anonymous listener captures the final target parameter, so it is removed from its view
    // and the view reference is dropped; otherwise the views would keep the activity reachable.
    txtnavprofileView.setOnClickListener(null);
    txtnavprofileView = null;
    txtnavdashboardView.setOnClickListener(null);
    txtnavdashboardView = null;
    txtnavcontactView.setOnClickListener(null);
    txtnavcontactView = null;
    rltabdashboardView.setOnClickListener(null);
    rltabdashboardView = null;
    rltabsupportView.setOnClickListener(null);
    rltabsupportView = null;
    rltabbillingView.setOnClickListener(null);
    rltabbillingView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    rlmenuiconView.setOnClickListener(null);
    rlmenuiconView = null;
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
