/*
 * Looks up the views of an Activity_Referral screen (toolbar, navigation drawer, bottom tabs,
 * referral list, support icons) and stores them in the activity's fields. It also attaches click
 * listeners that forward each tap to one of the activity's handler methods. The constructor does
 * all lookups and wiring in one pass, and keeps a private reference to each clickable view.
 * unbind() reverses this: it clears the activity's fields and detaches every listener. An instance
 * can be unbound only once, and a layout missing any of the ids makes construction fail.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Referral_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers are called; unbind sets it to null, and
   * that null is how a second unbind call is detected.
   */
  private Activity_Referral target;

  /**
   * Clickable views are held here, apart from the activity's own fields, so unbind can remove
   * their listeners. This includes views such as the settings, support and feedback ones that
   * never get an activity field.
   */
  private View txtnavprofileView;

  private View txtnavdashboardView;

  private View txtnavcontactView;

  private View rltabdashboardView;

  private View rlmenuplusView;

  private View rlmenureffilterView;

  private View rltabbillingView;

  private View rltabsupportView;

  private View txtnavreferralView;

  private View txtlogoutView;

  private View rltabnotificationView;

  private View imgreffView;

  private View rltabsettingView;

  private View txtnavsettingView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  private View txtnavfeedbackView;

  @UiThread
  public Activity_Referral_ViewBinding(Activity_Referral target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Referral_ViewBinding(final Activity_Referral target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: it is fetched once, cast into the
    // activity field, kept in a private field for unbinding, and then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The description names both the field and the handler, so an error for a missing id says what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through. Its enabled flag is shared by all such listeners, so a fast double tap, or taps on
    // two of these views at once, runs only the first handler.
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
    // The tab and menu rows are clickable containers rather than text views, so their cast targets
    // RelativeLayout. A layout that uses another container type for these ids fails the cast here.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotodashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlmenuplus, "field 'rlmenuplus' and method 'goaddrefer'");
    target.rlmenuplus = Utils.castView(view, R.id.rlmenuplus, "field 'rlmenuplus'", RelativeLayout.class);
    rlmenuplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goaddrefer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlmenureffilter, "field 'rlmenureffilter' and method 'goreffilter'");
    target.rlmenureffilter = Utils.castView(view, R.id.rlmenureffilter, "field 'rlmenureffilter'", RelativeLayout.class);
    rlmenureffilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goreffilter();
      }
    });
    // Display-only views are found and cast in one step. No private copy is kept because they have
    // no listener to remove later.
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
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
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
    target.imgnavreferral = Utils.findRequiredViewAsType(source, R.id.imgnavreferral, "field 'imgnavreferral'", ImageView.class);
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
    // The notification badge uses the third-party MaterialBadgeTextView type. The cast fails if
    // the layout declares a plain text view under this id.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", ImageView.class);
    // The referral image is both stored in the activity and wired to goreffweb, so it follows the
    // same four-step pattern as the navigation entries.
    view = Utils.findRequiredView(source, R.id.imgreff, "field 'imgreff' and method 'goreffweb'");
    target.imgreff = Utils.castView(view, R.id.imgreff, "field 'imgreff'", ImageView.class);
    imgreffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goreffweb();
      }
    });
    target.txtnorefer = Utils.findRequiredViewAsType(source, R.id.txtnorefer, "field 'txtnorefer'", CustomTextView.class);
    // From here on the views get only a handler and no activity field. The description therefore
    // names just the method, and the private View field is the only reference kept.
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
    // The two support icons send taps to separate handlers, one for messaging and one for calling;
    // they share only the debouncing behaviour.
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
    // Copied to a local before the field is nulled, so the clears below can still reach the
    // activity.
    Activity_Referral target = this.target;
    // A null target means unbind already ran. A repeat call is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call hits the check above even if a step below
    // throws.
    this.target = null;

    // Dropping the activity's references to its views lets the view hierarchy be garbage-collected
    // while the activity object is still alive. Any access to these fields after unbind sees null.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.rlmenuplus = null;
    target.rlmenureffilter = null;
    target.imgnavprofile = null;
    target.rltabbilling = null;
    target.imgtabbilling = null;
    target.recycler = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.imgnavreferral = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.tab = null;
    target.imgdrawer = null;
    target.imgreff = null;
    target.txtnorefer = null;

    // Each listener captured the final target in the constructor, so leaving it attached would let
    // a late click call into the activity after unbinding. Every stored view is non-null here,
    // because construction either assigned all of them or threw.
    txtnavprofileView.setOnClickListener(null);
    txtnavprofileView = null;
    txtnavdashboardView.setOnClickListener(null);
    txtnavdashboardView = null;
    txtnavcontactView.setOnClickListener(null);
    txtnavcontactView = null;
    rltabdashboardView.setOnClickListener(null);
    rltabdashboardView = null;
    rlmenuplusView.setOnClickListener(null);
    rlmenuplusView = null;
    rlmenureffilterView.setOnClickListener(null);
    rlmenureffilterView = null;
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
    imgreffView.setOnClickListener(null);
    imgreffView = null;
    // The handler-only views are detached the same way. Their private field is the binding's only
    // reference to them, so it is also cleared to release the view.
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
