/*
 * Subclasses greenDAO's generated OpenHelper to name the database and to handle schema changes.
 * Each table is dropped and created again, which discards all stored rows, the saved contacts
 * included. No data is carried from one version to the next.
 */
package com.drarovio.supervision.common.utils.databasehelper;

import android.content.Context;
import android.util.Log;

import com.drarovio.supervision.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database "supervision.db". Its tables are copies of server data
 * (people, chefs, laws, the enterprise list of a search) and the contacts last entered per
 * enterprise; a new schema version therefore rebuilds them, and DataReceiver fills them again.
 */
public class MyAppHelper extends DaoMaster.OpenHelper {

    public static final String DB_NAME = "supervision.db";

    public MyAppHelper(Context context) {
        super(context, DB_NAME);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading " + DB_NAME + " from version " + oldVersion + " to " + newVersion + " by rebuilding its tables");
        // With ifExists set to true, a table absent from the old schema does not make the drop
        // fail.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
