/*
 * Wires the views of the support screen's layout into fields of Activity_Support, routes their
 * clicks to its handler methods, and later undoes that wiring. A constructor looks up each view by
 * resource id under a root view and casts it to the field's type. For each clickable view it
 * installs a debounced listener that calls a named method on the activity. References to the
 * clickable views are kept here so that unbind can detach their listeners and null every field it
 * filled. Construction needs the activity's layout in place, and unbind may be called only once.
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
 * Implements ButterKnife's Unbinder, so a caller holding it only as an Unbinder can release the
 * bindings without knowing the activity type.
 */
public class Activity_Support_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, which
   * uses null here to detect a second call.
   */
  private Activity_Support target;

  /**
   * Each of these fields holds a clickable view whose listener was set in the constructor. Some of
   * these views are never stored on the activity, such as the settings tab and the support call
   * and message icons, so this object keeps its own reference to remove the listener.
   */
  private View view2131362359;

  private View view2131362357;

  private View view2131362355;

  private View view2131362173;

  private View view2131362168;

  private View view2131362172;

  private View view2131362176;

  private View view2131362360;

  private View view2131362170;

  private View view2131362351;

  private View view2131362174;

  private View view2131362175;

  private View view2131362362;

  private View view2131362009;

  private View view2131362008;

  private View view2131362358;

  /**
   * Binds against the window's decor view, which contains the content set by setContentView. This
   * form only works after the layout has been inflated; otherwise the first required lookup
   * throws.
   */
  @UiThread
  public Activity_Support_ViewBinding(Activity_Support target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A missing id, or a view whose class differs from the field's,
   * throws an exception whose message includes the quoted description. A layout change that drops
   * or retypes one of these views therefore fails at bind time, not later as a null field.
   */
  @UiThread
  public Activity_Support_ViewBinding(final Activity_Support target, View source) {
    this.target = target;

    View view;
    // Views the activity only reads are found and cast in one call. Views that also take clicks
    // are first found untyped, so the same reference can be cast into the field and also kept for
    // listener removal.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The description names both the field and the handler, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    // Saved so that unbind can still reach the view after the activity's own field has been
    // nulled.
    view2131362359 = view;
    // The listener captures the final target parameter, so the view keeps the activity reachable
    // until unbind clears it. DebouncingOnClickListener drops any click that arrives before its
    // shared re-enable step has run on the main thread, so a fast double tap across bound views
    // calls only one handler.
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
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlmenuplus, "field 'rlmenuplus' and method 'goticketaddsetting'");
    target.rlmenuplus = Utils.castView(view, R.id.rlmenuplus, "field 'rlmenuplus'", RelativeLayout.class);
    view2131362168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goticketaddsetting();
      }
    });
    // If any lookup throws, the fields set before it stay set and nothing can unbind them, since
    // the constructor never returns this object.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobilling();
      }
    });
    target.txttabbilling = Utils.findRequiredViewAsType(source, R.id.txttabbilling, "field 'txttabbilling'", CustomTextView.class);
    target.imgtabbilling = Utils.findRequiredViewAsType(source, R.id.imgtabbilling, "field 'imgtabbilling'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    view2131362176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosupport();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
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
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.rlmenuticfilter, "field 'rlmenuticfilter' and method 'goticketfilter'");
    target.rlmenuticfilter = Utils.castView(view, R.id.rlmenuticfilter, "field 'rlmenuticfilter'", RelativeLayout.class);
    view2131362170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goticketfilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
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
    target.txtnoticket = Utils.findRequiredViewAsType(source, R.id.txtnoticket, "field 'txtnoticket'", CustomTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on, views are bound for clicks only. The description names just the method, no
    // activity field is set, and the saved reference is the only handle unbind has on the view.
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    view2131362362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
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
    Activity_Support target = this.target;
    // A second call fails here, because the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    // After this, the activity holds no references to views from the layout being released and
    // must not read these fields.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.rlmenuplus = null;
    target.imgnavprofile = null;
    target.rltabbilling = null;
    target.txttabbilling = null;
    target.imgtabbilling = null;
    target.recycler = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtnavreferral = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.rlmenuticfilter = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.txtnoticket = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.swiper = null;
    target.imgdrawer = null;

    // Each listener holds the activity, so removing it breaks the link from view to activity;
    // nulling the field then leaves this object holding no view either.
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362357.setOnClickListener(null);
    view2131362357 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362168.setOnClickListener(null);
    view2131362168 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131362360.setOnClickListener(null);
    view2131362360 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362362.setOnClickListener(null);
    view2131362362 = null;
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
  }
}
