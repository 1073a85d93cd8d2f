/*
 * Shared Room DELETE of WeldevikImageTable rows by uid; deleteByUid binds its single placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WeldevikImageDeleteStatement extends SharedSQLiteStatement {
   public WeldevikImageDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM WeldevikImageTable  WHERE uid =?";
   }
}
