/*
 * Wires an Activity_Contact screen to its layout. The constructor looks up each view by resource
 * id in a root view and stores it in the activity's fields. For clickable views it also installs a
 * click listener that forwards to one of the activity's no-argument handler methods. Views that
 * carry a listener are kept in this object's own fields so that unbind can later detach those
 * listeners and clear the activity's view fields. The required order is to construct once after
 * the layout is in place, then call unbind at most once, since a second unbind throws.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

/**
 * Implements Unbinder, whose single unbind method undoes everything the constructor set up on both
 * the activity and the views.
 */
public class Activity_Contact_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, which sets it to null and
   * then treats that null as its already-unbound marker.
   */
  private Activity_Contact target;

  /**
   * Each View field here holds a clicked view only so that unbind can remove its listener; the
   * activity's own typed field for the same view, where one exists, is cleared separately.
   */
  private View txtnavprofileView;
  private View txtnavdashboardView;
  private View txtnavcontactView;
  private View rltabdashboardView;
  private View rltabbillingView;
  private View rltabsupportView;
  /**
   * Same role as the neighbouring ...View fields: it keeps the image view whose click listener
   * unbind must detach.
   */
  private View imgcsckl;
  private View imgmarkerheadView;
  private View imgcscgwarkoView;
  private View imgcschatiView;
  private View imgcsckalanView;
  private View imgcscbaneView;
  private View imgopcbktView;
  private View imgopcktmView;
  private View imgopclalitView;
  private View txtnavreferralView;
  private View txtlogoutView;
  private View rltabnotificationView;
  /**
   * This field, rltabsettingView, txtnavfeedbackView, imgsuppmsgView and imgsuppcallView hold
   * views that have a click handler but no matching field on the activity, so these are the only
   * references the binding keeps to them.
   */
  private View txtnavsettingView;
  private View rltabsettingView;
  private View txtnavfeedbackView;
  private View imgsuppmsgView;
  private View imgsuppcallView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content; this succeeds only after the activity has set its content view, because any required
   * id that is not found makes the lookup throw.
   */
  @UiThread
  public Activity_Contact_ViewBinding(Activity_Contact target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups and listener wiring against source; target is final because each
   * anonymous listener captures it, which keeps the activity reachable from its views until unbind
   * removes the listeners.
   */
  @UiThread
  public Activity_Contact_ViewBinding(final Activity_Contact target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a typed field and a listener, so the lookup runs
    // once and the same object is cast, stored and wired.
    View view;
    // findRequiredViewAsType finds the id and casts in one call; the quoted description only feeds
    // the exception message thrown when the id is missing or the view has another type, so a
    // layout change fails binding at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Two-step pattern used for every clickable view that also has a field: findRequiredView fails
    // if the id is absent, castView checks the type for the field, the untyped view is kept for
    // unbind, then the listener is attached.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself through a post to
    // the view, so a quick double tap runs the handler once; the flag is shared by all such
    // listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in is ignored; every handler on the activity is called without
        // arguments.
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
    // Display-only views like this one get a typed field but no listener, and so have no entry
    // among this object's View fields and nothing to detach in unbind.
    target.imgnavcontact = Utils.findRequiredViewAsType(source, R.id.imgnavcontact, "field 'imgnavcontact'", ImageView.class);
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
    // This run fills display-only fields; their order matters only for which missing id is
    // reported first, because each failed lookup stops the constructor with an exception.
    target.txttabsupport = Utils.findRequiredViewAsType(source, R.id.txttabsupport, "field 'txttabsupport'", CustomTextView.class);
    target.txttitlecc = Utils.findRequiredViewAsType(source, R.id.txttitlecc, "field 'txttitlecc'", CustomTextView.class);
    target.txtcccontact = Utils.findRequiredViewAsType(source, R.id.txtcccontact, "field 'txtcccontact'", CustomTextView.class);
    target.txtcccontent = Utils.findRequiredViewAsType(source, R.id.txtcccontent, "field 'txtcccontent'", CustomTextView.class);
    target.txttitleho = Utils.findRequiredViewAsType(source, R.id.txttitleho, "field 'txttitleho'", CustomTextView.class);
    target.txthoname = Utils.findRequiredViewAsType(source, R.id.txthoname, "field 'txthoname'", CustomTextView.class);
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    // From here through imgopclalit, nine image views each route their click to their own activity
    // handler, and each gets both a typed field on the activity and a kept View here.
    view = Utils.findRequiredView(source, R.id.imgcsckl, "field 'imgcsckl' and method 'gocsckl'");
    target.imgcsckl = Utils.castView(view, R.id.imgcsckl, "field 'imgcsckl'", ImageView.class);
    imgcsckl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocsckl();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgmarkerhead, "field 'imgmarkerhead' and method 'goheadoffice'");
    target.imgmarkerhead = Utils.castView(view, R.id.imgmarkerhead, "field 'imgmarkerhead'", ImageView.class);
    imgmarkerheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goheadoffice();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcscgwarko, "field 'imgcscgwarko' and method 'gocscgwarko'");
    target.imgcscgwarko = Utils.castView(view, R.id.imgcscgwarko, "field 'imgcscgwarko'", ImageView.class);
    imgcscgwarkoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocscgwarko();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcschati, "field 'imgcschati' and method 'gocschati'");
    target.imgcschati = Utils.castView(view, R.id.imgcschati, "field 'imgcschati'", ImageView.class);
    imgcschatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocschati();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcsckalan, "field 'imgcsckalan' and method 'gocsckalan'");
    target.imgcsckalan = Utils.castView(view, R.id.imgcsckalan, "field 'imgcsckalan'", ImageView.class);
    imgcsckalanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocsckalan();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcscbane, "field 'imgcscbane' and method 'gocscbane'");
    target.imgcscbane = Utils.castView(view, R.id.imgcscbane, "field 'imgcscbane'", ImageView.class);
    imgcscbaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocscbane();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgopcbkt, "field 'imgopcbkt' and method 'goopcbkt'");
    target.imgopcbkt = Utils.castView(view, R.id.imgopcbkt, "field 'imgopcbkt'", ImageView.class);
    imgopcbktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goopcbkt();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgopcktm, "field 'imgopcktm' and method 'goopcktm'");
    target.imgopcktm = Utils.castView(view, R.id.imgopcktm, "field 'imgopcktm'", ImageView.class);
    imgopcktmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goopcktm();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgopclalit, "field 'imgopclalit' and method 'goopclalit'");
    target.imgopclalit = Utils.castView(view, R.id.imgopclalit, "field 'imgopclalit'", ImageView.class);
    imgopclalitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goopclalit();
      }
    });
    target.txthocontent = Utils.findRequiredViewAsType(source, R.id.txthocontent, "field 'txthocontent'", CustomTextView.class);
    target.txtcsctitle = Utils.findRequiredViewAsType(source, R.id.txtcsctitle, "field 'txtcsctitle'", CustomTextView.class);
    target.txtcscgwarko = Utils.findRequiredViewAsType(source, R.id.txtcscgwarko, "field 'txtcscgwarko'", CustomTextView.class);
    target.txtcscgwarkocontent = Utils.findRequiredViewAsType(source, R.id.txtcscgwarkocontent, "field 'txtcscgwarkocontent'", CustomTextView.class);
    target.txtcsckl = Utils.findRequiredViewAsType(source, R.id.txtcsckl, "field 'txtcsckl'", CustomTextView.class);
    target.txtcscklcontent = Utils.findRequiredViewAsType(source, R.id.txtcscklcontent, "field 'txtcscklcontent'", CustomTextView.class);
    target.txtcschati = Utils.findRequiredViewAsType(source, R.id.txtcschati, "field 'txtcschati'", CustomTextView.class);
    target.txtcsckalan = Utils.findRequiredViewAsType(source, R.id.txtcsckalan, "field 'txtcsckalan'", CustomTextView.class);
    target.txtcsckalancontent = Utils.findRequiredViewAsType(source, R.id.txtcsckalancontent, "field 'txtcsckalancontent'", CustomTextView.class);
    target.txtcschaticontent = Utils.findRequiredViewAsType(source, R.id.txtcschaticontent, "field 'txtcschaticontent'", CustomTextView.class);
    target.txtcscbane = Utils.findRequiredViewAsType(source, R.id.txtcscbane, "field 'txtcscbane'", CustomTextView.class);
    target.txtcscbanecontent = Utils.findRequiredViewAsType(source, R.id.txtcscbanecontent, "field 'txtcscbanecontent'", CustomTextView.class);
    target.txtopctitle = Utils.findRequiredViewAsType(source, R.id.txtopctitle, "field 'txtopctitle'", CustomTextView.class);
    target.txtopclalit = Utils.findRequiredViewAsType(source, R.id.txtopclalit, "field 'txtopclalit'", CustomTextView.class);
    target.txtopclalitcontent = Utils.findRequiredViewAsType(source, R.id.txtopclalitcontent, "field 'txtopclalitcontent'", CustomTextView.class);
    target.txtopcktm = Utils.findRequiredViewAsType(source, R.id.txtopcktm, "field 'txtopcktm'", CustomTextView.class);
    target.txtopcktmcontent = Utils.findRequiredViewAsType(source, R.id.txtopcktmcontent, "field 'txtopcktmcontent'", CustomTextView.class);
    target.txtopcbkt = Utils.findRequiredViewAsType(source, R.id.txtopcbkt, "field 'txtopcbkt'", CustomTextView.class);
    target.txtopcbktcontent = Utils.findRequiredViewAsType(source, R.id.txtopcbktcontent, "field 'txtopcbktcontent'", CustomTextView.class);
    // Typed as ScrollView, so a layout that swaps this container for another class fails at
    // binding time rather than when the activity first uses it.
    target.scrview = Utils.findRequiredViewAsType(source, R.id.scrview, "field 'scrview'", ScrollView.class);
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
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    // The notification tab is clickable, while its text, icon and count badge looked up just below
    // are display-only fields.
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
    // The cast requires the thirdparty badge class or a subclass of it; a plain text view in the
    // layout would make binding throw.
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    // Must be a GifImageView from the pl.droidsonroids.gif library; an ordinary ImageView under
    // this id would fail the cast.
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here to the end the views only get a listener: the description names just the method
    // and no activity field is assigned, so the click handler is the sole use of each view.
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
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    txtnavfeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonavfeedback();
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
    // Same listener-only wiring as the four before it; the kept view is released at the very end
    // of unbind.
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
   * CallSuper makes lint flag any subclass override that skips calling this version, which is
   * where the bindings are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields after the binder has marked itself unbound.
    Activity_Contact target = this.target;
    // A second call finds null here and throws, so unbinding is one-shot and calling it twice is
    // treated as a programming error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even if the activity object
    // lives on; activity code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.navigation = null;
    target.drawer = null;
    target.txtnavprofile = null;
    target.txtnavdashboard = null;
    target.txtnavcontact = null;
    target.rltabdashboard = null;
    target.imgnavcontact = null;
    target.rltabbilling = null;
    target.rltabsupport = null;
    target.txttabsupport = null;
    target.txttitlecc = null;
    target.txtcccontact = null;
    target.txtcccontent = null;
    target.txttitleho = null;
    target.txthoname = null;
    target.imgtabsupport = null;
    target.imgcsckl = null;
    target.imgmarkerhead = null;
    target.imgcscgwarko = null;
    target.imgcschati = null;
    target.imgcsckalan = null;
    target.imgcscbane = null;
    target.imgopcbkt = null;
    target.imgopcktm = null;
    target.imgopclalit = null;
    target.txthocontent = null;
    target.txtcsctitle = null;
    target.txtcscgwarko = null;
    target.txtcscgwarkocontent = null;
    target.txtcsckl = null;
    target.txtcscklcontent = null;
    target.txtcschati = null;
    target.txtcsckalan = null;
    target.txtcsckalancontent = null;
    target.txtcschaticontent = null;
    target.txtcscbane = null;
    target.txtcscbanecontent = null;
    target.txtopctitle = null;
    target.txtopclalit = null;
    target.txtopclalitcontent = null;
    target.txtopcktm = null;
    target.txtopcktmcontent = null;
    target.txtopcbkt = null;
    target.txtopcbktcontent = null;
    target.scrview = null;
    target.txtnavcusid = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.imgtabnotification = null;
    target.txtnotcount = null;
    target.imgdrawer = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listeners, and nulling the field afterwards leaves this binder holding no views;
    // each field is non-null here because the constructor either assigned it or threw.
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
    imgcsckl.setOnClickListener(null);
    imgcsckl = null;
    imgmarkerheadView.setOnClickListener(null);
    imgmarkerheadView = null;
    imgcscgwarkoView.setOnClickListener(null);
    imgcscgwarkoView = null;
    imgcschatiView.setOnClickListener(null);
    imgcschatiView = null;
    imgcsckalanView.setOnClickListener(null);
    imgcsckalanView = null;
    imgcscbaneView.setOnClickListener(null);
    imgcscbaneView = null;
    imgopcbktView.setOnClickListener(null);
    imgopcbktView = null;
    imgopcktmView.setOnClickListener(null);
    imgopcktmView = null;
    imgopclalitView.setOnClickListener(null);
    imgopclalitView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    // These five views have no activity field, so detaching their listeners here is the only step
    // that releases them from the binding.
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
  }
}
