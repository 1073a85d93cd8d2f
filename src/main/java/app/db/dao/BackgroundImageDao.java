package app.db.dao;

/** The BackgroundImage table holds only ids; no query of the app reads it, so the DAO has no methods. */
public interface BackgroundImageDao {
}
