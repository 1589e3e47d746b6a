/*
 * Maps EnterpriseInfo objects to rows of the ENTERPRISE_INFO table and back, for greenDAO. Each
 * column's ordinal in Properties is also its statement parameter minus one in bindValues and its
 * cursor offset in readEntity. The one exception is the constructor call in readEntity, which
 * takes the columns in a different order. DaoMaster calls the static createTable and dropTable for
 * the whole schema, and AbstractDao calls the instance methods on insert, update, load and
 * refresh. The key is the int id in the _id column, widened to Long.
 */
package com.drarovio.supervision.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovio.supervision.struct.check.EnterpriseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. DAO for table "ENTERPRISE_INFO". */
public class EnterpriseInfoDao extends AbstractDao<EnterpriseInfo, Long> {

    /**
     * Kept equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ENTERPRISE_INFO";

    /** Properties of entity EnterpriseInfo. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The primary-key flag on ordinal 0 makes id the key; _id is INTEGER PRIMARY KEY, so
         * SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Pinyin = new Property(1, String.class, "pinyin", false, "PINYIN");
        public final static Property Enterprise_name = new Property(2, String.class, "enterprise_name", false, "ENTERPRISE_NAME");
        public final static Property Short_name = new Property(3, String.class, "short_name", false, "SHORT_NAME");
        /**
         * A primitive int, so its column is declared NOT NULL and is bound without a null check.
         */
        public final static Property Enterprise_type_flag = new Property(4, int.class, "enterprise_type_flag", false, "ENTERPRISE_TYPE_FLAG");
        public final static Property License = new Property(5, String.class, "license", false, "LICENSE");
    }

    public EnterpriseInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor with a config whose identity scope it has already set up.
     */
    public EnterpriseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if ENTERPRISE_INFO already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENTERPRISE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PINYIN\" TEXT," + // 1: pinyin
                "\"ENTERPRISE_NAME\" TEXT," + // 2: enterprise_name
                "\"SHORT_NAME\" TEXT," + // 3: short_name
                "\"ENTERPRISE_TYPE_FLAG\" INTEGER NOT NULL," + // 4: enterprise_type_flag
                "\"LICENSE\" TEXT);"); // 5: license
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTERPRISE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnterpriseInfo entity) {
        // Clearing first leaves every skipped null string as SQL NULL; on a reused statement, a
        // null field would otherwise keep an earlier value.
        stmt.clearBindings();
        // The id is always bound, so an entity still at id 0 is stored under key 0 rather than
        // getting a fresh row id.
        stmt.bindLong(1, entity.getId());

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }

        String enterprise_name = entity.getEnterprise_name();
        if (enterprise_name != null) {
            stmt.bindString(3, enterprise_name);
        }

        String short_name = entity.getShort_name();
        if (short_name != null) {
            stmt.bindString(4, short_name);
        }
        stmt.bindLong(5, entity.getEnterprise_type_flag());

        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(6, license);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnterpriseInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // both the same.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }

        String enterprise_name = entity.getEnterprise_name();
        if (enterprise_name != null) {
            stmt.bindString(3, enterprise_name);
        }

        String short_name = entity.getShort_name();
        if (short_name != null) {
            stmt.bindString(4, short_name);
        }
        stmt.bindLong(5, entity.getEnterprise_type_flag());

        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(6, license);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider cursor, for example
        // after another entity's columns in a join.
        return cursor.getLong(offset + 0);
    }

    @Override
    public EnterpriseInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns in the order 0, 2, 3, 4, 1, 5, with pinyin from column
        // 1 coming after the type flag. If this list and the constructor's parameters fall out of
        // step, the name and pinyin strings end up in each other's fields.
        EnterpriseInfo entity = new EnterpriseInfo( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // enterprise_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // short_name
                cursor.getInt(offset + 4), // enterprise_type_flag
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pinyin
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // license
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EnterpriseInfo entity, int offset) {
        // Refresh path: the setters go in plain column order, unlike the constructor call above,
        // and overwrite an existing object in place.
        entity.setId(cursor.getInt(offset + 0));
        entity.setPinyin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnterprise_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShort_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnterprise_type_flag(cursor.getInt(offset + 4));
        entity.setLicense(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(EnterpriseInfo entity, long rowId) {
        // Copies SQLite's assigned row id onto the entity; row id 12 sets id 12 and returns 12 as
        // the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(EnterpriseInfo entity) {
        // A null entity gives a null key; otherwise the int id is widened, so 5 becomes 5L.
        if (entity != null) {
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EnterpriseInfo entity) {
        // The int key can never be null, so this always throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao refresh and update instances already held, through the
        // three-argument readEntity.
        return true;
    }

}
