package thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The ViewFlipper used by the service selection screen; it behaves as a plain ViewFlipper.
 */
public class AViewFlipper extends ViewFlipper {

    public AViewFlipper(Context context) {
        super(context);
    }

    public AViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
