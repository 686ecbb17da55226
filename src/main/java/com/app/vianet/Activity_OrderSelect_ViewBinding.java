/*
 * Connects an Activity_OrderSelect screen to its layout and forwards taps to the activity's
 * handler methods. The constructor finds each required view under a root view and places most of
 * them in the activity's fields. It gives fifteen views debounced click listeners that call
 * no-argument methods on the activity. Those fifteen views are also held in this class's private
 * View fields, so unbind can detach every listener it added and then clear the activity's view
 * fields. Binding belongs on the UI thread after the layout is in place, and unbind may be called
 * only once.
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

public class Activity_OrderSelect_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is non-null until unbind runs, and the null
   * check in unbind depends on that.
   */
  private Activity_OrderSelect target;

  /**
   * There is one field per view that received a click listener; unbind uses these fields to detach
   * those listeners. Adding a clickable view to the constructor means adding a field here and a
   * matching pair of lines in unbind.
   */
  private View view2131297129;

  private View view2131297133;

  private View view2131297127;

  private View view2131297116;

  private View view2131297121;

  private View view2131297131;

  private View view2131297115;

  private View view2131296731;

  private View view2131297111;

  private View view2131297130;

  private View view2131297126;

  private View view2131297132;

  private View view2131297119;

  private View view2131297128;

  private View view2131297117;

  @UiThread
  public Activity_OrderSelect_ViewBinding(Activity_OrderSelect target) {
    // The window's decor view is the lookup root, so the activity must have set its content view
    // first, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_OrderSelect_ViewBinding(final Activity_OrderSelect target, View source) {
    // Kept for unbind. The anonymous listeners capture the final target parameter rather than this
    // field, so they keep a reference to the activity until unbind removes them.
    this.target = target;

    // A single temporary variable is reused by each block that binds a view with a listener.
    View view;
    // If the id is not found under source, or the view found is not the requested class,
    // findRequiredViewAsType throws IllegalStateException. The description string only feeds that
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // For a view that needs both a field and a listener, findRequiredView fetches it and castView
    // checks its type for the activity field. The untyped view is kept in a private field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    view2131297129 = view;
    // ButterKnife's DebouncingOnClickListener shares one gate among all of its instances and
    // reopens it on the main thread after a click. A second tap that lands before the gate reopens
    // is ignored, so goprofile runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goprofile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavdashboard, "field 'txtnavdashboard' and method 'godashboard'");
    target.txtnavdashboard = Utils.castView(view, R.id.txtnavdashboard, "field 'txtnavdashboard'", CustomTextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.godashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavcontact, "field 'txtnavcontact' and method 'gocontact'");
    target.txtnavcontact = Utils.castView(view, R.id.txtnavcontact, "field 'txtnavcontact'", CustomTextView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gocontact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotodashboard();
      }
    });
    // These views have no listener; the activity only reads or updates them through its fields.
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    // The field imagnavdashboard is bound from id imgnavdashboard. Because the names differ, a
    // rename on either side must keep this pairing.
    target.imagnavdashboard = Utils.findRequiredViewAsType(source, R.id.imgnavdashboard, "field 'imagnavdashboard'", ImageView.class);
    target.imgtabdashboard = Utils.findRequiredViewAsType(source, R.id.imgtabdashboard, "field 'imgtabdashboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gobilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosupport();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    // On this screen the feedback entry is stored in an activity field as well as getting its
    // gonavfeedback listener, so unbind clears both.
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "field 'txtnavfeedback' and method 'gonavfeedback'");
    target.txtnavfeedback = Utils.castView(view, R.id.txtnavfeedback, "field 'txtnavfeedback'", CustomTextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonavfeedback();
      }
    });
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // Both support icons are stored in activity fields and also forward taps to gosmssupport and
    // gophonesupport.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "field 'imgsuppmsg' and method 'gosmssupport'");
    target.imgsuppmsg = Utils.castView(view, R.id.imgsuppmsg, "field 'imgsuppmsg'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "field 'imgsuppcall' and method 'gophonesupport'");
    target.imgsuppcall = Utils.castView(view, R.id.imgsuppcall, "field 'imgsuppcall'", ImageView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gophonesupport();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    // The referral entry forwards its taps to goreferral on this activity.
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'goreferral'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goreferral();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gologout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabnotification, "field 'rltabnotification' and method 'gonotification'");
    target.rltabnotification = Utils.castView(view, R.id.rltabnotification, "field 'rltabnotification'", RelativeLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonotification();
      }
    });
    target.txttabnotification = Utils.findRequiredViewAsType(source, R.id.txttabnotification, "field 'txttabnotification'", CustomTextView.class);
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    // The swipe-refresh container is bound with no listener here; any refresh handling goes
    // through the activity's swiper field.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    // The rlmenuplus container forwards taps to goorder, and the activity keeps the view in a
    // field.
    view = Utils.findRequiredView(source, R.id.rlmenuplus, "field 'rlmenuplus' and method 'goorder'");
    target.rlmenuplus = Utils.castView(view, R.id.rlmenuplus, "field 'rlmenuplus'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goorder();
      }
    });
    target.txtnoorder = Utils.findRequiredViewAsType(source, R.id.txtnoorder, "field 'txtnoorder'", CustomTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The two settings entries get only click handlers and have no activity field. Each view is
    // held only in this class's private field, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonavsetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the field can be nulled before any clearing. A repeated or nested call
    // then hits the null check instead of clearing twice.
    Activity_OrderSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field, including those that also have listeners, so the activity
    // stops holding the layout. Code that reads these fields after unbind sees null.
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
    target.rlmenuplus = null;
    target.txtnoorder = null;
    target.recycler = null;

    // Detaches each of the fifteen listeners and drops this object's reference to its view. A
    // listener left attached would still call into the activity after unbind, because it captured
    // the activity at bind time.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
