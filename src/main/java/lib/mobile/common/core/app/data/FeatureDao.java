/*
 * Loads one feature row by id into a Feature, reading the integer has_fact_sheet column as a
 * boolean in which any non-zero value is true.
 */
package lib.mobile.common.core.app.data;

import android.database.Cursor;

import com.belbeza.lucid.mobile.core.model.Feature;

import java.sql.SQLException;

public class FeatureDao {

    public final DatabaseHelper helper;

    public FeatureDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** The feature with this id; an id with no row throws, as a database error does. */
    public Feature getFeature(int id) throws SQLException {
        try (Cursor cursor = helper.getReadableDatabase().query("feature", new String[] {"id", "name", "has_fact_sheet", "fact_sheet"}, "id = ?", new String[] {String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                // This java.sql.SQLException is not caught by the catch below, which takes only
                // Android's database exception, so it reaches the caller as it is.
                throw new SQLException("no feature " + id);
            }
            return new Feature(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) != 0, cursor.getString(3));
        } catch (android.database.SQLException e) {
            // Android's unchecked database error is wrapped, so callers handle a single checked
            // exception type.
            throw new SQLException(e);
        }
    }
}
