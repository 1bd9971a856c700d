/*
 * Copies a bundled asset database over the app's database file and opens it read-write. The
 * constructor sets the target folder and name, then calls openDataBase_Function. While that
 * method's handle is null, it runs createDataBase_Function, which streams the asset over the file,
 * and then opens the copied file directly. close releases that direct handle before the helper's
 * own connection.
 */
package com.torletro.alan_walker.db.wisesaying;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TS_DBHelperWiseSaying extends SQLiteOpenHelper
{
	public static String mTS_DB_PATH;
    public static String mTS_DB_NAME;
    public SQLiteDatabase mTS_SQLiteDatabase;
    public Context mTS_Context;

	public TS_DBHelperWiseSaying(Context context, String mTS_dbName)
	{
	    super(context, mTS_dbName, null, 1);
	    this.mTS_Context = context;
	    // Path is the helper's own database folder, so both static fields are shared by every
	    // instance and the last constructor call wins.
	    mTS_DB_PATH = context.getDatabasePath(mTS_dbName).getParent() + "/";
	    mTS_DB_NAME = mTS_dbName;
	    openDataBase_Function();
	}
	
	@Override
    public void onConfigure(SQLiteDatabase db)
    {
        super.onConfigure(db);
        db.disableWriteAheadLogging();
    }

	// Always overwrites the database file with the bundled asset copy
	public void createDataBase_Function()
	{
	    // Opening through the helper first creates the database folder and file, so the
	    // FileOutputStream in copyDataBase_Function has a directory to write into.
	    this.getReadableDatabase();
	    try
	    {
	        copyDataBase_Function();
	    }
	    catch (IOException e)
	    {
	        e.printStackTrace();
	        throw new Error("Error copying database!");
	    }
	}

	private void copyDataBase_Function() throws IOException
	{
	    InputStream mInput = mTS_Context.getAssets().open(mTS_DB_NAME);
	    String mTS_outFileName = mTS_DB_PATH + mTS_DB_NAME;
	    OutputStream mOutput = new FileOutputStream(mTS_outFileName);
	    byte[] mBuffer = new byte[1024];
	    int mLength;
	    while ((mLength = mInput.read(mBuffer)) > 0)
	    {
	        mOutput.write(mBuffer, 0, mLength);
	    }
	    mOutput.close();
	    mInput.close();
	}

	public SQLiteDatabase openDataBase_Function() throws SQLException
	{
	    String mTS_myPath = mTS_DB_PATH + mTS_DB_NAME;
	    if(mTS_SQLiteDatabase == null)
	    {
	        createDataBase_Function();
	        mTS_SQLiteDatabase = SQLiteDatabase.openDatabase(mTS_myPath, null, SQLiteDatabase.OPEN_READWRITE);
	    }
	    return mTS_SQLiteDatabase;
	}

	@Override
	public synchronized void close()
	{
	    if(mTS_SQLiteDatabase != null)
	    {
	        mTS_SQLiteDatabase.close();
	    }
	    super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
