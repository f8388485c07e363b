/*
 * Static helpers that pass each insert, save, delete, update and full-table read of
 * NetReConnectEntity rows to the DAO from NetReConnectDbManager.getDaoSession(context). Nothing is
 * stored here: every method asks the manager for the session anew, so any caching or setup lives
 * there and calls may come in any order. No method catches exceptions, so DAO failures reach the
 * caller.
 */
package com.zy.bvvm.db.netteconnectdb;

import android.content.Context;

import com.zy.bvvm.entity.NetReConnectEntity;

import java.util.List;

public class NetReConnectDaoOpe {
    //插入一个
    public static void insertData(Context context, NetReConnectEntity entity) {
        // The entity goes to the DAO unchecked; unlike the list form there is no null guard.
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().insert(entity);
    }

    //插入多个
    public static void insertData(Context context, List<NetReConnectEntity> entityList) {
        // A null or empty list is skipped without touching the database.
        if (entityList != null && entityList.size() > 0) {
            NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().insertInTx(entityList);
        }
    }

    //插入或更新
    public static void saveData(Context context, NetReConnectEntity entity) {
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().save(entity);
    }

    //删除一条记录
    public static void deleteData(Context context, NetReConnectEntity entity) {
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().delete(entity);
    }

    //根据id删除数据
    public static void deleteByKeyData(Context context, long id) {
        // The primitive id is boxed to a Long key for the DAO.
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().deleteByKey(id);
    }

    //删除表内数据
    public static void deleteAllData(Context context) {
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().deleteAll();
    }

    //更新一条数据
    public static void updateData(Context context, NetReConnectEntity entity) {
        NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().update(entity);
    }

    //查询所有数据
    public static List<NetReConnectEntity> queryAll(Context context) {
        // The query has no conditions, so every stored row is returned.
        return NetReConnectDbManager.getDaoSession(context).getNetReConnectEntityDao().queryBuilder().build().list();
    }

}
