/*
 * Serves post-office records from a SQLite file bundled in the app's assets. The queries need the
 * working copy that prepareDatabase puts in place. prepareDatabase copies the asset into the app's
 * files directory when no copy exists there, or replaces the copy when its user_version is below
 * DATABASE_VERSION. Each query method opens that file read-only, runs a SELECT on PinRecord, maps
 * seven columns by position into PinHistory objects and closes the database again. A query that
 * fails returns an empty or partial list.
 */
package renroto.mobilenotracker.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import renroto.mobilenotracker.Modle.PinHistory;

public class DbDataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pinCodeData.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "PinRecord";
    /**
     * Of these private column names, only PINCODE and POSTOFFICENAME are used, in WHERE clauses;
     * rows are otherwise read by column index.
     */
    private static final String PINCODE = "pinCode";
    private static final String POSTOFFICENAME = "officeName";
    private static final String OFFICETYPE = "officeType";
    private static final String DELIVERYSTATUS = "deliveryStatus";
    private static final String DISTRICTNAME = "districtName";
    private static final String STATENAME = "stateName";
    private static final String TALUK = "taluk";
    private static final String TAG = "";
    private final Context myContext;
    /**
     * Full path of the working copy: the files directory plus DATABASE_NAME. Every query opens
     * this file directly, not the database that SQLiteOpenHelper keeps under its databases
     * directory.
     */
    private String pathToSaveDBFile;


    public DbDataBase(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        pathToSaveDBFile = new StringBuffer(this.myContext.getFilesDir().getAbsolutePath())
                .append("/")
                .append(DATABASE_NAME)
                .toString();
        System.out.println("<<<test constructor  jksd " + pathToSaveDBFile);

    }


    /**
     * Example: if the copy exists with user_version 0, then 1 > 0, so it is deleted and copied
     * again; with user_version 1 it is left as it is. An IOException from copying is printed and
     * swallowed, so the caller sees no difference between a failed copy and a successful one.
     */
    public void prepareDatabase() throws IOException {

        boolean dbExist = checkDataBase();
        if (dbExist) {

            System.out.println("<< checking db exists");
            int currentVersionId = getVersionId();
            System.out.println("check flow of data " + currentVersionId);
            if (DATABASE_VERSION > currentVersionId) {
                System.out.println("<< checking db version  > current");
                deleteDb();
                try {

                    copyDataBase();

                } catch (IOException e) {
                    System.out.println("<< checking exception 001 " + e);
                }
            }

        } else {
            try {
                System.out.println("<< checking start copying database");
                copyDataBase();

            } catch (IOException e) {
                System.out.println("<< checking exception 002 " + e);
            }
        }
    }

    /**
     * Check if the database already exists to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        // Only the file's presence is tested here; its contents are not checked.
        boolean exists;
        try {

            File file = new File(pathToSaveDBFile);

            exists = file.exists();

        } catch (SQLiteException e) {

            System.out.println("<< checking exception 009 " + e);
            exists = false;

        }
        return exists;
    }


    private void copyDataBase() throws IOException {
        System.out.println("<< checking database copied 00");

        // FileOutputStream truncates any file at the path, so the copy replaces earlier contents.
        // The output is opened before the asset, so if opening the asset fails, an empty file is
        // left at the path.
        OutputStream os = new FileOutputStream(pathToSaveDBFile);
        InputStream is = myContext.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream. With a 1024-byte buffer, a 5000-byte asset
        // takes five reads: four full ones and one of 904 bytes.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
            System.out.println("<< checking loop ");
        }

        is.close();
        os.flush();
        os.close();


    }

    public void deleteDb() {

        File file = new File(pathToSaveDBFile);
        if (file.exists()) {
            file.delete();
            System.out.println("<< checking db delete");
        }


    }


    /**
     * Left empty because the data comes from the copied asset and the queries open
     * pathToSaveDBFile themselves, not the helper's own database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("<< checking oncreate");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<PinHistory> getAllElements() {
        ArrayList<PinHistory> pinHistoryArrayList = new ArrayList<>();
        // Opened outside the try, so a missing or unopenable file throws to the caller, while
        // failures during the query are swallowed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        // Any Throwable from the query or the loop is caught below and ignored, and the list is
        // returned with whatever rows were already added.
        try {
            String query = "SELECT  * FROM " + TABLE_NAME;

            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    PinHistory pinHistory = new PinHistory();
                    // Columns are read by position, from 0 (pin code) to 6 (state name), with
                    // taluk at 4 before district at 5, so the asset's table must keep this column
                    // order.
                    pinHistory.setPinCode(cursor.getString(0));
                    pinHistory.setOfficeName(cursor.getString(1));
                    pinHistory.setOfficeType(cursor.getString(2));
                    pinHistory.setDeliveryStatus(cursor.getString(3));
                    pinHistory.setTaluk(cursor.getString(4));
                    pinHistory.setDistrictName(cursor.getString(5));
                    pinHistory.setStateName(cursor.getString(6));
                    pinHistoryArrayList.add(pinHistory);

                } while (cursor.moveToNext());
            }
            try {
                cursor.close();
            } catch (Exception ignore) {
            }

        } catch (Throwable ignored) {
        } finally {
            try {
                db.close();
            } catch (Exception ignore) {
            }

        }
        return pinHistoryArrayList;
    }

    public ArrayList<PinHistory> getSelectedData(String pinCodeData) {

        ArrayList<PinHistory> historyArrayList = new ArrayList<>();
        System.out.println("print input " + pinCodeData);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        try {
            // The input is bound unchanged, so without % or _ it matches only pin codes equal to
            // it, ignoring ASCII letter case; a caller can pass a pattern such as "56%" to match a
            // prefix.
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + PINCODE + " LIKE ?", new String[]{pinCodeData});
            Log.d(TAG, "getSelectedData: input " + pinCodeData);
            if (c.moveToFirst()) {
                do {

                    PinHistory pinHistory = new PinHistory();
                    pinHistory.setPinCode(c.getString(0));
                    pinHistory.setOfficeName(c.getString(1));
                    pinHistory.setOfficeType(c.getString(2));
                    pinHistory.setDeliveryStatus(c.getString(3));
                    pinHistory.setTaluk(c.getString(4));
                    pinHistory.setDistrictName(c.getString(5));
                    pinHistory.setStateName(c.getString(6));
                    historyArrayList.add(pinHistory);
                    Log.d(TAG, "size of arrayList db " + historyArrayList.size());

                } while (c.moveToNext());
            }
            try {
                c.close();
            } catch (Exception ignore) {
            }
        } catch (Throwable ignored) {
        } finally {
            try {
                db.close();
            } catch (Exception ignore) {
            }
        }
        return historyArrayList;
    }

    public ArrayList<PinHistory> getPostOffice(String postOffice) {
        ArrayList<PinHistory> historyArrayList = new ArrayList<>();
        System.out.println("print input " + postOffice);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        try {
            // Wrapping the input in % makes this a substring search: "nagar" matches any office
            // name containing it, in any ASCII letter case. A % or _ inside postOffice still acts
            // as a wildcard.
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + POSTOFFICENAME + " LIKE ?", new String[]{"%" + postOffice + "%"});

            if (c.moveToFirst()) {
                do {
                    Log.d(TAG, "print database  " + postOffice);
                    PinHistory pinHistory = new PinHistory();
                    pinHistory.setPinCode(c.getString(0));
                    pinHistory.setOfficeName(c.getString(1));
                    pinHistory.setOfficeType(c.getString(2));
                    pinHistory.setDeliveryStatus(c.getString(3));
                    pinHistory.setTaluk(c.getString(4));
                    pinHistory.setDistrictName(c.getString(5));
                    pinHistory.setStateName(c.getString(6));
                    historyArrayList.add(pinHistory);

                } while (c.moveToNext());

                Log.d(TAG, "getPostOffice: " + historyArrayList.size());
            }
            try {
                c.close();
            } catch (Exception ignore) {
            }
        } catch (Throwable ignored) {
        } finally {
            try {
                db.close();
            } catch (Exception ignore) {
            }
        }

        return historyArrayList;

    }

    /**
     * Reads the file's version from its user_version header field.
     */
    private int getVersionId() {
        SQLiteDatabase checkDb = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = checkDb.rawQuery("PRAGMA user_version", null);
        System.out.println("<< check get version id");
        cursor.moveToFirst();
        int version = cursor.getInt(0);
        cursor.close();
        checkDb.close();

        return version;
    }


}
