package lib.mobile.common.core.app;

import android.app.Application;

import lib.mobile.common.core.app.data.DatabaseHelper;
import lib.mobile.common.core.app.data.Session;

/**
 * Holds the app context that the static helpers use, the one database helper and the one session.
 */
public class App extends Application {

    public static App instance;

    public DatabaseHelper dataHelper;
    public Session session;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dataHelper = new DatabaseHelper(this);
        session = new Session(dataHelper);
    }
}
