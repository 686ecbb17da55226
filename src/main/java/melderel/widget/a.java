/*
 * Adapts a click callback: each click on a view is forwarded, together with that view, to a static
 * call on the owner's class, passing the owner held since construction.
 */
package melderel.widget;

import android.view.View;

final class a implements View.OnClickListener {

    private final MelderelButton.a a;
    private a(MelderelButton.a owner) {
        this.a = owner;
    }

    public static View.OnClickListener a(MelderelButton.a owner) {
        return new a(owner);
    }

    @Override
    public void onClick(View v) {
        MelderelButton.a.access$3000(a, v);
    }
}
