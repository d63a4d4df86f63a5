/*
 * Opens app.db at schema version 1 and hands out a new EntityDao or FeatureDao on each call; each
 * DAO keeps this helper and opens the database itself whenever it queries.
 */
package lib.mobile.common.core.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lib.mobile.common.core.app.util.AppUtils;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app's database, built from the schema and sample rows in assets/data.sql when first made.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The script is cut at each semicolon, so it must have no semicolons other than
            // statement ends; blank pieces, such as the one after the last semicolon, are skipped.
            for (String statement : AppUtils.readAsset("data.sql").split(";")) {
                if (!statement.isBlank()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so creating the database fails outright rather
            // than leaving it with no tables.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Left empty: no migration runs between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public EntityDao getEntityDao() {
        return new EntityDao(this);
    }

    public FeatureDao getFeatureDao() {
        return new FeatureDao(this);
    }
}
