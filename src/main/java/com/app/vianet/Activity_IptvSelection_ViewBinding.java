/*
 * Binds the views of an Activity_IptvSelection screen to its fields and routes taps on fourteen of
 * those views to the activity's navigation methods, using ButterKnife helpers. The constructor
 * looks up every view by resource id under one root, writes typed references into the activity,
 * and installs a debouncing click listener on each tappable view. It also keeps its own reference
 * to every view that received a listener, so that unbind can later detach those listeners and
 * clear the activity's fields. One binding instance is meant to be built once and unbound at most
 * once.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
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
 * A second unbind on the same instance throws instead of silently doing nothing, so owners should
 * keep one binding per bound view tree.
 */
public class Activity_IptvSelection_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is the marker unbind checks to
   * reject a repeated call.
   */
  private Activity_IptvSelection target;

  /**
   * Each of these fields holds a view that got a click listener, including five (settings tab,
   * settings menu item, message and call icons, feedback item) that have no matching field on the
   * activity, so unbind can reach them.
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
  private View rltabsettingView;
  private View txtnavsettingView;
  private View imgsuppmsgView;
  private View imgsuppcallView;
  private View txtnavfeedbackView;

  @UiThread
  public Activity_IptvSelection_ViewBinding(Activity_IptvSelection target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_IptvSelection_ViewBinding(final Activity_IptvSelection target, View source) {
    this.target = target;

    // Reused scratch variable: each listener block first finds the view, optionally casts it into
    // the activity field, then stores it in this binding's own field before attaching the
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The description string names both the field and the method so that, if the id is missing,
    // the raised error says which binding failed.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    // Casting separately from the lookup lets one found view serve both as a typed field on the
    // activity and as the untyped click source kept here.
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still being
    // handled, so a quick double tap calls goprofile once rather than twice; every listener below
    // behaves the same way.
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
    // Views bound here without listeners are for display updates by the activity, such as changing
    // tab text or icons; note the field imagnavdashboard is filled from the id imgnavdashboard.
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    target.imagnavdashboard = Utils.findRequiredViewAsType(source, R.id.imgnavdashboard, "field 'imagnavdashboard'", ImageView.class);
    target.imgtabdashboard = Utils.findRequiredViewAsType(source, R.id.imgtabdashboard, "field 'imgtabdashboard'", ImageView.class);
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
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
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
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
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
    // The badge view is typed as MaterialBadgeTextView, so the layout must declare that exact
    // class at txtnotcount or the typed lookup fails.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // The RecyclerView is only located here; its adapter and layout manager are left to the
    // activity.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // From here on the views are bound only for their click methods, so no activity field is
    // written and the description mentions just the method.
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
    // The message and call icons each trigger their own handler, kept apart from the bottom tab
    // and drawer handlers above.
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
    Activity_IptvSelection target = this.target;
    // Reading the target into a local and checking it first makes a second call fail fast with a
    // clear message instead of a NullPointerException on a view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the activity's fields are nulled means a repeated unbind
    // is already rejected at the check above.
    this.target = null;

    // Nulling every activity field drops its references to the views, so code that touches them
    // after unbinding sees null rather than a stale view.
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
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.imgdrawer = null;
    target.recycler = null;

    // Each listener is removed before the reference is dropped because the listener holds the
    // activity; leaving it on a view that outlives the activity would keep the activity reachable.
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
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
    // The feedback item is the last view to lose its listener; after this line the binding holds
    // no views and no activity.
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
  }
}
