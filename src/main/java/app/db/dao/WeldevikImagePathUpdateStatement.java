/*
 * Shared Room UPDATE setting original_image_saved_path for one uid; the path binds to placeholder
 * 1 and the uid to placeholder 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WeldevikImagePathUpdateStatement extends SharedSQLiteStatement {
   public WeldevikImagePathUpdateStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "UPDATE WeldevikImageTable SET original_image_saved_path = ? WHERE uid = ?";
   }
}
