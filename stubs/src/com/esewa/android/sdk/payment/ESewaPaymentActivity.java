/*
 * STAND-IN for com.esewa.android.sdk.payment.ESewaPaymentActivity of the eSewa payment SDK, which no
 * registry here serves. Not the real SDK and no payment service: it shows a plain screen saying so and
 * always finishes with RESULT_CANCELED (unpaid). It never returns a paid result.
 */
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ESewaPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("eSewa payment stand-in: this build has no eSewa payment service. Nothing was paid.");
        layout.addView(message);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close);

        setContentView(layout);
    }
}
