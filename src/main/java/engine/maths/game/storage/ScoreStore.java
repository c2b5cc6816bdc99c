/*
 * Keeps game results in an SQLite table through SQLiteOpenHelper. onCreate makes the two-column
 * table the first time the database is opened. addRecord appends one row per game, and
 * removeRecord deletes every row of a type. getRecords reads all rows back as text pairs. Rows
 * have no key, so equal results pile up as separate rows and removal matches by type alone.
 */
package engine.maths.game.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import engine.maths.game.model.ScoreRecord;

/**
 * The stored results: one row of (game type, correct answers) per game played. Each call closes
 * the database again, since callers make a new store each time and never close it.
 */
public class ScoreStore extends SQLiteOpenHelper {

    private static final String TABLE = "scores";

    public ScoreStore(Context context, SQLiteDatabase.CursorFactory factory) {
        // Version 1; the helper runs onCreate only when the database file does not exist yet.
        super(context, "maths_scores.db", factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (type TEXT, correct INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each row as {game type, correct answers as text}.
     */
    public String[][] getRecords() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT type, correct FROM " + TABLE, null);
        // The array is sized from the row count before reading, so each row fills one slot in
        // cursor order; an empty table gives an empty array.
        String[][] records = new String[cursor.getCount()][];
        for (int i = 0; cursor.moveToNext(); i++) {
            // The count is turned into text here, so callers compare whole pairs as strings, for
            // example {"plus", "6"}.
            records[i] = new String[]{cursor.getString(0), Integer.toString(cursor.getInt(1))};
        }
        cursor.close();
        close();
        return records;
    }

    public void removeRecord(String gameType) {
        // Every row whose type equals gameType goes, so all past results of that type are dropped
        // together.
        getWritableDatabase().delete(TABLE, "type = ?", new String[]{gameType});
        close();
    }

    public void addRecord(ScoreRecord record) {
        ContentValues values = new ContentValues();
        values.put("type", record.gameType);
        values.put("correct", record.correctAnswers);
        getWritableDatabase().insert(TABLE, null, values);
        close();
    }
}
