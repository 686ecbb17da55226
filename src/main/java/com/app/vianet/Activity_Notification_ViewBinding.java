/*
 * Connects an Activity_Notification screen to its inflated layout and routes taps on its views to
 * the activity. The constructor looks up every required view under one root view. It stores the
 * views the activity keeps in the activity's own fields and attaches click listeners that call the
 * matching no-argument methods on the activity. Each view that carries a listener is also held in
 * one of this class's private View fields, because unbind has to reach it again to detach that
 * listener. Binding runs on the UI thread once the layout exists, and unbind undoes it exactly
 * once.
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
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import thirdparty.CustomTextView;
import thirdparty.MaterialBadgeTextView;

public class Activity_Notification_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and setting it to
   * null is what marks the bindings as cleared.
   */
  private Activity_Notification target;

  /**
   * There is one field per view that received a click listener, kept only so unbind can remove
   * that listener. A view given a listener in the constructor needs its own field here and a
   * matching clear in unbind, or its listener keeps calling into the activity.
   */
  private View view2131297129;

  private View view2131297133;

  private View view2131297127;

  private View view2131297116;

  private View view2131297121;

  private View view2131296731;

  private View view2131297132;

  private View view2131297111;

  private View view2131297115;

  private View view2131297130;

  private View view2131297117;

  private View view2131297126;

  private View view2131297128;

  private View view2131297131;

  @UiThread
  public Activity_Notification_ViewBinding(Activity_Notification target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Notification_ViewBinding(final Activity_Notification target, View source) {
    // Stored so unbind can find the activity later. The listeners below capture the final
    // parameter rather than this field, which is why unbind must detach them explicitly.
    this.target = target;

    // One scratch variable is reused for every view that needs a listener, and each block
    // reassigns it before use.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view is not of the given class. The quoted description only goes into that error
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Views that need both a field and a listener use two steps: findRequiredView fetches the view
    // untyped, castView checks its type for the activity field, and the same object is then kept
    // in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.txtnavprofile, "field 'txtnavprofile' and method 'goprofile'");
    target.txtnavprofile = Utils.castView(view, R.id.txtnavprofile, "field 'txtnavprofile'", CustomTextView.class);
    view2131297129 = view;
    // ButterKnife's DebouncingOnClickListener uses a gate shared by all of its instances. A click
    // that arrives before the main thread has reset that gate after the previous click is ignored,
    // so a quick double tap calls goprofile only once.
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
    // These views are for display only: they go into activity fields with no listener, so unbind
    // just sets their fields to null.
    target.txttabdashboard = Utils.findRequiredViewAsType(source, R.id.txttabdashboard, "field 'txttabdashboard'", CustomTextView.class);
    // The field imagnavdashboard is filled from id imgnavdashboard. The two names differ, so
    // renaming either one must keep this pairing.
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
    target.imgtabsupport = Utils.findRequiredViewAsType(source, R.id.imgtabsupport, "field 'imgtabsupport'", ImageView.class);
    target.txtnavcusid = Utils.findRequiredViewAsType(source, R.id.txtnavcusid, "field 'txtnavcusid'", CustomTextView.class);
    target.txtnavreward = Utils.findRequiredViewAsType(source, R.id.txtnavreward, "field 'txtnavreward'", CustomTextView.class);
    // The referral entry forwards its taps to gorefer on the activity.
    view = Utils.findRequiredView(source, R.id.txtnavreferral, "field 'txtnavreferral' and method 'gorefer'");
    target.txtnavreferral = Utils.castView(view, R.id.txtnavreferral, "field 'txtnavreferral'", CustomTextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gorefer();
      }
    });
    target.imgnavdivider = Utils.findRequiredViewAsType(source, R.id.imgnavdivider, "field 'imgnavdivider'", ImageView.class);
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
    // These views and the ones after them get no listener; the activity works with them only
    // through these fields.
    target.txtnonot = Utils.findRequiredViewAsType(source, R.id.txtnonot, "field 'txtnonot'", CustomTextView.class);
    target.imgtabnotification = Utils.findRequiredViewAsType(source, R.id.imgtabnotification, "field 'imgtabnotification'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txtnotcount = Utils.findRequiredViewAsType(source, R.id.txtnotcount, "field 'txtnotcount'", MaterialBadgeTextView.class);
    target.imgdrawer = Utils.findRequiredViewAsType(source, R.id.imgdrawer, "field 'imgdrawer'", GifImageView.class);
    // From here on, views only get a click handler and the activity has no field for them. Each
    // view is therefore held only in this class's private field, and the description names just
    // the method.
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
    // The two support icons trigger gosmssupport and gophonesupport. Like the settings entries
    // above, they are reachable only through this class's fields, not through the activity.
    view = Utils.findRequiredView(source, R.id.imgsuppmsg, "method 'gosmssupport'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gosmssupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsuppcall, "method 'gophonesupport'");
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gophonesupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtnavfeedback, "method 'gonavfeedback'");
    view2131297115 = view;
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
    // Takes a local copy so the field can be set to null before any clearing starts. A repeated
    // call then fails the null check instead of clearing a second time.
    Activity_Notification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null releases its references to the layout. Any code
    // that reads these fields after unbind gets null.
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
    target.imgtabsupport = null;
    target.txtnavcusid = null;
    target.txtnavreward = null;
    target.txtnavreferral = null;
    target.imgnavdivider = null;
    target.txtlogout = null;
    target.rltabnotification = null;
    target.txttabnotification = null;
    target.txtnonot = null;
    target.imgtabnotification = null;
    target.recycler = null;
    target.txtnotcount = null;
    target.imgdrawer = null;

    // Each listener holds the activity, so detaching it cuts the link from the view back to the
    // activity, and nulling the field drops this object's own reference. This list must cover all
    // fourteen views that got listeners above; a view left out keeps forwarding taps after unbind.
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
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
