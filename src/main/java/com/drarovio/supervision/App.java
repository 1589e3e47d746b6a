/*
 * Application subclass that, when the process starts, stores itself in a static field and sets the
 * debug flag from the installed APK. It then initializes toasts, xUtils, the greenDAO database
 * session and ZXing display settings. Other code reaches the single DaoSession through
 * getInstances().getDaoSession(), and both return null until onCreate has run.
 */
package com.drarovio.supervision;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.hjq.toast.ToastUtils;
import com.drarovio.supervision.common.utils.AppUtils;
import com.drarovio.supervision.common.utils.databasehelper.MyAppHelper;
import com.drarovio.supervision.dao.DaoMaster;
import com.drarovio.supervision.dao.DaoSession;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.xutils.x;

public class App extends Application {
    /**
     * Starts as true and is overwritten in onCreate, so any code that reads it earlier sees true.
     */
    public static boolean isDebug = true;

    private DaoSession mDaoSession;
    public static App instances;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        isDebug = new AppUtils(this).isApkInDebug();
        ToastUtils.init(this);
        // initXUtils reads isDebug, so it must run after the line that sets the flag.
        initXUtils();
        setDatabase();
        ZXingLibrary.initDisplayOpinion(this);
    }

    public static App getInstances() {
        return instances;
    }

    private void initXUtils() {
        //xUtils
        x.Ext.init(this);
        x.Ext.setDebug(isDebug); // 输出debug日志，debug log.
    }

    private void setDatabase() {
        MyAppHelper devOpenHelper = new MyAppHelper(this);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
