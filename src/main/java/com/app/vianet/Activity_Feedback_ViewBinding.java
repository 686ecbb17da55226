/*
 * Binds an Activity_Feedback screen to its inflated layout. The constructor finds each required
 * view by id under a root view, checks its type and stores it in the activity's fields. It also
 * wires clicks on the drawer entries, bottom tabs, submit text, feedback input and two support
 * icons to the activity's handler methods. All binding happens at construction, so the layout must
 * already be in place or the first missing id throws. Views that carry a listener are also kept
 * here so unbind can detach them. unbind then clears the activity's fields and this object's
 * references, and may run only once.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Feedback_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings are
   * already gone.
   */
  private Activity_Feedback target;

  /**
   * Each of these holds a view that got a click listener and is kept only so unbind can reset that
   * listener; the last four have no matching field on the activity.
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

  private View txtnavfeedbackView;

  private View txtsubmitfeedbackView;

  private View edtfeedbackView;

  private View txtnavsettingView;

  private View rltabsettingView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be somewhere
   * in the activity's content; call it after the layout is set.
   */
  @UiThread
  public Activity_Feedback_ViewBinding(Activity_Feedback target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view goes through one lookup, then a cast into the activity's field, then the
   * listener. The description string names the field and method, and it appears in the exception
   * thrown when the id is absent or the view has another type.
   */
  @UiThread
  public Activity_Feedback_ViewBinding(final Activity_Feedback target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn; its value is copied into the matching View field
    // before the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same untyped view is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap it
    // drops further taps on any bound view until the main thread runs its re-enable post, so a
    // quick double tap calls a handler once.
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
    // Display-only views are looked up and typed in one step and get no listener, so unbind only
    // nulls their fields.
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
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "field 'txtnavfeedback' and method 'gonavfeedback'");
    target.txtnavfeedback = Utils.castView(view, R.id.txtnavfeedback, "field 'txtnavfeedback'", CustomTextView.class);
    txtnavfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavfeedback();
      }
    });
    // txtnotcount must be a MaterialBadgeTextView in the layout; any other type at that id makes
    // the typed lookup throw.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.imgnavfeedback = Utils.findRequiredViewAsType(source, R.id.imgnavfeedback, "field 'imgnavfeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtsubmitfeedback, "field 'txtsubmitfeedback' and method 'gofeedbackemail'");
    target.txtsubmitfeedback = Utils.castView(view, R.id.txtsubmitfeedback, "field 'txtsubmitfeedback'", CustomTextView.class);
    txtsubmitfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gofeedbackemail();
      }
    });
    // The feedback EditText gets a click handler, goprompt, in addition to its field binding, and
    // the same shared debounce applies to taps on it.
    view = Utils.findRequiredView(source, R.id.edtfeedback, "field 'edtfeedback' and method 'goprompt'");
    target.edtfeedback = Utils.castView(view, R.id.edtfeedback, "field 'edtfeedback'", EditText.class);
    edtfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goprompt();
      }
    });
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on the views only carry handlers. Nothing is cast or stored on the activity, so
    // the description names just the method, and this object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    txtnavsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavsetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsetting, "method 'gosetting'");
    rltabsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosetting();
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
  }

  /**
   * Reverses the constructor, and a second call throws because target is already null. Afterwards
   * the activity's bound fields are null, so activity code that reads them must not run after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Feedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any repeat call is rejected at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, the display-only ones included, so the
    // activity holds no bound views afterwards.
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
    target.txtnavfeedback = null;
    target.txtnotcount = null;
    target.imgtabnotification = null;
    target.imgnavfeedback = null;
    target.txtsubmitfeedback = null;
    target.edtfeedback = null;
    target.imgdrawer = null;

    // Each anonymous listener captures the activity, so resetting it to null removes the view's
    // path back to the activity before this object drops the view.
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
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
    txtsubmitfeedbackView.setOnClickListener(null);
    txtsubmitfeedbackView = null;
    edtfeedbackView.setOnClickListener(null);
    edtfeedbackView = null;
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
  }
}
