/*
 * Text view that replaces its typeface with a font loaded from app assets, picked from the
 * textStyle attribute of its XML declaration.
 */
package thirdparty;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    Context context;
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCustomChanges(context, attrs);
    }

    public void setCustomChanges(Context context, AttributeSet attrs){

        // Reads the raw android:textStyle value, defaulting to NORMAL; attrs must be non-null, as
        // it is when the view is inflated from layout XML.
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customfont =  selectTypeface(context, textStyle);
        setTypeface(customfont);

    }

    private Typeface selectTypeface(Context context, int textStyle){

        Typeface customfont;

        // Only an exact BOLD or ITALIC picks its own font; bold|italic gives value 3, which falls
        // to the default regular font.
        switch (textStyle) {
            case Typeface.BOLD:
                customfont = Typeface.createFromAsset(context.getAssets(), "robotobold.ttf");
                break;
            case Typeface.ITALIC:
                customfont = Typeface.createFromAsset(context.getAssets(), "robotoitalic.ttf");
                break;
            default:
                customfont = Typeface.createFromAsset(context.getAssets(), "robotoreg.ttf");
                break;
        }
        return customfont;
    }
}
