/*
 * STAND-IN for melderel.widget.MelderelButton of the melderel checkout SDK, which no registry here
 * serves. Not the real SDK and no payment service: a press answers "unpaid" by calling the
 * listener's onError; it never calls onSuccess. Clicks arrive through melderel/widget/a.java (the
 * app's own file), which calls MelderelButton.a.access$3000(a, View).
 */
package melderel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import melderel.checkOut.api.Config;
import melderel.checkOut.api.OnCheckOutListener;

public class MelderelButton extends Button {

    private final a a;

    public MelderelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new a();
        setOnClickListener(melderel.widget.a.a(a));
    }

    public void setCheckOutConfig(Config config) {
        a.config = config;
    }

    static class a {

        private Config config;

        private void onPress(View v) {
            if (config == null) {
                return;
            }
            OnCheckOutListener listener = config.getOnCheckOutListener();
            if (listener != null) {
                listener.onError("checkout", "Not paid: this build has only a stand-in for the melderel checkout.");
            }
        }

        static void access$3000(a owner, View v) {
            owner.onPress(v);
        }
    }
}
