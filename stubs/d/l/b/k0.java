/* Stand-in for the shrunk AndroidX fragment state pager adapter, written from its callers, on the framework's internal PagerAdapter. */
package d.l.b;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class k0 extends PagerAdapter {

    public final c0 c;
    /** 0: user-visible hints, 1: only the current page is resumed */
    public int d_4 = 0;
    public a e;
    public final ArrayList<m.f_2> f_4 = new ArrayList<>();
    public final ArrayList<m> g = new ArrayList<>();
    public m h;

    public k0(c0 manager) {
        c = manager;
    }

    /** the page count */
    public abstract int c();

    /** makes the page for a position */
    public abstract m getItem(int position);

    /** sets the primary page */
    public abstract void h(ViewGroup container, int position, Object object);

    /** destroys a page */
    public abstract void a(ViewGroup container, int position, Object object);

    /** saves the state */
    public abstract Parcelable g();

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (g.size() > position && g.get(position) != null) {
            return g.get(position);
        }
        if (e == null) {
            e = new a(c);
        }
        m fragment = getItem(position);
        if (f_4.size() > position && f_4.get(position) != null) {
            fragment.setInitialSavedState(f_4.get(position).a.getParcelable("state"));
        }
        while (g.size() <= position) {
            g.add(null);
        }
        fragment.m1(false);
        if (d_4 == 0) {
            fragment.q1(false);
        }
        g.set(position, fragment);
        e.b(container.getId(), fragment);
        if (d_4 == 1) {
            // In this stub, STARTED only clears the user-visible hint (see a.h), whereas AndroidX
            // caps the fragment's lifecycle at STARTED.
            e.h(fragment, d.p.d_2.b.STARTED);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        h(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (e != null) {
            e.j();
            e = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((m) object).getView() == view;
    }

    /**
     * There is no restoreState override here, so saved page states and fragments are not read back
     * on restore, unlike the AndroidX adapter.
     */
    @Override
    public Parcelable saveState() {
        return g();
    }
}
