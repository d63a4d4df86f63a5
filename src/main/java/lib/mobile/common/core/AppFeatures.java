package lib.mobile.common.core;

import com.belbeza.mobile.ricedoctor.R;

public class AppFeatures {

    public static final AppFeatures instance = new AppFeatures();

    public static AppFeatures getInstance() {
        return instance;
    }

    public boolean isReportingEnabled() {
        return AppResources.getBoolean(R.bool.reporting_enabled);
    }

    public boolean isSharingEnabled() {
        return AppResources.getBoolean(R.bool.sharing_enabled);
    }

    /** The analytics tracker: an outside service that is not rebuilt, and tracking stays off. */
    public Object getTracker() {
        return null;
    }
}
