package lib.mobile.common.core.app.data;

import com.belbeza.lucid.mobile.core.model.Entity;

import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The user's session: the entities of the chosen features and those still remaining. With no
 * feature chosen and nothing discarded yet, both are all of the database's entities.
 */
public class Session {

    public final Set<Integer> entityIds = new LinkedHashSet<>();
    public final Set<Integer> remainingIds = new LinkedHashSet<>();

    public Session(DatabaseHelper helper) {
        try {
            for (Entity entity : helper.getEntityDao().query(null)) {
                entityIds.add(entity.getId());
            }
        } catch (SQLException e) {
            l.a.a.d.d(e, "Exception: %s", e.getMessage());
        }
        remainingIds.addAll(entityIds);
    }

    public Set<Integer> getEntityIds() {
        return entityIds;
    }

    public Set<Integer> getRemainingIds() {
        return remainingIds;
    }
}
