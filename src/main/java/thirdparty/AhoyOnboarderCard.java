package thirdparty;

import android.view.ViewGroup;

/**
 * One page of the onboarder: an image loaded from imageUrl that opens linkUrl when tapped, with
 * its background and text colours given as colour resource ids.
 */
public class AhoyOnboarderCard {
    int backgroundColor;
    int titleColor;
    int descriptionColor;
    int iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    int iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    int marginTop;
    int marginLeft;
    int marginRight;
    int marginBottom;
    String imageUrl;
    String linkUrl;

    public AhoyOnboarderCard() {
    }

    /**
     * A colour resource id, e.g. R.color.transparent.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Size of the image (-1 fills the page, -2 wraps the picture) and its margins, in pixels.
     */
    public void setIconLayoutParams(int iconWidth, int iconHeight, int marginTop, int marginLeft, int marginRight, int marginBottom) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    /**
     * A colour resource id for the card's title.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * A colour resource id for the card's description.
     */
    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
