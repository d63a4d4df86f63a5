/* Stand-in for the shrunk AndroidX action bar, written from its callers, on the framework's ActionBar. */
package d.b.c;

import android.app.ActionBar;

public class a {

    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void s(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void v(CharSequence title) {
        bar.setTitle(title);
    }
}
