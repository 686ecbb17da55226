/*
 * Binds the views of a ticket-detail screen's layout to fields of an Activity_Ticketdetail and
 * routes clicks on fifteen of those views to its no-argument handler methods. The two-argument
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * type. For clickable views it also attaches a debouncing listener that calls the target's
 * handler. The one-argument constructor uses the activity's window decor view as that root. The
 * binding keeps the target and every clickable view, so unbind can null the target's fields and
 * detach those listeners, and unbind may succeed only once per binding.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

/**
 * Implements ButterKnife's Unbinder, whose unbind method the owner calls to release every
 * reference this constructor sets up.
 */
public class Activity_Ticketdetail_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared, and unbind uses that to reject a second call.
   */
  private Activity_Ticketdetail target;

  /**
   * Each field ending in View keeps a view that received a click listener so unbind can remove it;
   * the anonymous listener captures target, so leaving it attached would keep the activity
   * reachable from the view.
   */
  private View txtnavprofileView;

  private View txtnavdashboardView;

  private View txtnavcontactView;

  private View rltabdashboardView;

  private View rltabsupportView;

  private View txtlogoutView;

  private View txtnavreferralView;

  private View btnsendchatView;

  private View rltabsettingView;

  private View txtnavsettingView;

  private View rltabnotificationView;

  private View rltabbillingView;

  private View imgsuppmsgView;

  private View imgsuppcallView;

  private View txtnavfeedbackView;

  @UiThread
  public Activity_Ticketdetail_ViewBinding(Activity_Ticketdetail target) {
    // Uses the decor view as the search root, so every bound id must already be in the activity's
    // content; if the layout has not been set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Ticketdetail_ViewBinding(final Activity_Ticketdetail target, View source) {
    this.target = target;

    // Reused for every clickable lookup: the view is found once, cast into the target field,
    // stored in its matching View field, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The description string appears only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    txtnavprofileView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on a later main-thread pass. A rapid double tap therefore calls goprofile once, and a
    // second bound view tapped in the same pass is ignored.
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
    // Display-only views are found and cast but get no listener, so unbind only has to null their
    // target fields.
    target.imgnavprofile = Utils.findRequiredViewAsType(source, R.id.imgnavprofile, "field 'imgnavprofile'", ImageView.class);
    target.txttabbilling = Utils.findRequiredViewAsType(source, R.id.txttabbilling, "field 'txttabbilling'", CustomTextView.class);
    target.imgtabbilling = Utils.findRequiredViewAsType(source, R.id.imgtabbilling, "field 'imgtabbilling'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.txtlogout, "field 'txtlogout' and method 'gologout'");
    target.txtlogout = Utils.castView(view, R.id.txtlogout, "field 'txtlogout'", CustomTextView.class);
    txtlogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    txtnavreferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorefer();
      }
    });
    target.lnrchat = Utils.findRequiredViewAsType(source, R.id.lnrchat, "field 'lnrchat'", LinearLayout.class);
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    // gosendchat receives neither the clicked view nor any text; the chat input edtchat is bound
    // separately just below as a plain field.
    view = Utils.findRequiredView(source, R.id.btnsendchat, "field 'btnsendchat' and method 'gosendchat'");
    target.btnsendchat = Utils.castView(view, R.id.btnsendchat, "field 'btnsendchat'", CustomTextView.class);
    btnsendchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosendchat();
      }
    });
    target.edtchat = Utils.findRequiredViewAsType(source, R.id.edtchat, "field 'edtchat'", EditText.class);
    target.txtticketstatus = Utils.findRequiredViewAsType(source, R.id.txtticketstatus, "field 'txtticketstatus'", CustomTextView.class);
    target.txttickettype = Utils.findRequiredViewAsType(source, R.id.txttickettype, "field 'txttickettype'", CustomTextView.class);
    target.txtticketid = Utils.findRequiredViewAsType(source, R.id.txtticketid, "field 'txtticketid'", CustomTextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    // From here on, views are bound for clicks only: they get no target field, so this binding's
    // View fields are the only references kept to them here, and the description names just the
    // method.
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
    view = Utils.findRequiredView(source, R.id.rltabnotification, "method 'gonotification'");
    rltabnotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rltabbilling, "method 'gobilling'");
    rltabbillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobilling();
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
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call throws before touching anything. The rest of the method works on the local copy.
    Activity_Ticketdetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every target field the constructor assigned, so the activity no longer holds these
    // views; reading one of them after this gives a NullPointerException.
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
    target.txttabsupport = null;
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtlogout = null;
    target.txtnavreferral = null;
    target.lnrchat = null;
    target.imgnavdivider = null;
    target.txtnavreward = null;
    target.btnsendchat = null;
    target.edtchat = null;
    target.txtticketstatus = null;
    target.txttickettype = null;
    target.txtticketid = null;
    target.listview = null;
    target.imgdrawer = null;
    target.txtnotcount = null;

    // Removing the listener before dropping the reference detaches the inner class that captured
    // target. These fields cannot be null here, because the constructor either assigned every one
    // or threw and left no binding.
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
    txtlogoutView.setOnClickListener(null);
    txtlogoutView = null;
    txtnavreferralView.setOnClickListener(null);
    txtnavreferralView = null;
    btnsendchatView.setOnClickListener(null);
    btnsendchatView = null;
    rltabsettingView.setOnClickListener(null);
    rltabsettingView = null;
    txtnavsettingView.setOnClickListener(null);
    txtnavsettingView = null;
    rltabnotificationView.setOnClickListener(null);
    rltabnotificationView = null;
    rltabbillingView.setOnClickListener(null);
    rltabbillingView = null;
    imgsuppmsgView.setOnClickListener(null);
    imgsuppmsgView = null;
    imgsuppcallView.setOnClickListener(null);
    imgsuppcallView = null;
    // Each clickable view added to the constructor needs a matching pair of lines here, or its
    // listener stays attached after unbind and keeps the activity reachable.
    txtnavfeedbackView.setOnClickListener(null);
    txtnavfeedbackView = null;
  }
}
