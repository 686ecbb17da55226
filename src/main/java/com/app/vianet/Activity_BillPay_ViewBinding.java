/*
 * Binds Activity_BillPay's btnesewa view to its field and sends clicks on the btnesewa and
 * btnkhalti buttons to the activity's payment methods through debounced listeners. unbind must be
 * called once after binding; it clears the field and both listeners, and a second call throws.
 */
package com.app.vianet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_BillPay_ViewBinding implements Unbinder {
  private Activity_BillPay target;

  private View btnesewaView;

  private View btnkhaltiView;

  @UiThread
  public Activity_BillPay_ViewBinding(Activity_BillPay target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillPay_ViewBinding(final Activity_BillPay target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnesewa, "field 'btnesewa' and method 'gopaymentesewa'");
    target.btnesewa = Utils.castView(view, R.id.btnesewa, "field 'btnesewa'", ImageView.class);
    btnesewaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gopaymentesewa();
      }
    });
    // btnkhalti has no activity field, so it is only looked up and given a listener. Its view is
    // kept in btnkhaltiView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btnkhalti, "method 'gopaymentkhalti'");
    btnkhaltiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gopaymentkhalti();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_BillPay target = this.target;
    // this.target is cleared before the field and listeners. A repeated unbind therefore throws
    // here instead of failing on btnesewaView, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnesewa = null;

    btnesewaView.setOnClickListener(null);
    btnesewaView = null;
    btnkhaltiView.setOnClickListener(null);
    btnkhaltiView = null;
  }
}
