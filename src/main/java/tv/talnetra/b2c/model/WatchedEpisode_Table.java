/*
 * Maps WatchedEpisode objects to an SQLite table for DBFlow: an auto-incrementing integer id and
 * two text columns for the program and episode titles. The bind methods copy the getters into
 * statement slots or ContentValues, in the column order of the SQL strings returned here, and
 * loadFromCursor fills a model back through its setters. The auto-increment methods move the
 * generated key between the database and the model. Null titles are stored as empty strings.
 */
package tv.talnetra.b2c.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WatchedEpisode_Table extends ModelAdapter<WatchedEpisode> {
  public static final Property<Integer> id = new Property<Integer>(WatchedEpisode.class, "id");

  public static final Property<String> programTitle = new Property<String>(WatchedEpisode.class, "programTitle");

  public static final Property<String> episodeTitle = new Property<String>(WatchedEpisode.class, "episodeTitle");

  /**
   * Order matches the columns in getCreationQuery: id, programTitle, episodeTitle.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,programTitle,episodeTitle};

  public WatchedEpisode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WatchedEpisode> getModelClass() {
    return WatchedEpisode.class;
  }

  @Override
  public final String getTableName() {
    return "`WatchedEpisode`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * With start 0 this fills getInsertStatementQuery: programTitle at 1, episodeTitle at 2.
   * bindToStatement passes start 1 to shift them to 2 and 3 behind the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WatchedEpisode model,
      int start) {
    statement.bindString(1 + start, model.getProgramTitle() != null ? model.getProgramTitle() : "");
    statement.bindString(2 + start, model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
  }

  /**
   * Fills getCompiledStatementQuery, which lists the id, so the model's own id is written rather
   * than a generated one.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, WatchedEpisode model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Four slots: the id appears as the SET value and again in the WHERE clause, so only the titles
   * actually change.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WatchedEpisode model) {
    statement.bindLong(1, model.getId());
    statement.bindString(2, model.getProgramTitle() != null ? model.getProgramTitle() : "");
    statement.bindString(3, model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    statement.bindLong(4, model.getId());
  }

  /**
   * Same values as bindToStatement but as ContentValues keyed by backticked column names.
   * bindToInsertValues leaves out the id so the database can assign it.
   */
  @Override
  public final void bindToContentValues(ContentValues values, WatchedEpisode model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WatchedEpisode model) {
    values.put("`programTitle`", model.getProgramTitle() != null ? model.getProgramTitle() : "");
    values.put("`episodeTitle`", model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WatchedEpisode model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Stores a generated key on the model. intValue keeps only the low 32 bits of a larger Number.
   */
  @Override
  public final void updateAutoIncrement(WatchedEpisode model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(WatchedEpisode model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `WatchedEpisode`(`id`,`programTitle`,`episodeTitle`) VALUES (?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `WatchedEpisode`(`programTitle`,`episodeTitle`) VALUES (?,?)";
  }

  /**
   * Absent or NULL values read back as id 0 and empty titles, so a null title written earlier
   * comes back as an empty string.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WatchedEpisode model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setProgramTitle(cursor.getStringOrDefault("programTitle", ""));
    model.setEpisodeTitle(cursor.getStringOrDefault("episodeTitle", ""));
  }

  /**
   * A model with id 0 or below counts as absent without touching the database. A positive id is
   * checked with a COUNT query.
   */
  @Override
  public final boolean exists(WatchedEpisode model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(WatchedEpisode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WatchedEpisode model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WatchedEpisode`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `programTitle` TEXT, `episodeTitle` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `WatchedEpisode` SET `id`=?,`programTitle`=?,`episodeTitle`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `WatchedEpisode` WHERE `id`=?";
  }

  /**
   * quoteIfNeeded adds backticks, so bare and quoted names both match. Unknown names throw
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName) ) {
      case "`id`":{
        return id;
      }
      case "`programTitle`":{
        return programTitle;
      }
      case "`episodeTitle`":{
        return episodeTitle;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns DBFlow's auto-increment saver, which works with getAutoIncrementingId and
   * updateAutoIncrement to manage the key.
   */
  @Override
  public final ModelSaver<WatchedEpisode> createSingleModelSaver() {
    return new AutoIncrementModelSaver<WatchedEpisode>();
  }

  @Override
  public final WatchedEpisode newInstance() {
    return new WatchedEpisode();
  }
}
