/*
 * Maps NetReConnectEntity objects to a seven-column table for greenDAO. Each object holds a
 * request: its endpoint name and URL, its parameters as JSON text, and the inoculator, type and
 * warning flag, which the replay copies into its report. The base DAO calls bindValues to fill
 * insert and update statements, readEntity to build or refill entities from a cursor starting at a
 * column offset, and updateKeyAfterInsert to write a new row id back. The four nullable text
 * columns are bound in a loop over an array whose order must match the table's column order.
 */
package com.zy.bvvm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zy.bvvm.entity.NetReConnectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NET_RE_CONNECT_ENTITY" (requests saved while offline), greenDAO's generated form.
 */
public class NetReConnectEntityDao extends AbstractDao<NetReConnectEntity, Long> {
    public static final String TABLENAME = "NET_RE_CONNECT_ENTITY";

    /** Properties of entity NetReConnectEntity. */
    public static class Properties {
        /**
         * Ordinals give the column order that the cursor offsets in readEntity rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InterfaceName = new Property(1, String.class, "interfaceName", false, "INTERFACE_NAME");
        public final static Property InterfaceUrl = new Property(2, String.class, "interfaceUrl", false, "INTERFACE_URL");
        public final static Property Jsonmap = new Property(3, String.class, "jsonmap", false, "JSONMAP");
        public final static Property Inoculator = new Property(4, String.class, "inoculator", false, "INOCULATOR");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property IsWarning = new Property(6, boolean.class, "isWarning", false, "IS_WARNING");
    }

    public NetReConnectEntityDao(DaoConfig config) {
        super(config);
    }

    public NetReConnectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The four TEXT columns may hold NULL; TYPE and IS_WARNING are NOT NULL because their
        // fields are primitives, and AUTOINCREMENT keeps the ids of deleted rows from being
        // reused.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NET_RE_CONNECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"INTERFACE_NAME\" TEXT," +
                "\"INTERFACE_URL\" TEXT," +
                "\"JSONMAP\" TEXT," +
                "\"INOCULATOR\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"IS_WARNING\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_RE_CONNECT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetReConnectEntity entity) {
        // Cleared first because the statement is reused; a null text below is left unbound, and
        // only this clear makes that position NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // The array follows the column order after _id, so index i binds to position i + 2: name
        // at 2, URL at 3, JSON map at 4, inoculator at 5.
        String[] texts = {entity.getInterfaceName(), entity.getInterfaceUrl(), entity.getJsonmap(), entity.getInoculator()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // Positions continue after the four texts; true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getIsWarning() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetReConnectEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, which greenDAO treats as an entity without a key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NetReConnectEntity readEntity(Cursor cursor, int offset) {
        // Example at offset 0: columns 1 to 4 are the text fields in the array order above, column
        // 5 is TYPE, and column 6, IS_WARNING, is read as a short that gives true for any non-zero
        // value.
        return new NetReConnectEntity(readKey(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5), cursor.getShort(offset + 6) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, NetReConnectEntity entity, int offset) {
        // Refills an existing entity from the same column positions as the method above.
        entity.setId(readKey(cursor, offset));
        entity.setInterfaceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInterfaceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJsonmap(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInoculator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setIsWarning(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(NetReConnectEntity entity, long rowId) {
        // Writes the assigned id into the entity, so a later update or delete by key finds this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NetReConnectEntity entity) {
        // A null entity and an entity that was never saved both give a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NetReConnectEntity entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, not only inserted and deleted.
        return true;
    }
}
