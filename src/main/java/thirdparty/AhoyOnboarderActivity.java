/*
 * Subclasses must call setOnboardPages and the other setters after super.onCreate, because each
 * setter uses views found there. The cards are copied into pages, and the adapter, the dots and
 * the arrow visibility all read that list. Every page change, whether from a swipe or an arrow,
 * passes through the pager listener, which recolours the dots and updates the arrows.
 * CardPagerAdapter inflates each card when the pager needs it and removes it when the pager drops
 * it.
 */
package thirdparty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vianet.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for onboarding: a pager of cards with page dots, optional previous/next arrows and a
 * finish button. The finish button appears once the pages are set and calls onFinishButtonPressed.
 */
public abstract class AhoyOnboarderActivity extends AppCompatActivity {
    private static final String TAG = "AhoyOnboarder";

    private ImageView imgBackground;
    private ViewPager pager;
    private LinearLayout lnrIndicators;
    private TextView txtPrevious, txtNext;
    private Button btnFinish;

    /**
     * Filled by copying in setOnboardPages, so later changes to the caller's list do not reach the
     * pager.
     */
    private final List<AhoyOnboarderCard> pages = new ArrayList<>();
    /**
     * Defaults to false, so both arrows stay invisible until showNavigationControls(true) is
     * called.
     */
    private boolean navigationControls;
    /**
     * ARGB defaults: opaque white for the current dot and half-transparent white for the others,
     * until a colour resource replaces them.
     */
    private int activeIndicatorColor = 0xffffffff;
    private int inactiveIndicatorColor = 0x80ffffff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ahoy_onboarder);
        imgBackground = findViewById(R.id.ahoy_background);
        pager = findViewById(R.id.ahoy_pager);
        lnrIndicators = findViewById(R.id.ahoy_indicators);
        txtPrevious = findViewById(R.id.ahoy_previous);
        txtNext = findViewById(R.id.ahoy_next);
        btnFinish = findViewById(R.id.ahoy_finish);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
                updateNavigation();
            }
        });
        txtPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invisible arrow gets no clicks, and ViewPager clamps an index below 0, so the
                // first page cannot move back.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Past the last page, ViewPager clamps the index to the last item.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinishButtonPressed();
            }
        });
    }

    /**
     * Called only by the finish button. The subclass decides what finishing means.
     */
    public abstract void onFinishButtonPressed();

    public void setFinishButtonTitle(String title) {
        btnFinish.setText(title);
    }

    /**
     * Shows or hides the previous/next arrows beside the page dots.
     */
    public void showNavigationControls(boolean navigation) {
        // Applied to the current page at once, and kept for every later page change.
        navigationControls = navigation;
        updateNavigation();
    }

    /**
     * A drawable resource shown behind the cards.
     */
    public void setImageBackground(int resId) {
        imgBackground.setImageResource(resId);
    }

    /**
     * A colour resource id for the dots of the other pages.
     */
    public void setInactiveIndicatorColor(int colorRes) {
        // Takes a colour resource id, not a colour value. The id is resolved here and every dot is
        // repainted.
        inactiveIndicatorColor = ContextCompat.getColor(this, colorRes);
        updateIndicators();
    }

    /**
     * A colour resource id for the dot of the page shown.
     */
    public void setActiveIndicatorColor(int colorRes) {
        activeIndicatorColor = ContextCompat.getColor(this, colorRes);
        updateIndicators();
    }

    /**
     * Shows these cards from the first one, with one dot each, and shows the finish button.
     */
    public void setOnboardPages(List<AhoyOnboarderCard> cards) {
        // Clearing and then adding replaces any earlier set. A new adapter makes the pager rebuild
        // its pages.
        pages.clear();
        pages.addAll(cards);
        pager.setAdapter(new CardPagerAdapter());
        pager.setCurrentItem(0);
        lnrIndicators.removeAllViews();
        // Each dot is 8dp square with 4dp on each side. Example: at density 2.0 that is a 16px dot
        // with 8px margins.
        int size = dp(8);
        int margin = dp(4);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            lnrIndicators.addView(dot);
        }
        updateIndicators();
        updateNavigation();
        // An empty list gives no dots and hides the finish button.
        btnFinish.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void updateIndicators() {
        // A dot is active when its index equals the pager position. Each dot gets a new drawable,
        // so no two dots share drawable state.
        int current = pager.getCurrentItem();
        for (int i = 0; i < lnrIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? activeIndicatorColor : inactiveIndicatorColor);
            lnrIndicators.getChildAt(i).setBackground(dot);
        }
    }

    private void updateNavigation() {
        int current = pager.getCurrentItem();
        // Previous shows after the first page and Next shows before the last. With one page
        // neither shows, and with none the test 0 < -1 also hides Next.
        txtPrevious.setVisibility(navigationControls && current > 0 ? View.VISIBLE : View.INVISIBLE);
        txtNext.setVisibility(navigationControls && current < pages.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private int dp(int value) {
        // Converts dp to pixels using the screen density. The cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CardPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AhoyOnboarderCard card = pages.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ahoy_card, container, false);
            // A colour field of 0 keeps the layout's colour. A non-zero value is a colour resource
            // id, resolved here.
            if (card.backgroundColor != 0) {
                view.setBackgroundColor(ContextCompat.getColor(container.getContext(), card.backgroundColor));
            }
            if (card.titleColor != 0) {
                ((TextView) view.findViewById(R.id.ahoy_card_title)).setTextColor(ContextCompat.getColor(container.getContext(), card.titleColor));
            }
            if (card.descriptionColor != 0) {
                ((TextView) view.findViewById(R.id.ahoy_card_description)).setTextColor(ContextCompat.getColor(container.getContext(), card.descriptionColor));
            }

            ImageView image = view.findViewById(R.id.ahoy_card_image);
            // Icon size and margins go straight into LayoutParams, which take pixels, so card
            // values must already be in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(card.iconWidth, card.iconHeight);
            params.setMargins(card.marginLeft, card.marginTop, card.marginRight, card.marginBottom);
            image.setLayoutParams(params);
            // With no image URL the image view stays empty but still takes its set size and
            // margins.
            if (card.imageUrl != null && !card.imageUrl.isEmpty()) {
                Picasso.with(container.getContext()).load(card.imageUrl).into(image);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a card that has no link do nothing.
                    if (card.linkUrl == null || card.linkUrl.isEmpty()) {
                        return;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(card.linkUrl)));
                    } catch (ActivityNotFoundException e) {
                        Log.d(TAG, "onClick: no app opens " + card.linkUrl);
                    }
                }
            });

            // The pager needs the view added to the container here. destroyItem later removes the
            // same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
