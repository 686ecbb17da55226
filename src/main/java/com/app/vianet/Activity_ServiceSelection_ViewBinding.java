/*
 * Connects the views of the service selection screen to fields of an Activity_ServiceSelection and
 * routes taps on nineteen of them to its navigation methods. The constructor finds each view by
 * resource id under a source view and checks its type. It assigns the view to the activity's field
 * and, for tappable views, installs a click listener that calls one no-argument method on the
 * activity. Tappable views are also held in this object's own fields so that unbind can later
 * detach their listeners. Construct after the layout is in place and call unbind at most once;
 * afterwards the activity's bound fields are null.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.AViewFlipper;
import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

/**
 * Implements butterknife's Unbinder so the owner can release every binding through one call; it
 * holds the activity only between construction and unbind.
 */
public class Activity_ServiceSelection_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats a null here as proof of an earlier
   * release.
   */
  private Activity_ServiceSelection target;

  /**
   * Tappable views kept only so unbind can remove their click listeners; two of them,
   * txtnavsettingView and rltabsettingView, have no matching activity field.
   */
  private View txtnavprofileView;
  private View txtnavdashboardView;
  private View txtnavcontactView;
  private View rltabdashboardView;
  private View rltabbillingView;
  private View rltabsupportView;
  private View rlinternetselectView;
  private View txtnavfeedbackView;
  private View rliptvselectView;
  private View imgsuppmsgView;
  private View imgsuppcallView;
  private View txtnavreferralView;
  private View txtlogoutView;
  private View rltabnotificationView;
  private View rladdreferView;
  private View rlselectpendingbillsView;
  private View rlaccountmanagerView;
  private View txtnavsettingView;
  private View rltabsettingView;

  /**
   * Binds against the activity's whole window, so setContentView must already have run; otherwise
   * the first required lookup, R.id.toolbar, fails and the constructor throws.
   */
  @UiThread
  public Activity_ServiceSelection_ViewBinding(Activity_ServiceSelection target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, so source must contain the whole layout, such as the decor
   * view used by the other constructor.
   */
  @UiThread
  public Activity_ServiceSelection_ViewBinding(final Activity_ServiceSelection target,
      View source) {
    // The listeners below call the final parameter rather than this field, so clearing this field
    // in unbind does not by itself stop them; unbind removes them separately.
    this.target = target;

    // Reused for each tappable view: found untyped first so the same instance can be cast into the
    // activity field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Example: if the layout lacks R.id.txtnavprofile, the error names "field 'txtnavprofile' and
    // method 'goprofile'", and binding stops with every later field still unassigned.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // Taps go through butterknife's debouncing listener, which can discard a click that follows
    // another too closely; the view passed to doClick is ignored and only the activity method
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goprofile();
      }
    });
    // Same pattern as the profile entry: the field, the kept view and the listener all come from
    // one lookup.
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
    // Tab containers are bound as RelativeLayout; changing the element type in the layout without
    // changing this class makes castView throw.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    // Views without a listener get a single typed lookup and are not kept here, since unbind only
    // has to null their activity fields.
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    // The field is named imagnavdashboard but the id is imgnavdashboard; the id decides the
    // lookup, the quoted text only labels errors.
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
    view = Utils.findRequiredView(source, R.id.rlinternetselect, "field 'rlinternetselect' and method 'gointernetselection'");
    target.rlinternetselect = Utils.castView(view, R.id.rlinternetselect, "field 'rlinternetselect'", RelativeLayout.class);
    rlinternetselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gointernetselection();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.txtdashcusid = Utils.findRequiredViewAsType(source, R.id.txtdashcusid, "field 'txtdashcusid'", CustomTextView.class);
    target.txtdashcusname = Utils.findRequiredViewAsType(source, R.id.txtdashcusname, "field 'txtdashcusname'", CustomTextView.class);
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
    // imgdrawer must be a GifImageView in the layout; a plain ImageView at that id fails the type
    // check.
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.rliptvselect, "field 'rliptvselect' and method 'goiptv'");
    target.rliptvselect = Utils.castView(view, R.id.rliptvselect, "field 'rliptvselect'", RelativeLayout.class);
    rliptvselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goiptv();
      }
    });
    // The message and call icons are both displayed and tappable, so they take the two-step lookup
    // with a kept view.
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
    // The notification tab and the pending bills row use the listener pattern; their badge
    // counters are bound further down as plain fields.
    view = Utils.findRequiredView(source, R.id.rltabnotification, "field 'rltabnotification' and method 'gonotification'");
    target.rltabnotification = Utils.castView(view, R.id.rltabnotification, "field 'rltabnotification'", RelativeLayout.class);
    rltabnotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rladdrefer, "field 'rladdrefer' and method 'gorefer'");
    target.rladdrefer = Utils.castView(view, R.id.rladdrefer, "field 'rladdrefer'", RelativeLayout.class);
    rladdreferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorefer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlselectpendingbills, "field 'rlselectpendingbills' and method 'gopendingbills'");
    target.rlselectpendingbills = Utils.castView(view, R.id.rlselectpendingbills, "field 'rlselectpendingbills'", RelativeLayout.class);
    rlselectpendingbillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gopendingbills();
      }
    });
    target.txttabnotification = Utils.findRequiredViewAsType(source, R.id.txttabnotification, "field 'txttabnotification'", CustomTextView.class);
    // Both counters are checked against MaterialBadgeTextView, so the layout must use that class
    // or a subclass at these ids.
    target.txtpbcount = Utils.findRequiredViewAsType(source, R.id.txtpbcount, "field 'txtpbcount'", MaterialBadgeTextView.class);
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    // Nothing is attached to swiper or flipper here, so any refresh or flip handling lives outside
    // this class.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", AViewFlipper.class);
    target.lnraddrefer = Utils.findRequiredViewAsType(source, R.id.lnraddrefer, "field 'lnraddrefer'", LinearLayout.class);
    target.lnraccountmanager = Utils.findRequiredViewAsType(source, R.id.lnraccountmanager, "field 'lnraccountmanager'", LinearLayout.class);
    // rlaccountmanager is tappable, while lnraccountmanager just above is bound only as a field.
    view = Utils.findRequiredView(source, R.id.rlaccountmanager, "field 'rlaccountmanager' and method 'goaccountmanager'");
    target.rlaccountmanager = Utils.castView(view, R.id.rlaccountmanager, "field 'rlaccountmanager'", RelativeLayout.class);
    rlaccountmanagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goaccountmanager();
      }
    });
    // The description names only a method: txtnavsetting has no activity field, so the view is
    // never cast and is kept solely for listener removal.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    txtnavsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
    // Same method-only binding for rltabsetting; as the last lookup, a missing id here fails after
    // all other fields and listeners are already set.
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
    Activity_ServiceSelection target = this.target;
    // A second call throws instead of passing silently, so a double release shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from this point the object counts as released.
    this.target = null;

    // Nulls every bound activity field, including those of tappable views, so the activity no
    // longer holds the views; the two settings views have no field and do not appear here.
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
    target.rlinternetselect = null;
    target.txttabsupport = null;
    target.txtnavcusid = null;
    target.txtdashcusid = null;
    target.txtdashcusname = null;
    target.txtnavfeedback = null;
    target.imgtabsupport = null;
    target.imgdrawer = null;
    target.rliptvselect = null;
    target.imgsuppmsg = null;
    target.imgsuppcall = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.rladdrefer = null;
    target.rlselectpendingbills = null;
    target.txttabnotification = null;
    target.txtpbcount = null;
    target.txtnotcount = null;
    target.imgtabnotification = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.swiper = null;
    target.flipper = null;
    target.lnraddrefer = null;
    target.lnraccountmanager = null;
    target.rlaccountmanager = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity; the kept reference is then cleared as well.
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
    rlinternetselectView.setOnClickListener(null);
    rlinternetselectView = null;
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
    rliptvselectView.setOnClickListener(null);
    rliptvselectView = null;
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
    rladdreferView.setOnClickListener(null);
    rladdreferView = null;
    rlselectpendingbillsView.setOnClickListener(null);
    rlselectpendingbillsView = null;
    rlaccountmanagerView.setOnClickListener(null);
    rlaccountmanagerView = null;
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    // The settings tab is the last pair; a new tappable binding needs its own kept field, a
    // listener in the constructor and a matching pair here.
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
  }
}
