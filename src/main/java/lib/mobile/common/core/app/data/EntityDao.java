/*
 * Reads rows of the entity table into Entity objects. Every read goes through query, which selects
 * id, name, title and fact_sheet, sorts by id and turns Android's unchecked database errors into
 * the checked java.sql.SQLException that callers must handle.
 */
package lib.mobile.common.core.app.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.belbeza.lucid.mobile.core.model.Entity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class EntityDao {

    public final DatabaseHelper helper;

    public EntityDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    public List<Entity> getEntities(Set<Integer> ids) throws SQLException {
        List<String> args = new ArrayList<>();
        for (Integer id : ids) {
            args.add(String.valueOf(id));
        }
        // One ? per id keeps every value a bound argument; for ids {1, 3} the clause is id IN
        // (?,?) with arguments 1 and 3, and an empty set produces id IN ().
        return query("id IN (" + TextUtils.join(",", Collections.nCopies(args.size(), "?")) + ")", args.toArray(new String[0]));
    }

    /** The entity with this id, or null. */
    public Entity getEntity(int id) throws SQLException {
        List<Entity> entities = query("id = ?", String.valueOf(id));
        // When several rows match, the one with the lowest id is returned, since query sorts by
        // id.
        return entities.isEmpty() ? null : entities.get(0);
    }

    /** The entities that match where (all for null), by id. */
    public List<Entity> query(String where, String... args) throws SQLException {
        // Column indices 0 to 3 below follow this column array; try-with-resources closes the
        // cursor on both the normal and the failing path.
        try (Cursor cursor = helper.getReadableDatabase().query("entity", new String[] {"id", "name", "title", "fact_sheet"}, where, args, null, null, "id")) {
            List<Entity> entities = new ArrayList<>();
            while (cursor.moveToNext()) {
                entities.add(new Entity(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            return entities;
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }
}
