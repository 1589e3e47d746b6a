/*
 * Maps PeopleInfo objects to rows of the PEOPLE_INFO table and back, for greenDAO. Apart from the
 * int id, every column is nullable TEXT. In bindValues each column is written to parameter
 * ordinal+1, and the three-argument readEntity reads it from cursor offset+ordinal. The
 * constructor call in the other readEntity takes the columns in a different order. DaoMaster calls
 * createTable and dropTable for the whole schema, and AbstractDao drives the instance methods on
 * insert, update, load and refresh. The int id is widened to the Long key greenDAO works with.
 */
package com.drarovio.supervision.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovio.supervision.struct.check.PeopleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. DAO for table "PEOPLE_INFO". */
public class PeopleInfoDao extends AbstractDao<PeopleInfo, Long> {

    /**
     * Kept equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "PEOPLE_INFO";

    /** Properties of entity PeopleInfo. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag makes id the key; _id is INTEGER PRIMARY KEY and so holds
         * the SQLite row id.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Rules = new Property(2, String.class, "rules", false, "RULES");
        public final static Property Sub_bureau_name = new Property(3, String.class, "sub_bureau_name", false, "SUB_BUREAU_NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
    }

    public PeopleInfoDao(DaoConfig config) {
        super(config);
    }

    public PeopleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if PEOPLE_INFO already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"RULES\" TEXT," + // 2: rules
                "\"SUB_BUREAU_NAME\" TEXT," + // 3: sub_bureau_name
                "\"PINYIN\" TEXT);"); // 4: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleInfo entity) {
        // Each string is bound only when it is not null, and clearing first makes the skipped ones
        // SQL NULL instead of leftovers from an earlier bind.
        stmt.clearBindings();
        // The id is always bound, so an entity still at id 0 is stored under key 0 rather than
        // getting a fresh row id.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String rules = entity.getRules();
        if (rules != null) {
            stmt.bindString(3, rules);
        }

        String sub_bureau_name = entity.getSub_bureau_name();
        if (sub_bureau_name != null) {
            stmt.bindString(4, sub_bureau_name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement;
        // change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String rules = entity.getRules();
        if (rules != null) {
            stmt.bindString(3, rules);
        }

        String sub_bureau_name = entity.getSub_bureau_name();
        if (sub_bureau_name != null) {
            stmt.bindString(4, sub_bureau_name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's part of the row; offset is non-zero
        // when other columns come first.
        return cursor.getLong(offset + 0);
    }

    @Override
    public PeopleInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns in the order 0, 1, 3, 2, 4, with sub_bureau_name
        // before rules. If this list and the constructor's parameters fall out of step, those two
        // strings land in each other's fields.
        PeopleInfo entity = new PeopleInfo( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sub_bureau_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rules
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pinyin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PeopleInfo entity, int offset) {
        // Refresh path: the setters follow plain column order 0 to 4 and overwrite an existing
        // object in place.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRules(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSub_bureau_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(PeopleInfo entity, long rowId) {
        // Copies SQLite's assigned row id onto the entity; row id 9 sets id 9 and returns 9 as the
        // key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(PeopleInfo entity) {
        // A null entity gives a null key; otherwise the int id is widened, so 9 becomes 9L.
        if (entity != null) {
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PeopleInfo entity) {
        // The key is a primitive int and can never be null, so this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao refresh and update instances already held, through the
        // three-argument readEntity.
        return true;
    }

}
