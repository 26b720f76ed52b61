/*
 * Maps WatchedEpisodeInfo objects to a two-column SQLite table for DBFlow, keyed by a
 * caller-supplied text id rather than a generated one. The bind methods copy the getters into
 * statement slots or ContentValues in the order id, watchedMillis, and loadFromCursor copies a row
 * back. The update and delete statements both match on the id column. A null id is bound as an
 * empty string in every statement.
 */
package tv.talnetra.b2c.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WatchedEpisodeInfo_Table extends ModelAdapter<WatchedEpisodeInfo> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(WatchedEpisodeInfo.class, "id");

  public static final Property<Long> watchedMillis = new Property<Long>(WatchedEpisodeInfo.class, "watchedMillis");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,watchedMillis};

  public WatchedEpisodeInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WatchedEpisodeInfo> getModelClass() {
    return WatchedEpisodeInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`WatchedEpisodeInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The key is bound here too, so with start 0 this fills the two slots of
   * getCompiledStatementQuery in order: id at 1, watchedMillis at 2.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WatchedEpisodeInfo model,
      int start) {
    statement.bindString(1 + start, model.getId() != null ? model.getId() : "");
    statement.bindLong(2 + start, model.getWatchedMillis());
  }

  /**
   * The id is bound both as the new value and in the WHERE clause, so an update rewrites
   * watchedMillis and leaves the key as it was.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WatchedEpisodeInfo model) {
    statement.bindString(1, model.getId() != null ? model.getId() : "");
    statement.bindLong(2, model.getWatchedMillis());
    statement.bindString(3, model.getId() != null ? model.getId() : "");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WatchedEpisodeInfo model) {
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`watchedMillis`", model.getWatchedMillis());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WatchedEpisodeInfo model) {
    statement.bindString(1, model.getId() != null ? model.getId() : "");
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `WatchedEpisodeInfo`(`id`,`watchedMillis`) VALUES (?,?)";
  }

  /**
   * A missing or NULL id reads back as an empty string, and a missing watchedMillis as 0.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WatchedEpisodeInfo model) {
    model.setId(cursor.getStringOrDefault("id", ""));
    model.setWatchedMillis(cursor.getLongOrDefault("watchedMillis"));
  }

  /**
   * There is no numeric key to test first, so this always runs a COUNT query on the id, even for
   * the empty-string id of a default model.
   */
  @Override
  public final boolean exists(WatchedEpisodeInfo model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(WatchedEpisodeInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WatchedEpisodeInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The text id is the PRIMARY KEY, so at most one row holds any given id.
    return "CREATE TABLE IF NOT EXISTS `WatchedEpisodeInfo`(`id` TEXT, `watchedMillis` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `WatchedEpisodeInfo` SET `id`=?,`watchedMillis`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WatchedEpisodeInfo` WHERE `id`=?";
  }

  /**
   * Accepts a column name with or without backticks, since quoteIfNeeded adds them. Other names
   * throw IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName) ) {
      case "`id`":{
        return id;
      }
      case "`watchedMillis`":{
        return watchedMillis;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final WatchedEpisodeInfo newInstance() {
    return new WatchedEpisodeInfo();
  }
}
