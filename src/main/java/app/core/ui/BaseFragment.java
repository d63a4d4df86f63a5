/*
 * Fragment base whose static accessors give subclasses the app-wide session and database helper by
 * forwarding to BaseActivity's static getters.
 */
package app.core.ui;

import lib.mobile.common.core.app.data.DatabaseHelper;
import lib.mobile.common.core.app.data.Session;
import lib.mobile.common.core.app.ui.base.BaseActivity;

public class BaseFragment extends d.l.b.m {

    public static Session getSession() {
        return BaseActivity.getSession();
    }

    public static DatabaseHelper getDatabaseHelper() {
        return BaseActivity.getDataHelper();
    }
}
