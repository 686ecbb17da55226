/*
 * Looks up every view Activity_Iptv needs in an inflated hierarchy, assigns each one to the
 * activity's package-visible fields, and wires click listeners that forward to the activity's
 * handler methods. The constructor must run after the activity's layout is set. Every lookup is
 * required and throws if an id is absent or the view has the wrong type. Each view that carries a
 * click handler is also kept in this object's own fields, so unbind can detach that listener
 * later. unbind reverses the constructor and may succeed only once.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.HoloCircularProgressBar;
import thirdparty.MaterialBadgeTextView;

public class Activity_Iptv_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks it to reject a second call.
   */
  private Activity_Iptv target;

  /**
   * Each of the fifteen *View fields keeps a clickable view, so unbind can clear its listener
   * after the activity's matching field has been nulled. txtnavsettingView and rltabsettingView
   * have no activity field at all.
   */
  private View txtnavprofileView;

  private View txtnavdashboardView;

  private View txtnavcontactView;

  private View rltabdashboardView;

  private View rltabbillingView;

  private View rltabsupportView;

  private View txtnavfeedbackView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  private View txtnavreferralView;

  private View txtlogoutView;

  private View rltabnotificationView;

  private View txtexpirydaysView;

  private View txtnavsettingView;

  private View rltabsettingView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window,
   * including the navigation drawer's content.
   */
  @UiThread
  public Activity_Iptv_ViewBinding(Activity_Iptv target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Iptv_ViewBinding(final Activity_Iptv target, View source) {
    // Kept so unbind can null the same fields later. The anonymous listeners below capture the
    // final parameter, not this field.
    this.target = target;

    // Plain fields use findRequiredViewAsType, which finds and casts in one step. The quoted
    // description only shapes the exception message when the id is missing or the type is wrong.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // A view that is both a field and a click target is found once and then cast separately. The
    // same View instance serves as the field, the listener host and the saved txtnavprofileView.
    View view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the main thread has
    // handled the first, so a fast double tap calls goprofile once.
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
    // The listener sits on the whole RelativeLayout tab, not on the label or icon views bound for
    // it below.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    // The field is named imagnavdashboard but the id is imgnavdashboard. The id is what gets
    // looked up, so a rename on either side must keep R.id.imgnavdashboard.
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
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "field 'txtnavfeedback' and method 'gonavfeedback'");
    target.txtnavfeedback = Utils.castView(view, R.id.txtnavfeedback, "field 'txtnavfeedback'", CustomTextView.class);
    txtnavfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavfeedback();
      }
    });
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    // The cast check requires the layout to declare this element as a GifImageView, or binding
    // throws.
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // The support message and call icons are ImageViews bound both as fields and as click targets,
    // calling gosmssupport and gophonesupport.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "field 'imgsuppmsg' and method 'gosmssupport'");
    target.imgsuppmsg = Utils.castView(view, R.id.imgsuppmsg, "field 'imgsuppmsg'", ImageView.class);
    imgsuppmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "field 'imgsuppcall' and method 'gophonesupport'");
    target.imgsuppcall = Utils.castView(view, R.id.imgsuppcall, "field 'imgsuppcall'", ImageView.class);
    imgsuppcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gophonesupport();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'goreferral'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    txtnavreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goreferral();
      }
    });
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
    // The badge count must be a MaterialBadgeTextView in the layout, or the cast check throws.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.txtdashcusid = Utils.findRequiredViewAsType(source, R.id.txtdashcusid, "field 'txtdashcusid'", CustomTextView.class);
    target.txtdashcusname = Utils.findRequiredViewAsType(source, R.id.txtdashcusname, "field 'txtdashcusname'", CustomTextView.class);
    target.txtmacid = Utils.findRequiredViewAsType(source, R.id.txtmacid, "field 'txtmacid'", CustomTextView.class);
    target.txtservicetype = Utils.findRequiredViewAsType(source, R.id.txtservicetype, "field 'txtservicetype'", CustomTextView.class);
    target.txtexpirein = Utils.findRequiredViewAsType(source, R.id.txtexpirein, "field 'txtexpirein'", CustomTextView.class);
    // Tapping the expiry-days text calls popup rather than a navigation method.
    view = Utils.findRequiredView(source, R.id.txtexpirydays, "field 'txtexpirydays' and method 'popup'");
    target.txtexpirydays = Utils.castView(view, R.id.txtexpirydays, "field 'txtexpirydays'", CustomTextView.class);
    txtexpirydaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popup();
      }
    });
    target.txtdays = Utils.findRequiredViewAsType(source, R.id.txtdays, "field 'txtdays'", CustomTextView.class);
    // The expiry ring is a HoloCircularProgressBar and is bound only as a field, with no click
    // handler.
    target.pgrexpiry = Utils.findRequiredViewAsType(source, R.id.pgrexpiry, "field 'pgrexpiry'", HoloCircularProgressBar.class);
    target.recyclerpb = Utils.findRequiredViewAsType(source, R.id.recyclerpb, "field 'recyclerpb'", RecyclerView.class);
    target.lnrpb = Utils.findRequiredViewAsType(source, R.id.lnrpb, "field 'lnrpb'", LinearLayout.class);
    target.txtnobilling = Utils.findRequiredViewAsType(source, R.id.txtnobilling, "field 'txtnobilling'", CustomTextView.class);
    target.txtsub = Utils.findRequiredViewAsType(source, R.id.txtsub, "field 'txtsub'", CustomTextView.class);
    target.txtviewallbill = Utils.findRequiredViewAsType(source, R.id.txtviewallbill, "field 'txtviewallbill'", CustomTextView.class);
    target.txtaddnewticket = Utils.findRequiredViewAsType(source, R.id.txtaddnewticket, "field 'txtaddnewticket'", CustomTextView.class);
    target.lnrsupport = Utils.findRequiredViewAsType(source, R.id.lnrsupport, "field 'lnrsupport'", LinearLayout.class);
    target.recyclertic = Utils.findRequiredViewAsType(source, R.id.recyclertic, "field 'recyclertic'", RecyclerView.class);
    target.txtnoticket = Utils.findRequiredViewAsType(source, R.id.txtnoticket, "field 'txtnoticket'", CustomTextView.class);
    // The description names only a method. txtnavsetting has no activity field, so this view is
    // reachable only through txtnavsettingView.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    txtnavsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
    // Uses the same method-only binding as txtnavsetting, for the settings tab.
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    rltabsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any second unbind throw instead
    // of repeating the work.
    Activity_Iptv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null. Activity code that touches these
    // views after unbind gets a NullPointerException.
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
    target.txtnavfeedback = null;
    target.imgtabsupport = null;
    target.imgdrawer = null;
    target.imgsuppmsg = null;
    target.imgsuppcall = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.txtnotcount = null;
    target.imgtabnotification = null;
    target.swiper = null;
    target.txtdashcusid = null;
    target.txtdashcusname = null;
    target.txtmacid = null;
    target.txtservicetype = null;
    target.txtexpirein = null;
    target.txtexpirydays = null;
    target.txtdays = null;
    target.pgrexpiry = null;
    target.recyclerpb = null;
    target.lnrpb = null;
    target.txtnobilling = null;
    target.txtsub = null;
    target.txtviewallbill = null;
    target.txtaddnewticket = null;
    target.lnrsupport = null;
    target.recyclertic = null;
    target.txtnoticket = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Each anonymous listener holds the activity, so clearing it drops the view's reference to the
    // activity.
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
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    txtexpirydaysView.setOnClickListener(null);
    txtexpirydaysView = null;
    // The two method-only views are released here as well, which completes all fifteen saved
    // views.
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
  }
}
