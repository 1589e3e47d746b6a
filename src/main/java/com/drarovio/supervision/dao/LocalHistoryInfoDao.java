/*
 * Maps LocalHistoryInfo objects to rows of the LOCAL_HISTORY_INFO table and back, for greenDAO.
 * Each column's ordinal in Properties is its cursor offset in readEntity and, plus one, its
 * parameter index in bindValues, so these must move together when columns change. DaoMaster calls
 * createTable and dropTable for the whole schema, and AbstractDao calls the rest during writes and
 * reads. Unlike the int-keyed tables, the key here is a long id, so it passes to and from
 * greenDAO's Long without casts.
 */
package com.drarovio.supervision.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovio.supervision.struct.LocalHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. DAO for table "LOCAL_HISTORY_INFO". */
public class LocalHistoryInfoDao extends AbstractDao<LocalHistoryInfo, Long> {

    /**
     * Kept equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "LOCAL_HISTORY_INFO";

    /** Properties of entity LocalHistoryInfo. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * A long id on ordinal 0 with the key flag; _id is INTEGER PRIMARY KEY, so in SQLite it is
         * the row id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Enterprise_id = new Property(1, int.class, "enterprise_id", false, "ENTERPRISE_ID");
        public final static Property Contacts = new Property(2, String.class, "contacts", false, "CONTACTS");
        public final static Property Tel = new Property(3, String.class, "tel", false, "TEL");
    }

    public LocalHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENTERPRISE_ID\" INTEGER NOT NULL," + // 1: enterprise_id
                "\"CONTACTS\" TEXT," + // 2: contacts
                "\"TEL\" TEXT);"); // 3: tel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalHistoryInfo entity) {
        // Clearing first means contacts or tel left unbound are written as SQL NULL and never keep
        // a value from an earlier entity.
        stmt.clearBindings();
        // The id is always bound, so an entity still at id 0 is stored under key 0 rather than
        // getting a fresh row id.
        stmt.bindLong(1, entity.getId());
        // enterprise_id is a primitive int with a NOT NULL column, so it is always bound.
        stmt.bindLong(2, entity.getEnterprise_id());

        String contacts = entity.getContacts();
        if (contacts != null) {
            stmt.bindString(3, contacts);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalHistoryInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // both identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getEnterprise_id());

        String contacts = entity.getContacts();
        if (contacts != null) {
            stmt.bindString(3, contacts);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public LocalHistoryInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3, and the TEXT columns are checked with isNull so
        // that a stored NULL comes back as null.
        LocalHistoryInfo entity = new LocalHistoryInfo( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // enterprise_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contacts
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // tel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalHistoryInfo entity, int offset) {
        // Refresh path: overwrites all four fields of an existing object in place.
        entity.setId(cursor.getLong(offset + 0));
        entity.setEnterprise_id(cursor.getInt(offset + 1));
        entity.setContacts(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(LocalHistoryInfo entity, long rowId) {
        // The assigned row id is stored unchanged in the long id; row id 300 sets id 300 and
        // returns 300.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalHistoryInfo entity) {
        if (entity != null) {
            // The long id is returned boxed, and a null entity gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalHistoryInfo entity) {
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
