package com.zy.bvvm.db.nrcreportdb;

import android.content.Context;

import com.zy.bvvm.db.DaoMaster;
import com.zy.bvvm.db.DaoSession;

/**
 * Lazily opens the separate database of reports produced by replaying offline readings.
 */
public class NRCReportDbManager {
    private static final String DB_NAME = "nrc_report.db";
    private static DaoSession sDaoSession;
    /** The application the session was opened for; a new application (process) opens a new one. */
    private static Context sAppContext;

    /**
     * Same schema as the reconnect database but its own file, so report rows stay apart from saved
     * requests. The reopen rule is the same.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null || sAppContext != context.getApplicationContext()) {
            sAppContext = context.getApplicationContext();
            sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(sAppContext, DB_NAME)
                    .getWritableDb()).newSession();
        }
        return sDaoSession;
    }
}
