/*
 * Maps YZDICLawDatabaseInfo objects to rows of the YZDICLAW_DATABASE_INFO table and back, for
 * greenDAO. Each column's ordinal in Properties is its cursor offset in readEntity and, plus one,
 * its parameter index in bindValues, so a change to one must be made in all of them. DaoMaster
 * calls the static createTable and dropTable for the whole schema. AbstractDao calls the instance
 * methods when entities are written, loaded or refreshed. The key is a long id in _id, used
 * directly as greenDAO's Long key.
 */
package com.drarovio.supervision.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawDatabaseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. DAO for table "YZDICLAW_DATABASE_INFO". */
public class YZDICLawDatabaseInfoDao extends AbstractDao<YZDICLawDatabaseInfo, Long> {

    /**
     * Kept equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "YZDICLAW_DATABASE_INFO";

    /** Properties of entity YZDICLawDatabaseInfo. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * A long id on ordinal 0 with the key flag; _id is INTEGER PRIMARY KEY, so it is the
         * SQLite row id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Like catalogue_type, a primitive int stored in a NOT NULL column and always bound.
         */
        public final static Property Catalogue_id = new Property(2, int.class, "catalogue_id", false, "CATALOGUE_ID");
        public final static Property Catalogue_title = new Property(3, String.class, "catalogue_title", false, "CATALOGUE_TITLE");
        public final static Property Catalogue_content = new Property(4, String.class, "catalogue_content", false, "CATALOGUE_CONTENT");
        public final static Property Catalogue_type = new Property(5, int.class, "catalogue_type", false, "CATALOGUE_TYPE");
    }

    public YZDICLawDatabaseInfoDao(DaoConfig config) {
        super(config);
    }

    public YZDICLawDatabaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"YZDICLAW_DATABASE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"CATALOGUE_ID\" INTEGER NOT NULL," + // 2: catalogue_id
                "\"CATALOGUE_TITLE\" TEXT," + // 3: catalogue_title
                "\"CATALOGUE_CONTENT\" TEXT," + // 4: catalogue_content
                "\"CATALOGUE_TYPE\" INTEGER NOT NULL);"); // 5: catalogue_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YZDICLAW_DATABASE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YZDICLawDatabaseInfo entity) {
        // Clearing first makes each skipped null string SQL NULL; on a reused statement, a null
        // field would otherwise keep an earlier entity's value.
        stmt.clearBindings();
        // The id is always bound, so an entity still at id 0 is stored under key 0 rather than
        // getting a fresh row id.
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // The int columns need no null check, because an int can never be null and their columns
        // are NOT NULL.
        stmt.bindLong(3, entity.getCatalogue_id());

        String catalogue_title = entity.getCatalogue_title();
        if (catalogue_title != null) {
            stmt.bindString(4, catalogue_title);
        }

        String catalogue_content = entity.getCatalogue_content();
        if (catalogue_content != null) {
            stmt.bindString(5, catalogue_content);
        }
        stmt.bindLong(6, entity.getCatalogue_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YZDICLawDatabaseInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // the two identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCatalogue_id());

        String catalogue_title = entity.getCatalogue_title();
        if (catalogue_title != null) {
            stmt.bindString(4, catalogue_title);
        }

        String catalogue_content = entity.getCatalogue_content();
        if (catalogue_content != null) {
            stmt.bindString(5, catalogue_content);
        }
        stmt.bindLong(6, entity.getCatalogue_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider cursor, such as one
        // holding several entities per row.
        return cursor.getLong(offset + 0);
    }

    @Override
    public YZDICLawDatabaseInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 5, and only the TEXT columns get an isNull test, so a
        // stored NULL comes back as null.
        YZDICLawDatabaseInfo entity = new YZDICLawDatabaseInfo( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.getInt(offset + 2), // catalogue_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catalogue_title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // catalogue_content
                cursor.getInt(offset + 5) // catalogue_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YZDICLawDatabaseInfo entity, int offset) {
        // Refresh path: overwrites all six fields of an existing object in place, so a cached
        // instance stays current.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogue_id(cursor.getInt(offset + 2));
        entity.setCatalogue_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatalogue_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalogue_type(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(YZDICLawDatabaseInfo entity, long rowId) {
        // The assigned row id is stored unchanged in the long id; row id 1024 sets id 1024 and
        // returns 1024.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YZDICLawDatabaseInfo entity) {
        if (entity != null) {
            // The long id is returned boxed, and a null entity gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YZDICLawDatabaseInfo entity) {
        // The long key is primitive and can never be null, so this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao refresh and update instances already held, through the
        // three-argument readEntity.
        return true;
    }

}
