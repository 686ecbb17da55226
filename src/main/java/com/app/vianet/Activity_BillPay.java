/*
 * Payment method chooser with two provider buttons. Each tap starts the matching bill detail
 * screen and closes this one, and back always returns to the billing screen. onCreate only
 * inflates the layout, binds the views and styles the status bar.
 */
package com.app.vianet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import alsalor.SharedDataHandler;

/**
 * Payment method chooser. The caller has already saved PAYMENT_ID; the chosen payment screen
 * reads it from there.
 */
public class Activity_BillPay extends AppCompatActivity {
    @BindView(R.id.btnesewa)
    ImageView btnesewa;
    SharedDataHandler vianetdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bill_pay);
        vianetdata = new SharedDataHandler(this);

        // Must follow setContentView. btnkhalti has no field, but ButterKnife still needs it in
        // the layout for its click binding.
        ButterKnife.bind(this);

        initStatusBar();
    }

    @OnClick(R.id.btnesewa)
    void gopaymentesewa() {
        Intent intent = new Intent(Activity_BillPay.this, Activity_Billdetailesewa.class);
        startActivity(intent);
        // finish() removes the chooser, so it is not left under the payment screen.
        finish();
    }

    @OnClick(R.id.btnkhalti)
    void gopaymentkhalti() {
        Intent intent = new Intent(Activity_BillPay.this, Activity_Billdetailkhalti.class);
        startActivity(intent);
        finish();
    }

    /**
     * Every caller finished itself, so back goes to Activity_Billing, as the payment screens do.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activity_BillPay.this, Activity_Billing.class);
        startActivity(intent);
        finish();
    }

    private void initStatusBar() {
        Window window = getWindow();
        // KitKat: translucent status bar tinted red
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // API 19 and 20 cannot set a status bar colour, so the tint library paints a red view
            // behind the translucent bar.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(ContextCompat.getColor(this, R.color.red));
        }

        // Lollipop and later: layout behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN draws the content under the status bar, and LAYOUT_STABLE keeps
            // the insets fixed as the system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
