/*
 * One shared instance hands out the app's private preferences file named app; it reads through
 * App.instance, so App must have been created first.
 */
package lib.mobile.common.core.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import lib.mobile.common.core.app.App;

public class AppPreferences {

    public static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return App.instance.getSharedPreferences("app", Context.MODE_PRIVATE);
    }
}
