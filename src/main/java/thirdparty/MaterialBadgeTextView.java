package thirdparty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A small round badge showing an unread count. Unless the layout gives it a background or a text
 * colour, it draws white text on a red pill.
 */
public class MaterialBadgeTextView extends AppCompatTextView {
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    private GradientDrawable badgeBackground;

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        if (attrs == null || attrs.getAttributeValue(ANDROID_SCHEMA, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (getBackground() == null) {
            badgeBackground = new GradientDrawable();
            badgeBackground.setShape(GradientDrawable.RECTANGLE);
            badgeBackground.setColor(Color.parseColor("#f44336"));
            setBackground(badgeBackground);
        }
    }

    /**
     * Shows a decimal count: 1 to 99 as is, more as "99+", and makes the badge visible. Zero or
     * less hides it. Text that is not a number is shown as given.
     */
    public void setBadgeCount(String count) {
        int value;
        try {
            value = Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            setText(count);
            setVisibility(VISIBLE);
            return;
        }
        if (value <= 0) {
            setText("0");
            setVisibility(GONE);
        } else {
            setText(value > 99 ? "99+" : String.valueOf(value));
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (badgeBackground != null) {
            badgeBackground.setCornerRadius(h / 2f);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
