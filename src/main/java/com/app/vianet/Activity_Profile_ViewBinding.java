/*
 * Binds the views of Activity_Profile's layout onto its fields and routes clicks on sixteen views
 * to its handler methods, then releases both on unbind. The constructor looks up each id under a
 * source view, by default the window's decor view, and writes typed references into the target's
 * fields. It also keeps a private reference to every clickable view so that its listener can be
 * removed later. Only unbind undoes this: it nulls the target's fields, detaches each stored
 * listener and drops the stored views, and it can succeed only once per binding.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;
import thirdparty.SquareImageView;

public class Activity_Profile_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private Activity_Profile target;

  /**
   * One reference per view that received a click listener, kept only so unbind can detach that
   * listener; views bound purely as fields are not stored here because unbind clears them through
   * the target instead.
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
  private View txtchoosefileView;
  private View txtuploadView;
  private View rltabsettingView;
  private View txtnavsettingView;
  private View imgsuppmsgView;
  private View imgsuppcallView;
  private View txtnavfeedbackView;

  @UiThread
  public Activity_Profile_ViewBinding(Activity_Profile target) {
    // Binds against the whole activity window, so the layout must already be set on the activity;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Profile_ViewBinding(final Activity_Profile target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the looked-up view from the lookup through the
    // cast into the target field, the save into this class's matching field and the listener
    // registration.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Views that are both a field and a click target are looked up once untyped and then cast, and
    // the description names both field and method so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores further clicks on
    // any debounced view until the main thread has moved on, so a quick double tap runs goprofile
    // once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it keeps a reference to
        // the activity for as long as it stays attached to the view.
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
    // Fields bound by type alone get no listener and no saved view, so unbind only has to clear
    // them on the target.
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
    target.txtprofilelocation = Utils.findRequiredViewAsType(source, R.id.txtprofilelocation, "field 'txtprofilelocation'", CustomTextView.class);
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
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.txtchoosefile, "field 'txtchoosefile' and method 'choosefile'");
    // castView accepts the view when it is any TextView, including subclasses, and throws
    // IllegalStateException when the view at this id has another type.
    target.txtchoosefile = Utils.castView(view, R.id.txtchoosefile, "field 'txtchoosefile'", TextView.class);
    txtchoosefileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosefile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtupload, "field 'txtupload' and method 'uploadcitizen'");
    target.txtupload = Utils.castView(view, R.id.txtupload, "field 'txtupload'", CustomTextView.class);
    txtuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadcitizen();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
    target.spnruploadfilter = Utils.findRequiredViewAsType(source, R.id.spnruploadfilter, "field 'spnruploadfilter'", Spinner.class);
    target.spnruploadservicefilter = Utils.findRequiredViewAsType(source, R.id.spnruploadservicefilter, "field 'spnruploadservicefilter'", Spinner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.lnruploadedsection = Utils.findRequiredViewAsType(source, R.id.lnruploadedsection, "field 'lnruploadedsection'", LinearLayout.class);
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", ExpandableListView.class);
    // This view and the four after it carry only a click handler and no target field, so the
    // description names just the method and the view is held only by this class's saved reference.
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
    // Copying target to a local before nulling the field lets the method keep clearing the
    // activity while any later call fails at the null check.
    Activity_Profile target = this.target;
    // A second unbind throws instead of passing quietly; the saved views below would already be
    // null, so their setOnClickListener calls would fail anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the activity's references to its views; together with the
    // listener removal below, neither the activity nor the views are kept reachable through this
    // binding.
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
    target.txtprofilelocation = null;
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
    target.txtnotcount = null;
    target.imgdrawer = null;
    target.txtchoosefile = null;
    target.txtupload = null;
    target.img = null;
    target.spnruploadfilter = null;
    target.spnruploadservicefilter = null;
    target.recycler = null;
    target.lnruploadedsection = null;
    target.expandablelistview = null;

    // Each saved view loses its listener before the reference is dropped; left attached, the
    // listener would still call into the activity held by the captured target after unbind.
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
    txtchoosefileView.setOnClickListener(null);
    txtchoosefileView = null;
    txtuploadView.setOnClickListener(null);
    txtuploadView = null;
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
