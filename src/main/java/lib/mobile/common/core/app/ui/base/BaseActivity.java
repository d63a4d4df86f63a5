/*
 * Gives every subclass static access to the single session and database helper held by
 * App.instance; both calls need App.onCreate to have run.
 */
package lib.mobile.common.core.app.ui.base;

import lib.mobile.common.core.app.App;
import lib.mobile.common.core.app.data.DatabaseHelper;
import lib.mobile.common.core.app.data.Session;

public class BaseActivity extends d.b.c.h {

    public static Session getSession() {
        return App.instance.session;
    }

    public static DatabaseHelper getDataHelper() {
        return App.instance.dataHelper;
    }
}
