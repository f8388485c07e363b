/*
 * Mirrors the reconnect helpers for NRCReportEntity rows: every method fetches the session from
 * NRCReportDbManager.getDaoSession(context) and forwards one DAO call, keeping no state of its
 * own. No call order is required here, database setup is left to the manager, and DAO exceptions
 * propagate unhandled.
 */
package com.zy.bvvm.db.nrcreportdb;

import android.content.Context;

import com.zy.bvvm.entity.NRCReportEntity;

import java.util.List;

public class NRCReportDaoOpe {
    //插入一个
    public static void insertData(Context context, NRCReportEntity entity) {
        // No null check here; the entity is handed straight to the DAO.
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().insert(entity);
    }

    //插入多个
    public static void insertData(Context context, List<NRCReportEntity> entityList) {
        // Calls with a null or zero-size list return without any DAO call.
        if (entityList != null && entityList.size() > 0) {
            NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().insertInTx(entityList);
        }
    }

    //插入或更新
    public static void saveData(Context context, NRCReportEntity entity) {
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().save(entity);
    }

    //删除一条记录
    public static void deleteData(Context context, NRCReportEntity entity) {
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().delete(entity);
    }

    //根据id删除数据
    public static void deleteByKeyData(Context context, long id) {
        // The long id is autoboxed to the Long key the DAO takes.
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().deleteByKey(id);
    }

    //删除表内数据
    public static void deleteAllData(Context context) {
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().deleteAll();
    }

    //更新一条数据
    public static void updateData(Context context, NRCReportEntity entity) {
        NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().update(entity);
    }

    //查询所有数据
    public static List<NRCReportEntity> queryAll(Context context) {
        // The builder gets no where-clause and no ordering, so all rows come back.
        return NRCReportDbManager.getDaoSession(context).getNRCReportEntityDao().queryBuilder().build().list();
    }
}
