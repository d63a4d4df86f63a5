/*
 * Static lookups over the app database through BaseActivity's data helper: an entity by id with
 * its name or title, an entity id by fact sheet file, and a feature name. It also reads the FAB
 * threshold dimension and formats path segments. Database errors are caught and turned into null
 * or -1, so callers check those values rather than catch exceptions.
 */
package lib.mobile.common.core.app.data;

import android.content.Context;

import com.belbeza.lucid.mobile.core.model.Entity;
import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.ui.base.BaseActivity;

import java.sql.SQLException;
import java.util.List;

public class ItemHelper {

    /** The scroll offset, in pixels, past which the FAB shows. */
    public static int getRankThreshold(Context context) {
        // getDimensionPixelSize converts the dimension into whole pixels for the current screen
        // density.
        return context.getResources().getDimensionPixelSize(R.dimen.rank_threshold);
    }

    /** The entity with this id, or null when it has none or the database fails. */
    public static Entity getEntity(int id) {
        try {
            return BaseActivity.getDataHelper().getEntityDao().getEntity(id);
        } catch (SQLException e) {
            l.a.a.d.d(e, "Exception: %s", e.getMessage());
            return null;
        }
    }

    public static String getEntityName(int id) {
        Entity entity = getEntity(id);
        // A missing entity gives null here, which callers such as the report text pass on as it
        // is.
        return entity != null ? entity.name : null;
    }

    public static String getEntityTitle(int id) {
        Entity entity = getEntity(id);
        return entity != null ? entity.title : null;
    }

    /** The id of the entity with this fact sheet file, or -1. */
    public static int findEntityId(String factSheetFile) {
        try {
            // When several entities share the file, the one with the lowest id wins, because query
            // sorts by id.
            List<Entity> entities = BaseActivity.getDataHelper().getEntityDao().query("fact_sheet = ?", factSheetFile);
            return entities.isEmpty() ? -1 : entities.get(0).getId();
        } catch (SQLException e) {
            l.a.a.d.d(e, "Exception: %s", e.getMessage());
            return -1;
        }
    }

    public static String getFeatureName(int id) {
        try {
            // getFeature throws for an id with no row, so a missing feature also ends up as null
            // here.
            return BaseActivity.getDataHelper().getFeatureDao().getFeature(id).name;
        } catch (SQLException e) {
            l.a.a.d.d(e, "Exception: %s", e.getMessage());
            return null;
        }
    }

    public static String toPathSegment(String name) {
        // Lowercases the name, then replaces each run of characters outside a-z and 0-9 with one
        // hyphen; Brown Leaf Spot becomes brown-leaf-spot, and a leading or trailing space leaves
        // a hyphen at that end.
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }
}
