/*
 * Declares blocking insert, list-all and uid-by-date lookups for DateTag rows.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.Date;

import app.database.DateTagEntity;

public interface DateTagDao {

    long insert(DateTagEntity dateTagEntity);

    ArrayList<DateTagEntity> getAll();

    long getUidByDate(Date date);
}
