package lib.mobile.common.core.app.entity;

import d.p.q;

/**
 * A pager page with a count (its vertical scroll offset) that decides whether the FAB shows.
 */
public interface EntityPage {

    q<Integer> getCount();

    void onFabClicked();
}
