/*
 * Maps NRCReportEntity objects to rows of a five-column table and back for greenDAO. The base DAO
 * prepares insert and update statements and calls bindValues. Queries pass a cursor and a column
 * offset to readEntity, which reads columns in the order of the Properties ordinals, and after an
 * insert updateKeyAfterInsert copies the new row id into the entity. The column order in
 * createTable, the ordinals, the binding positions and the cursor offsets must stay aligned;
 * changing one alone puts values into the wrong fields.
 */
package com.zy.bvvm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.bvvm.entity.NRCReportEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NRCREPORT_ENTITY" (reports of replayed offline readings), greenDAO's generated form.
 */
public class NRCReportEntityDao extends AbstractDao<NRCReportEntity, Long> {
    public static final String TABLENAME = "NRCREPORT_ENTITY";

    /** Properties of entity NRCReportEntity. */
    public static class Properties {
        /**
         * Ordinals follow the column order; the key column is named "_id", the name Android cursor
         * adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VnDetailBean = new Property(1, String.class, "vnDetailBean", false, "VN_DETAIL_BEAN");
        public final static Property Inoculator = new Property(2, String.class, "inoculator", false, "INOCULATOR");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property IsWarning = new Property(4, boolean.class, "isWarning", false, "IS_WARNING");
    }

    public NRCReportEntityDao(DaoConfig config) {
        super(config);
    }

    public NRCReportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT gives a new row an id above any used before, so ids of deleted rows are
        // not reused. TYPE and IS_WARNING are NOT NULL to match their primitive fields.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NRCREPORT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VN_DETAIL_BEAN\" TEXT," +
                "\"INOCULATOR\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"IS_WARNING\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NRCREPORT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NRCReportEntity entity) {
        // Cleared first because the statement is reused; a position skipped below then binds NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            // Binding positions start at 1, cursor columns at the offset: position 1 is _id.
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getVnDetailBean() != null) {
            stmt.bindString(2, entity.getVnDetailBean());
        }
        if (entity.getInoculator() != null) {
            stmt.bindString(3, entity.getInoculator());
        }
        stmt.bindLong(4, entity.getType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsWarning() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NRCReportEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it can be above 0 when other
        // columns come first in a joined query.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NRCReportEntity readEntity(Cursor cursor, int offset) {
        // Example at offset 0: columns 0 to 4 are _id, VN_DETAIL_BEAN, INOCULATOR, TYPE and
        // IS_WARNING. A NULL text gives a null field, and any non-zero IS_WARNING gives true.
        return new NRCReportEntity(readKey(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3), cursor.getShort(offset + 4) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, NRCReportEntity entity, int offset) {
        // Refills an existing object in place, reading the same columns as the method above.
        entity.setId(readKey(cursor, offset));
        entity.setVnDetailBean(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInoculator(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setIsWarning(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(NRCReportEntity entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NRCReportEntity entity) {
        // A null entity and an entity that was never saved both give a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NRCReportEntity entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, not only inserted and deleted.
        return true;
    }
}
