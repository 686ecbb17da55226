/*
 * Binds an Activity_Pendingbills screen to its layout and clears that binding later. The
 * constructor looks up each required view by resource id under a source view, casts it to the
 * expected widget type and stores it in a field on the activity. For clickable views it also
 * attaches a debounced listener that calls one of the activity's go* methods, and it keeps that
 * view in one of this class's own fields. unbind nulls every activity field set here, then
 * detaches each listener through those kept views. unbind works only once: a second call throws
 * IllegalStateException.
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

public class Activity_Pendingbills_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and a later unbind uses that
   * null to detect that the bindings are already cleared.
   */
  private Activity_Pendingbills target;

  /**
   * Keeps the clicked view so unbind can remove its listener; this field and the thirteen view
   * fields below each do the same for one clickable view.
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

  private View view2131362362;

  private View view2131362175;

  private View view2131362009;

  private View view2131362008;

  private View view2131362358;

  @UiThread
  public Activity_Pendingbills_ViewBinding(Activity_Pendingbills target) {
    // Searches from the decor view of the activity's window, so the whole content layout is
    // reachable; the activity's layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Pendingbills_ViewBinding(final Activity_Pendingbills target, View source) {
    // Stored before any lookup so unbind can reach the same activity later.
    this.target = target;

    // Reused for every view that needs both a typed field on the activity and a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step. The quoted text names
    // the field in the exception thrown when the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Lookup and cast are split here so the uncast view can also be stored for unbind and given a
    // listener. The description names both the field and the handler method for error messages.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    view2131362359 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap calls goprofile once. target is final so the anonymous listener can capture
    // it.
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
    // Views bound only as fields get no listener and no kept view field, so unbind only nulls them
    // on the activity.
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    target.imagnavdashboard = Utils.findRequiredViewAsType(source, R.id.imgnavdashboard, "field 'imagnavdashboard'", ImageView.class);
    target.imgtabdashboard = Utils.findRequiredViewAsType(source, R.id.imgtabdashboard, "field 'imgtabdashboard'", ImageView.class);
    // Same pattern as the dashboard tab: a typed field for the activity plus a listener, here
    // forwarding to gobilling.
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
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'goreferral'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    view2131362360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goreferral();
      }
    });
    // The logout entry follows the same field-plus-listener pattern and forwards to gologout.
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
    // The notification count badge is a MaterialBadgeTextView rather than a CustomTextView; the
    // cast checks that type at bind time.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    // The list, the swipe-to-refresh container and the no-billing message are field-only bindings;
    // how they behave is left to the activity.
    target.recyclerpb = Utils.findRequiredViewAsType(source, R.id.recyclerpb, "field 'recyclerpb'", RecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.txtnobilling = Utils.findRequiredViewAsType(source, R.id.txtnobilling, "field 'txtnobilling'", CustomTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // Bound only for its click, so the activity has no field for this view and the description
    // names just the method. The remaining lookups below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    view2131362362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
    // The two support icons each forward to a separate handler, gosmssupport and gophonesupport.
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
    // Reads the field into a local so the null check and the clearing below act on the same
    // reference.
    Activity_Pendingbills target = this.target;
    // A second unbind call, or an unbind after a failed bind, lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so those views can
    // be garbage collected after unbinding.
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
    target.txtnavcusid = null;
    target.imgtabsupport = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.txtnotcount = null;
    target.imgtabnotification = null;
    target.recyclerpb = null;
    target.swiper = null;
    target.txtnobilling = null;
    target.imgdrawer = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity. Each kept view is non-null here because the constructor assigns all
    // fourteen before it returns.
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
    view2131362362.setOnClickListener(null);
    view2131362362 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
  }
}
