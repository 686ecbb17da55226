/*
 * Attaches an Activity_Imageview to its layout. The zoom view, download icon and delete icon are
 * found by id and stored on the activity, and taps on the two icons call godownload and godelete
 * through a debounced listener. The one-argument constructor searches the window's decor view, so
 * the layout must be set first. unbind nulls the three fields, removes both listeners and throws
 * if called again.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.zoom.ZoomImageView;

public class Activity_Imageview_ViewBinding implements Unbinder {
  private Activity_Imageview target;

  /**
   * Held only so unbind can reset their click listeners; the activity keeps its own typed
   * references.
   */
  private View imgdownloadView;

  private View imgdeleteView;

  @UiThread
  public Activity_Imageview_ViewBinding(Activity_Imageview target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Imageview_ViewBinding(final Activity_Imageview target, View source) {
    this.target = target;

    View view;
    target.zmimagedoc = Utils.findRequiredViewAsType(source, R.id.zmimagedoc, "field 'zmimagedoc'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.imgdownload, "field 'imgdownload' and method 'godownload'");
    target.imgdownload = Utils.castView(view, R.id.imgdownload, "field 'imgdownload'", ImageView.class);
    imgdownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godownload();
      }
    });
    // imgdelete is bound and clickable here even when onCreate later hides it, and a view set to
    // GONE receives no taps.
    view = Utils.findRequiredView(source, R.id.imgdelete, "field 'imgdelete' and method 'godelete'");
    target.imgdelete = Utils.castView(view, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
    imgdeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Imageview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zmimagedoc = null;
    target.imgdownload = null;
    target.imgdelete = null;

    imgdownloadView.setOnClickListener(null);
    imgdownloadView = null;
    imgdeleteView.setOnClickListener(null);
    imgdeleteView = null;
  }
}
