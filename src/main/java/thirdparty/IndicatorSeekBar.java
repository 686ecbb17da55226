/*
 * Maps touch x-positions on a horizontal track to a float value from min to max and draws the
 * track, the filled part and a thumb. Every update, from touch or from the setters, passes through
 * applyProgress, which clamps the value, drops it if unchanged, redraws and notifies the listener.
 * The tracking flag is set on ACTION_DOWN and cleared on up or cancel. It decides whether moves
 * are applied and whether onDraw shows the value bubble.
 */
package thirdparty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A continuous seek bar ({@link IndicatorSeekBarType#CONTINUOUS}, no ticks) from 0 to a maximum. While it is dragged, the value is shown in a bubble above the thumb. Every change of
 * progress, by touch or by setProgress/setMax, is reported to the listener.
 */
public class IndicatorSeekBar extends View {

    /**
     * During a drag, callbacks come in this order: onStartTrackingTouch on the down event, then
     * onProgressChanged for each changed value, then onStopTrackingTouch on up or cancel.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Only for bars with ticks; a continuous bar never calls it.
         */
        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch);

        /**
         * thumbPosOnTick is -1 on a bar without ticks.
         */
        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    /**
     * Fixed to NONE, so onStartTrackingTouch always receives -1.
     */
    private final int tickType = TickType.NONE;
    /**
     * Fixed to CIRCULAR_BUBBLE, so drawIndicator draws the bubble as an oval.
     */
    private final int indicatorType = IndicatorType.CIRCULAR_BUBBLE;

    /**
     * The lower bound is fixed at 0, so only max can change the range.
     */
    private final float min = 0f;
    private float max = 100f;
    /**
     * Kept as a float within min..max by applyProgress; getProgress rounds it for callers and for
     * the bubble text.
     */
    private float progress = 0f;
    private boolean tracking;
    private OnSeekBarChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorBounds = new RectF();
    /**
     * These three sizes are pixel values, converted from dp once in the constructor.
     */
    private final float thumbRadius;
    private final float trackHeight;
    private final float indicatorHeight;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(9);
        trackHeight = dp(3);
        indicatorHeight = dp(30);
        trackPaint.setColor(Color.parseColor("#e0e0e0"));
        // The round caps extend each line end by half the track height, so the track looks
        // slightly longer than trackStart..trackEnd.
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#e53935"));
        progressPaint.setStrokeWidth(trackHeight);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorTextPaint.setColor(Color.WHITE);
        indicatorTextPaint.setTextAlign(Paint.Align.CENTER);
        indicatorTextPaint.setTextSize(dp(12));
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The range becomes 0..max; a progress above the new maximum is brought down to it.
     */
    public void setMax(float max) {
        this.max = max;
        // Clamps the current value against the new range, for example progress 80 with setMax(50)
        // becomes 50 and is reported with fromUser false.
        applyProgress(progress, false);
        // Still needed when applyProgress returns early: the value stays the same but the thumb
        // moves because the range changed.
        invalidate();
    }

    /**
     * Kept within 0..max; a change is reported to the listener with fromUser false.
     */
    public void setProgress(float progress) {
        applyProgress(progress, false);
    }

    public int getProgress() {
        // Math.round rounds half up, so 49.5 becomes 50.
        return Math.round(progress);
    }

    private void applyProgress(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        // Skipping an unchanged value avoids repeated callbacks, for example while the finger is
        // dragged past the end and the value stays clamped at max.
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the bubble, the thumb's diameter and an 8dp gap. resolveSize lets the
        // parent's spec override this.
        int desiredHeight = (int) (indicatorHeight + thumbRadius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = dp(200) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float trackStart() {
        // The track is inset by the thumb radius on both ends, so the thumb circle at 0 or max
        // stays inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float trackY() {
        // Places the track near the bottom, which leaves the space above it for the bubble.
        return getHeight() - getPaddingBottom() - thumbRadius - dp(4);
    }

    private float thumbX() {
        float range = max - min;
        // Guards against a zero range. Example: progress 25 with max 100 on a 200px track puts the
        // thumb 50px from trackStart.
        float fraction = range > 0 ? (progress - min) / range : 0f;
        return trackStart() + (trackEnd() - trackStart()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float x = thumbX();
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        canvas.drawLine(trackStart(), y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius, progressPaint);
        // The bubble is drawn only while a finger is down.
        if (tracking) {
            drawIndicator(canvas, x, y - thumbRadius - dp(4));
        }
    }

    /**
     * The value bubble above the thumb; its bottom edge is at the given y.
     */
    private void drawIndicator(Canvas canvas, float x, float bottom) {
        // The bubble is a square slightly smaller than indicatorHeight, centred on the thumb's x.
        float size = indicatorHeight - dp(4);
        indicatorBounds.set(x - size / 2f, bottom - size, x + size / 2f, bottom);
        switch (indicatorType) {
            case IndicatorType.CIRCULAR_BUBBLE:
                canvas.drawOval(indicatorBounds, progressPaint);
                break;
            case IndicatorType.RECTANGLE_ROUNDED_CORNER:
                canvas.drawRoundRect(indicatorBounds, dp(4), dp(4), progressPaint);
                break;
            default:
                canvas.drawRect(indicatorBounds, progressPaint);
                break;
        }
        Paint.FontMetrics metrics = indicatorTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent from the bubble's centre
        // gives a baseline that centres the text vertically.
        float textY = indicatorBounds.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(String.valueOf(getProgress()), x, textY, indicatorTextPaint);
    }

    /**
     * Reverses thumbX. An x outside the track is clamped to an end, and an x at the track's
     * midpoint gives 50 when max is 100.
     */
    private float progressAt(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width > 0 ? (x - trackStart()) / width : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return min + (max - min) * fraction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // getAction is read unmasked, so any action not listed here goes to View's default
        // handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                tracking = true;
                if (listener != null) {
                    // Without ticks there is no tick position to report.
                    listener.onStartTrackingTouch(this, tickType == TickType.NONE ? -1 : getProgress());
                }
                // A tap jumps the thumb to the touched point. The invalidate after it shows the
                // bubble even if the value did not change.
                applyProgress(progressAt(event.getX()), true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    applyProgress(progressAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // A cancelled gesture keeps the last applied value; only a real release
                    // applies the final position.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        applyProgress(progressAt(event.getX()), true);
                    }
                    tracking = false;
                    // Redraws so the bubble disappears now that tracking is off.
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int dp(int value) {
        // The dp-to-pixel result is truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
