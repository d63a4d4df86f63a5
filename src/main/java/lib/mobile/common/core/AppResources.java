/*
 * Reads boolean and string resources through App.instance, so these methods work only after
 * App.onCreate has set that instance; useEntityTitles reads the use_entity_titles flag.
 */
package lib.mobile.common.core;

import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.App;

public class AppResources {

    public static boolean getBoolean(int id) {
        return App.instance.getResources().getBoolean(id);
    }

    public static String getString(int id) {
        return App.instance.getString(id);
    }

    public static boolean useEntityTitles() {
        return getBoolean(R.bool.use_entity_titles);
    }

    /** The action that the report input screen answers. */
    public static String getReportAction() {
        return getString(R.string.report_action);
    }
}
