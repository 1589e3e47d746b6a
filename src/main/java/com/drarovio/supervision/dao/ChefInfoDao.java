/*
 * Maps ChefInfo objects to rows of the CHEF_INFO table and back, for greenDAO. Each column's
 * ordinal in Properties is also its slot in the other methods: bindValues writes field n to
 * statement parameter n+1, and readEntity reads it from cursor column offset+n, so all three must
 * change together. createTable and dropTable are static so DaoMaster can build or remove the table
 * before any DAO exists. AbstractDao calls the instance methods during inserts, updates, loads and
 * refreshes. The key is the int id held in the _id column, widened to Long.
 */
package com.drarovio.supervision.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovio.supervision.struct.feast.ChefInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. DAO for table "CHEF_INFO". */
public class ChefInfoDao extends AbstractDao<ChefInfo, Long> {

    /**
     * Kept equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CHEF_INFO";

    /** Properties of entity ChefInfo. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks id as the key; its column _id is declared
         * INTEGER PRIMARY KEY, so in SQLite it is the row id itself.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Village_id = new Property(3, int.class, "village_id", false, "VILLAGE_ID");
        public final static Property Village_name = new Property(4, String.class, "village_name", false, "VILLAGE_NAME");
        public final static Property Health_certificate = new Property(5, String.class, "health_certificate", false, "HEALTH_CERTIFICATE");
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean type; see the last bind and read
         * steps.
         */
        public final static Property Is_invalid = new Property(6, boolean.class, "is_invalid", false, "IS_INVALID");
    }

    public ChefInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, passing a cloned config whose identity scope it has
     * already set up.
     */
    public ChefInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table; with false,
        // SQLite raises an error if CHEF_INFO is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHEF_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"VILLAGE_ID\" INTEGER NOT NULL," + // 3: village_id
                "\"VILLAGE_NAME\" TEXT," + // 4: village_name
                "\"HEALTH_CERTIFICATE\" TEXT," + // 5: health_certificate
                "\"IS_INVALID\" INTEGER NOT NULL);"); // 6: is_invalid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHEF_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChefInfo entity) {
        // Unbound parameters are NULL, so clearing first turns each skipped null string into SQL
        // NULL; on a reused statement, a null field would otherwise keep the previous entity's
        // value.
        stmt.clearBindings();
        // The id is always bound, so each insert names its own _id; an entity still at id 0 is
        // written with key 0 rather than getting a fresh row id.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        // village_id is a primitive int and its column is NOT NULL, so it needs no null check.
        stmt.bindLong(4, entity.getVillage_id());

        String village_name = entity.getVillage_name();
        if (village_name != null) {
            stmt.bindString(5, village_name);
        }

        String health_certificate = entity.getHealth_certificate();
        if (health_certificate != null) {
            stmt.bindString(6, health_certificate);
        }
        // true is written as 1 and false as 0, which matches the non-zero test on the read side.
        stmt.bindLong(7, entity.isIs_invalid() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChefInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // the two identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        stmt.bindLong(4, entity.getVillage_id());

        String village_name = entity.getVillage_name();
        if (village_name != null) {
            stmt.bindString(5, village_name);
        }

        String health_certificate = entity.getHealth_certificate();
        if (health_certificate != null) {
            stmt.bindString(6, health_certificate);
        }
        stmt.bindLong(7, entity.isIs_invalid() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ChefInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 6, and each TEXT column is tested with isNull first
        // so that a stored NULL comes back as null.
        ChefInfo entity = new ChefInfo( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.getInt(offset + 3), // village_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // village_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // health_certificate
                cursor.getShort(offset + 6) != 0 // is_invalid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChefInfo entity, int offset) {
        // Refresh path: overwrites every field of an existing object in place, so a cached entity
        // is updated without making a new instance.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVillage_id(cursor.getInt(offset + 3));
        entity.setVillage_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHealth_certificate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_invalid(cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(ChefInfo entity, long rowId) {
        // Copies the row id SQLite assigned back onto the entity; an insert that returns row id 57
        // leaves getId() at 57 and returns 57 as the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChefInfo entity) {
        // A null entity gives a null key; otherwise the int id is widened, so id 7 becomes 7L.
        if (entity != null) {
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChefInfo entity) {
        // The key is a primitive int and can never be null, so this always throws instead of
        // answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
