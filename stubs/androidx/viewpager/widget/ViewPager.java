/* Stand-in for AndroidX's ViewPager under its shrunk member names, written from its callers, on the framework's internal ViewPager. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {

    public final List<l_2> listeners = new ArrayList<>();

    /** A page listener; c is called with the selected page. */
    public static class l_2 {
        public void c(int position) {
        }
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (l_2 listener : listeners) {
                    listener.c(position);
                }
            }
        });
    }

    public void b(l_2 listener) {
        listeners.add(listener);
    }
}
