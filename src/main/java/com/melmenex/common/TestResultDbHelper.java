/*
 * Keeps records of title, date and result in one SQLite table and exposes them through the
 * KeyValueStore methods. encode turns a map into a row and returns its new row id as the key; load
 * and remove take that key back, and getAll returns every row keyed by id plus a list of ids
 * newest first. Dates go in as formatted text, are stored as epoch milliseconds, and come back out
 * through the same pattern. Each method opens the database, does one query or change, and closes
 * it again.
 */
package com.melmenex.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melmenex.common.tbwebview.KeyValueStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TestResultDbHelper extends SQLiteOpenHelper implements KeyValueStore
{

  /**
   * Changing DATABASE_VERSION makes onUpgrade or onDowngrade drop and recreate the table, losing
   * all stored rows.
   */
  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "OPSMTestData.db";

  public TestResultDbHelper(Context context)
  {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  private String formatDate( long date ) {
    return new SimpleDateFormat( "EEE MMM dd yyyy HH:mm:ss ZZZ" ).format( new Date( date ) );
  }

  private long parseDate( String date ) {
    // The pattern uses the default locale for day and month names, so text written under one
    // locale may not parse under another.
    SimpleDateFormat f = new SimpleDateFormat( "EEE MMM dd yyyy HH:mm:ss ZZZ" );
    // Stays 0 when parsing fails, so a bad date is stored as the epoch start rather than rejecting
    // the row.
    long parsedDate = 0;
    try {
      parsedDate = f.parse( date ).getTime();
    } catch ( ParseException e ) {
      Log.e( "OPSMTestDataDBHelper",
             "storeData failed to parse date : " + date + " : " + e.getLocalizedMessage() );
    }
    return parsedDate;
  }

  @Override
  public String encode(AbstractMap data)
  {
    ContentValues values = new ContentValues();
    values.put( "title", (String)data.get("title") );

    // The date arrives as a string and is stored as milliseconds since the epoch
    values.put( "date", parseDate( (String)data.get("date") ));

    values.put( "result", (String)data.get("result"));

    SQLiteDatabase db = getWritableDatabase();
    // insert returns -1 when the row cannot be added, which becomes the key "-1" here.
    String key = Long.toString(db.insert( "Test", "null", values ));
    db.close();
    return key;
  }

  @Override
  public HashMap getAll()
  {
    // Row ids are decimal strings, so they never clash with the "sorted" key added at the end.
    HashMap m = new HashMap();

    String[] projection = {
        "_id",
        "title",
        "date",
        "result"
    };
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query(
        "Test",
        projection,
        null,
        null,
        null,
        null,
        "date DESC"
    );
    ArrayList l = new ArrayList(cursor.getCount());
    // With no rows the map holds only "sorted" with an empty list.
    if( cursor.getCount() > 0 )
    {
      cursor.moveToFirst();
      do
      {
      HashMap row = new HashMap();
      String key = cursor.getString(cursor.getColumnIndex("_id"));
      l.add(key);

      row.put("title", cursor.getString(cursor.getColumnIndex("title")));
      row.put("date", formatDate( cursor.getLong( cursor.getColumnIndex( "date" ) ) ) );
      row.put("result", cursor.getString(cursor.getColumnIndex("result")));

      m.put(key, row);
      } while ( cursor.moveToNext());
    }

    cursor.close();
    db.close();

    m.put("sorted", l);
    return m;
  }

  @Override
  public HashMap load(String key)
  {
    // An unknown key yields an empty map rather than null.
    HashMap m = new HashMap();
    String[] projection = {
        "_id",
        "title",
        "date",
        "result"
    };
    String[] args = {key};
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query(
        "Test",
        projection,
        "_id = ?",
        args,
        null,
        null,
        null
    );
    if( cursor.getCount() > 0 )
    {
      cursor.moveToFirst();

      m.put("title", cursor.getString(cursor.getColumnIndex("title")));
      m.put("date", formatDate( cursor.getLong( cursor.getColumnIndex( "date" ) ) ) );
      m.put("result", cursor.getString(cursor.getColumnIndex("result")));
    }

    cursor.close();
    db.close();
    return m;
  }

  @Override
  public void remove(String key)
  {
    String[] args = {key};
    SQLiteDatabase db = getWritableDatabase();
    db.delete("Test","_id = ?",args);
    db.close();
  }


  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase)
  {
    sqLiteDatabase.execSQL( "CREATE TABLE Test (_id INTEGER PRIMARY KEY," +
                            "title TEXT," +
                            "date INTEGER," +
                            "result TEXT )" );
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
  {
    sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS Test" );
    onCreate( sqLiteDatabase );
  }
}
