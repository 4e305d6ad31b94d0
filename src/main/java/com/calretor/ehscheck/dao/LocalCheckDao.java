/*
 * Maps LocalCheck entities to rows of the local_check table and back for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into a prepared
 * statement by position, and readKey and both readEntity forms read the same columns back from a
 * cursor starting at a given offset. The column order (0 id, 1 checkId, 2 saveData, 3 status) is
 * shared by Properties, the CREATE statement, the one-based bind indexes 1 to 4 and the cursor
 * offsets, so a change to one must be made in all of them. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity.
 */
package com.calretor.ehscheck.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalCheckDao extends AbstractDao<LocalCheck, Long> {

    public static final String TABLENAME = "local_check";

    /**
     * Properties of entity LocalCheck.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CheckId = new Property(1, String.class, "checkId", false, "CHECK_ID");
        public final static Property SaveData = new Property(2, String.class, "saveData", false, "SAVE_DATA");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public LocalCheckDao(DaoConfig config) {
        super(config);
    }

    public LocalCheckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"local_check\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECK_ID\" TEXT," + // 1: checkId
                "\"SAVE_DATA\" TEXT," + // 2: saveData
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"local_check\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalCheck entity) {
        // Null fields below are skipped rather than bound, so clearing first makes those
        // parameters NULL instead of leaving a value from a previous entity bound to the same
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT primary key choose
        // the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(2, checkId);
        }

        String saveData = entity.getSaveData();
        if (saveData != null) {
            stmt.bindString(3, saveData);
        }
        // status is a primitive int and its column is NOT NULL, so it is bound without a null
        // check.
        stmt.bindLong(4, entity.getStatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the plain Android statement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalCheck entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(2, checkId);
        }

        String saveData = entity.getSaveData();
        if (saveData != null) {
            stmt.bindString(3, saveData);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; for example, offset 4
        // reads the id from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public LocalCheck readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull because getLong and getString would not give
        // null; status is read directly since its column is NOT NULL.
        LocalCheck entity = new LocalCheck( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // checkId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // saveData
                cursor.getInt(offset + 3) // status
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column mapping as the constructing form
     * above.
     */
    public void readEntity(Cursor cursor, LocalCheck entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalCheck entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it on the entity lets later
        // updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalCheck entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalCheck entity) {
        // An entity counts as having a key only once its id is set, for example after an insert
        // has passed through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
