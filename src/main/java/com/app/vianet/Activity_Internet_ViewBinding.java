/*
 * Binds the views of an Activity_Internet screen to that activity's fields and wires click
 * handlers on some of them, using ButterKnife's Unbinder contract. The activity's layout must
 * already be in place when a binder is built, because every lookup is a required one that throws
 * when the id is missing or the view has the wrong type. Construction fills the target's view
 * fields and attaches one DebouncingOnClickListener per clickable view, each forwarding to a
 * no-argument method on the activity. The binder keeps the target and every view that got a
 * listener, so that unbind can later null the activity's fields, detach those listeners and refuse
 * to run a second time.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.HoloCircularProgressBar;
import thirdparty.IndicatorSeekBar;
import thirdparty.MaterialBadgeTextView;

/**
 * Holds the two pieces of state unbind needs: the bound activity and one reference per view that
 * received a click listener. Views that only fill a field are not kept here, since they carry no
 * listener to remove.
 */
public class Activity_Internet_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks that bindings
   * were already released, which is what makes a second unbind call throw.
   */
  private Activity_Internet target;

  /**
   * Each of these View fields mirrors a view that got a click listener; unbind uses them to call
   * setOnClickListener(null). For txtnavsetting, imgsuppmsg, imgsuppcall and txtnavfeedback these
   * fields are the only references, because the activity has no field for those four views.
   */
  private View txtnavprofileView;
  private View txtnavdashboardView;
  private View txtnavcontactView;
  private View rltabdashboardView;
  private View rltabsupportView;
  private View rltabbillingView;
  private View txtnavreferralView;
  private View txtexpirydaysView;
  private View btnspeedapplyView;
  private View txtlogoutView;
  private View txtchangespeedView;
  private View rltabnotificationView;
  private View rltabsettingView;
  private View txtrenewView;
  private View tglautorenewView;
  private View txtbuyView;
  private View txtcanceltuView;
  private View txtpaytuView;
  private View txtactivateView;
  private View txtnavsettingView;
  private View imgsuppmsgView;
  private View imgsuppcallView;
  private View txtnavfeedbackView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the drawer and navigation views. It must run on the UI thread after the activity's content
   * view is set; before that the required lookups find nothing and throw.
   */
  @UiThread
  public Activity_Internet_ViewBinding(Activity_Internet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, assigns it to the matching activity field and, where a
   * handler exists, attaches a click listener; any missing id or wrong view type aborts
   * construction with an exception naming the field or method from the description string. Passing
   * a root other than the decor view restricts the search to that subtree.
   */
  @UiThread
  public Activity_Internet_ViewBinding(final Activity_Internet target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field assignment and a listener, so
    // the same instance can be cast, stored and wired without a second lookup.
    View view;
    // Views that only fill a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call; for example, if R.id.toolbar held a view that is not a Toolbar, the call
    // would throw instead of assigning.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Clickable views are looked up once with findRequiredView and then cast separately, because
    // the raw View is also needed for the listener; the description mentions both the field and
    // goprofile so a failed lookup names both.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    // Kept so unbind can detach the listener attached below.
    txtnavprofileView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so nulling the field in unbind would not stop it from calling into the activity; that is why
    // unbind removes each listener explicitly. DebouncingOnClickListener forwards through doClick
    // and drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goprofile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavdashboard, "field 'txtnavdashboard' and method 'godashboard'");
    target.txtnavdashboard = Utils.castView(view, R.id.txtnavdashboard, "field 'txtnavdashboard'", CustomTextView.class);
    txtnavdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.godashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavcontact, "field 'txtnavcontact' and method 'gocontact'");
    target.txtnavcontact = Utils.castView(view, R.id.txtnavcontact, "field 'txtnavcontact'", CustomTextView.class);
    txtnavcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gocontact();
      }
    });
    // rltabdashboard is the tab row, distinct from the navigation item txtnavdashboard above; they
    // call separate methods, gotodashboard here and godashboard there.
    view = Utils.findRequiredView(source, R.id.rltabdashboard, "field 'rltabdashboard' and method 'gotodashboard'");
    target.rltabdashboard = Utils.castView(view, R.id.rltabdashboard, "field 'rltabdashboard'", RelativeLayout.class);
    rltabdashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotodashboard();
      }
    });
    // Image and label views of the tabs and drawer header are bound for display only; no listener
    // is attached and no extra reference is kept in this class.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    target.txttabbilling = Utils.findRequiredViewAsType(source, R.id.txttabbilling, "field 'txttabbilling'", CustomTextView.class);
    target.imgtabbilling = Utils.findRequiredViewAsType(source, R.id.imgtabbilling, "field 'imgtabbilling'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltabsupport, "field 'rltabsupport' and method 'gosupport'");
    target.rltabsupport = Utils.castView(view, R.id.rltabsupport, "field 'rltabsupport'", RelativeLayout.class);
    rltabsupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabbilling, "field 'rltabbilling' and method 'gobilling'");
    target.rltabbilling = Utils.castView(view, R.id.rltabbilling, "field 'rltabbilling'", RelativeLayout.class);
    rltabbillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gobilling();
      }
    });
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    // The referral entry gets its own listener that calls gorefer; txtnavreward, bound a few lines
    // below, is a field only and reacts to no click through this binder.
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    txtnavreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gorefer();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    target.txtdashcusid = Utils.findRequiredViewAsType(source, R.id.txtdashcusid, "field 'txtdashcusid'", CustomTextView.class);
    target.txtdashcusname = Utils.findRequiredViewAsType(source, R.id.txtdashcusname, "field 'txtdashcusname'", CustomTextView.class);
    target.txtdashoffon = Utils.findRequiredViewAsType(source, R.id.txtdashoffon, "field 'txtdashoffon'", CustomTextView.class);
    target.txtbroadband = Utils.findRequiredViewAsType(source, R.id.txtbroadband, "field 'txtbroadband'", CustomTextView.class);
    target.txtexpirein = Utils.findRequiredViewAsType(source, R.id.txtexpirein, "field 'txtexpirein'", CustomTextView.class);
    target.txtdays = Utils.findRequiredViewAsType(source, R.id.txtdays, "field 'txtdays'", CustomTextView.class);
    // Tapping the expiry-days label calls popup; this is the only label in the dashboard block
    // that is clickable, while its neighbours txtexpirein and txtdays are fields only.
    view = Utils.findRequiredView(source, R.id.txtexpirydays, "field 'txtexpirydays' and method 'popup'");
    target.txtexpirydays = Utils.castView(view, R.id.txtexpirydays, "field 'txtexpirydays'", CustomTextView.class);
    txtexpirydaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.popup();
      }
    });
    target.txtmbps = Utils.findRequiredViewAsType(source, R.id.txtmbps, "field 'txtmbps'", CustomTextView.class);
    target.txtsubspeed = Utils.findRequiredViewAsType(source, R.id.txtsubspeed, "field 'txtsubspeed'", CustomTextView.class);
    target.txtsub = Utils.findRequiredViewAsType(source, R.id.txtsub, "field 'txtsub'", CustomTextView.class);
    target.txtviewallbill = Utils.findRequiredViewAsType(source, R.id.txtviewallbill, "field 'txtviewallbill'", CustomTextView.class);
    target.txtaddnewticket = Utils.findRequiredViewAsType(source, R.id.txtaddnewticket, "field 'txtaddnewticket'", CustomTextView.class);
    target.txtvolused = Utils.findRequiredViewAsType(source, R.id.txtvolused, "field 'txtvolused'", CustomTextView.class);
    target.txttotvol = Utils.findRequiredViewAsType(source, R.id.txttotvol, "field 'txttotvol'", CustomTextView.class);
    target.txttext = Utils.findRequiredViewAsType(source, R.id.txttext, "field 'txttext'", CustomTextView.class);
    target.txtnoticket = Utils.findRequiredViewAsType(source, R.id.txtnoticket, "field 'txtnoticket'", CustomTextView.class);
    target.txtpackagename = Utils.findRequiredViewAsType(source, R.id.txtpackagename, "field 'txtpackagename'", CustomTextView.class);
    target.txtvollimit = Utils.findRequiredViewAsType(source, R.id.txtvollimit, "field 'txtvollimit'", CustomTextView.class);
    target.txtvolumeunlimited = Utils.findRequiredViewAsType(source, R.id.txtvolumeunlimited, "field 'txtvolumeunlimited'", CustomTextView.class);
    target.txtused = Utils.findRequiredViewAsType(source, R.id.txtused, "field 'txtused'", CustomTextView.class);
    target.txtnobilling = Utils.findRequiredViewAsType(source, R.id.txtnobilling, "field 'txtnobilling'", CustomTextView.class);
    // The LinearLayout containers are bound so the activity can show or hide whole sections; the
    // layout must declare each of these ids as a LinearLayout or the type check fails.
    target.lnrexpiry = Utils.findRequiredViewAsType(source, R.id.lnrexpiry, "field 'lnrexpiry'", LinearLayout.class);
    target.lnrusage = Utils.findRequiredViewAsType(source, R.id.lnrusage, "field 'lnrusage'", LinearLayout.class);
    target.lnrvolusage = Utils.findRequiredViewAsType(source, R.id.lnrvolusage, "field 'lnrvolusage'", LinearLayout.class);
    target.lnrspeedboost = Utils.findRequiredViewAsType(source, R.id.lnrspeedboost, "field 'lnrspeedboost'", LinearLayout.class);
    target.lnrdatatu = Utils.findRequiredViewAsType(source, R.id.lnrdatatu, "field 'lnrdatatu'", LinearLayout.class);
    // Both circular progress bars must be HoloCircularProgressBar instances in the layout; a plain
    // ProgressBar under these ids would throw here, unlike R.id.progressbar further down, which is
    // bound as the standard ProgressBar.
    target.pgrexpiry = Utils.findRequiredViewAsType(source, R.id.pgrexpiry, "field 'pgrexpiry'", HoloCircularProgressBar.class);
    target.pgrusage = Utils.findRequiredViewAsType(source, R.id.pgrusage, "field 'pgrusage'", HoloCircularProgressBar.class);
    // The two RecyclerViews are only looked up here; adapters and layout managers are left to the
    // activity.
    target.recyclerpb = Utils.findRequiredViewAsType(source, R.id.recyclerpb, "field 'recyclerpb'", RecyclerView.class);
    target.recyclertic = Utils.findRequiredViewAsType(source, R.id.recyclertic, "field 'recyclertic'", RecyclerView.class);
    // Although named like a button, btnspeedapply is cast to CustomTextView, so the layout must
    // declare that type; its click runs gospeedhsq.
    view = Utils.findRequiredView(source, R.id.btnspeedapply, "field 'btnspeedapply' and method 'gospeedhsq'");
    target.btnspeedapply = Utils.castView(view, R.id.btnspeedapply, "field 'btnspeedapply'", CustomTextView.class);
    btnspeedapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gospeedhsq();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gologout();
      }
    });
    target.txtcurspeed = Utils.findRequiredViewAsType(source, R.id.txtcurspeed, "field 'txtcurspeed'", CustomTextView.class);
    // txtchangespeed and btnspeedapply call different methods, gochangespeed and gospeedhsq, so
    // the two controls stay independent even though both sit near the speed views.
    view = Utils.findRequiredView(source, R.id.txtchangespeed, "field 'txtchangespeed' and method 'gochangespeed'");
    target.txtchangespeed = Utils.castView(view, R.id.txtchangespeed, "field 'txtchangespeed'", CustomTextView.class);
    txtchangespeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gochangespeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabnotification, "field 'rltabnotification' and method 'gonotification'");
    target.rltabnotification = Utils.castView(view, R.id.rltabnotification, "field 'rltabnotification'", RelativeLayout.class);
    rltabnotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabsetting, "field 'rltabsetting' and method 'gosetting'");
    target.rltabsetting = Utils.castView(view, R.id.rltabsetting, "field 'rltabsetting'", RelativeLayout.class);
    rltabsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosetting();
      }
    });
    // lnrseek and lnrautorenew are containers only; the seek bar and the auto-renew switch inside
    // them are bound separately below.
    target.lnrseek = Utils.findRequiredViewAsType(source, R.id.lnrseek, "field 'lnrseek'", LinearLayout.class);
    target.lnrautorenew = Utils.findRequiredViewAsType(source, R.id.lnrautorenew, "field 'lnrautorenew'", LinearLayout.class);
    target.txttabnotification = Utils.findRequiredViewAsType(source, R.id.txttabnotification, "field 'txttabnotification'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.txtrenew, "field 'txtrenew' and method 'gorenew'");
    target.txtrenew = Utils.castView(view, R.id.txtrenew, "field 'txtrenew'", CustomTextView.class);
    txtrenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gorenew();
      }
    });
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.imgminus = Utils.findRequiredViewAsType(source, R.id.imgminus, "field 'imgminus'", ImageView.class);
    target.imgplus = Utils.findRequiredViewAsType(source, R.id.imgplus, "field 'imgplus'", ImageView.class);
    target.lnrpb = Utils.findRequiredViewAsType(source, R.id.lnrpb, "field 'lnrpb'", LinearLayout.class);
    target.lnrsupport = Utils.findRequiredViewAsType(source, R.id.lnrsupport, "field 'lnrsupport'", LinearLayout.class);
    target.lnrpgr = Utils.findRequiredViewAsType(source, R.id.lnrpgr, "field 'lnrpgr'", LinearLayout.class);
    // The notification count view must be a MaterialBadgeTextView; txttabnotification and
    // imgtabnotification bound above are the tab's label and icon.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // seekbar must be an IndicatorSeekBar; imgminus and imgplus bound above are fields only, so
    // any stepping of the seek bar from those images is not wired in this binder.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
    // The auto-renew Switch is wired with a click listener rather than a checked-change listener,
    // so gotoggleautorenew runs only on user clicks, not when the activity sets the checked state
    // in code. For a CompoundButton the click toggles the checked state before the listener runs,
    // so the handler sees the new value.
    view = Utils.findRequiredView(source, R.id.tglautorenew, "field 'tglautorenew' and method 'gotoggleautorenew'");
    target.tglautorenew = Utils.castView(view, R.id.tglautorenew, "field 'tglautorenew'", Switch.class);
    tglautorenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoggleautorenew();
      }
    });
    // The SwipeRefreshLayout is bound only; its refresh listener is not set by this binder.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    // spnrtu is bound as a Spinner with no selection listener here; the four actions below (buy,
    // cancel, pay, activate) are the clickable controls around it.
    target.spnrtu = Utils.findRequiredViewAsType(source, R.id.spnrtu, "field 'spnrtu'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.txtbuy, "field 'txtbuy' and method 'gobuytu'");
    target.txtbuy = Utils.castView(view, R.id.txtbuy, "field 'txtbuy'", CustomTextView.class);
    txtbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gobuytu();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtcanceltu, "field 'txtcanceltu' and method 'gocanceltu'");
    target.txtcanceltu = Utils.castView(view, R.id.txtcanceltu, "field 'txtcanceltu'", CustomTextView.class);
    txtcanceltuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gocanceltu();
      }
    });
    // The pay view's handler is gopayment, not a name built from txtpaytu, so the method name must
    // be taken from the description string rather than from the field.
    view = Utils.findRequiredView(source, R.id.txtpaytu, "field 'txtpaytu' and method 'gopayment'");
    target.txtpaytu = Utils.castView(view, R.id.txtpaytu, "field 'txtpaytu'", CustomTextView.class);
    txtpaytuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gopayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtactivate, "field 'txtactivate' and method 'goactivate'");
    target.txtactivate = Utils.castView(view, R.id.txtactivate, "field 'txtactivate'", CustomTextView.class);
    txtactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goactivate();
      }
    });
    target.lnrtuspnr = Utils.findRequiredViewAsType(source, R.id.lnrtuspnr, "field 'lnrtuspnr'", LinearLayout.class);
    target.lnractivatetu = Utils.findRequiredViewAsType(source, R.id.lnractivatetu, "field 'lnractivatetu'", LinearLayout.class);
    target.lnrcanceltu = Utils.findRequiredViewAsType(source, R.id.lnrcanceltu, "field 'lnrcanceltu'", LinearLayout.class);
    // imgdrawer is the last field-only binding and must be a GifImageView; a plain ImageView under
    // this id fails the type check.
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on the views have handlers but no activity field: the description names only the
    // method, no castView is done, and the view is kept solely in this class for unbind.
    view = Utils.findRequiredView(source, R.id.txtnavsetting, "method 'gonavsetting'");
    txtnavsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonavsetting();
      }
    });
    // Message and call support icons call separate handlers, gosmssupport and gophonesupport;
    // neither icon is reachable from the activity through a field.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "method 'gosmssupport'");
    imgsuppmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "method 'gophonesupport'");
    imgsuppcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gophonesupport();
      }
    });
    // Last binding; because every earlier lookup is required, reaching this point means all
    // listener-holding views are non-null, which unbind relies on when it calls setOnClickListener
    // on each without a null check.
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    txtnavfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gonavfeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call finds
    // null and throws IllegalStateException instead of clearing fields that may since hold other
    // views.
    Activity_Internet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is set back to null; the four handler-only views
    // have no activity field and so do not appear in this list.
    target.toolbar = null;
    target.navigation = null;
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
    target.txtdashcusid = null;
    target.txtdashcusname = null;
    target.txtdashoffon = null;
    target.txtbroadband = null;
    target.txtexpirein = null;
    target.txtdays = null;
    target.txtexpirydays = null;
    target.txtmbps = null;
    target.txtsubspeed = null;
    target.txtsub = null;
    target.txtviewallbill = null;
    target.txtaddnewticket = null;
    target.txtvolused = null;
    target.txttotvol = null;
    target.txttext = null;
    target.txtnoticket = null;
    target.txtpackagename = null;
    target.txtvollimit = null;
    target.txtvolumeunlimited = null;
    target.txtused = null;
    target.txtnobilling = null;
    target.lnrexpiry = null;
    target.lnrusage = null;
    target.lnrvolusage = null;
    target.lnrspeedboost = null;
    target.lnrdatatu = null;
    target.pgrexpiry = null;
    target.pgrusage = null;
    target.recyclerpb = null;
    target.recyclertic = null;
    target.btnspeedapply = null;
    target.txtlogout = null;
    target.txtcurspeed = null;
    target.txtchangespeed = null;
    target.rltabnotification = null;
    target.rltabsetting = null;
    target.lnrseek = null;
    target.lnrautorenew = null;
    target.txttabnotification = null;
    target.txtrenew = null;
    target.imgtabnotification = null;
    target.imgminus = null;
    target.imgplus = null;
    target.lnrpb = null;
    target.lnrsupport = null;
    target.lnrpgr = null;
    target.txtnotcount = null;
    target.progressbar = null;
    target.seekbar = null;
    target.tglautorenew = null;
    target.swiper = null;
    target.spnrtu = null;
    target.txtbuy = null;
    target.txtcanceltu = null;
    target.txtpaytu = null;
    target.txtactivate = null;
    target.lnrtuspnr = null;
    target.lnractivatetu = null;
    target.lnrcanceltu = null;
    target.imgdrawer = null;

    // Listeners are removed before the references are dropped because each listener captures the
    // activity; left attached, a view outliving the activity would keep it reachable and could
    // still call its handlers.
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
    txtexpirydaysView.setOnClickListener(null);
    txtexpirydaysView = null;
    btnspeedapplyView.setOnClickListener(null);
    btnspeedapplyView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    txtchangespeedView.setOnClickListener(null);
    txtchangespeedView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    txtrenewView.setOnClickListener(null);
    txtrenewView = null;
    tglautorenewView.setOnClickListener(null);
    tglautorenewView = null;
    txtbuyView.setOnClickListener(null);
    txtbuyView = null;
    txtcanceltuView.setOnClickListener(null);
    txtcanceltuView = null;
    txtpaytuView.setOnClickListener(null);
    txtpaytuView = null;
    txtactivateView.setOnClickListener(null);
    txtactivateView = null;
    // The handler-only views are released the same way; these fields are the binder's sole handle
    // on them, so skipping them would leave their listeners attached.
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
