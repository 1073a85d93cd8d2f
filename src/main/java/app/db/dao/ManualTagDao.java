/*
 * Interface for listing ManualTag rows, looking up a uid by name and inserting one.
 */
package app.db.dao;

import java.util.ArrayList;

import app.database.entity.ManualTag2;

public interface ManualTagDao {
    ArrayList getAll();
    long findUidByName(String name);
    long insert(ManualTag2 manualTag);
}
