/*
 * Maps ScheduleItem objects to rows of an SQLite table for DBFlow: an auto-incrementing integer id
 * plus name, date and type columns. The static Property fields name the columns for queries. The
 * bind methods copy a model's getters into statement slots or ContentValues, in the column order
 * of the SQL strings returned here, and loadFromCursor copies a row back through the setters. Null
 * strings are written as empty strings, so null never survives a round trip.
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

public final class ScheduleItem_Table extends ModelAdapter<ScheduleItem> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ScheduleItem.class, "id");

  public static final Property<String> name = new Property<String>(ScheduleItem.class, "name");

  public static final Property<Long> date = new Property<Long>(ScheduleItem.class, "date");

  public static final Property<String> type = new Property<String>(ScheduleItem.class, "type");

  /**
   * Order matches the column order in getCreationQuery and getCompiledStatementQuery: id, name,
   * date, type.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,date,type};

  public ScheduleItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ScheduleItem> getModelClass() {
    return ScheduleItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ScheduleItem`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * With start 0 this fills getInsertStatementQuery: name at 1, date at 2, type at 3.
   * bindToStatement passes start 1, so the same values land at 2 to 4 behind the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ScheduleItem model,
      int start) {
    statement.bindString(1 + start, model.getName() != null ? model.getName() : "");
    statement.bindLong(2 + start, model.getDate());
    statement.bindString(3 + start, model.getType() != null ? model.getType() : "");
  }

  /**
   * Fills the four slots of getCompiledStatementQuery, which names the id explicitly, so the row
   * keeps the model's current id instead of a generated one.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ScheduleItem model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Five slots for getUpdateStatementQuery. The id is bound both as the new value of the id column
   * and in the WHERE clause, so an update rewrites only name, date and type.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ScheduleItem model) {
    statement.bindLong(1, model.getId());
    statement.bindString(2, model.getName() != null ? model.getName() : "");
    statement.bindLong(3, model.getDate());
    statement.bindString(4, model.getType() != null ? model.getType() : "");
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ScheduleItem model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ScheduleItem model) {
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`date`", model.getDate());
    values.put("`type`", model.getType() != null ? model.getType() : "");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ScheduleItem model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Writes the generated key back onto the model. intValue narrows the Number, so a key above
   * Integer.MAX_VALUE would not keep its value.
   */
  @Override
  public final void updateAutoIncrement(ScheduleItem model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ScheduleItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ScheduleItem`(`id`,`name`,`date`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ScheduleItem`(`name`,`date`,`type`) VALUES (?,?,?)";
  }

  /**
   * Missing or NULL columns fall back to 0 for id and date and to an empty string for name and
   * type.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ScheduleItem model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setDate(cursor.getLongOrDefault("date"));
    model.setType(cursor.getStringOrDefault("type", ""));
  }

  /**
   * An id of 0 or below, as on a freshly built model, counts as absent without a query. A positive
   * id is checked with a COUNT query on that id.
   */
  @Override
  public final boolean exists(ScheduleItem model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ScheduleItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ScheduleItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ScheduleItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `date` INTEGER, `type` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ScheduleItem` SET `id`=?,`name`=?,`date`=?,`type`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ScheduleItem` WHERE `id`=?";
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both name and `name` match. Any other column
   * throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName) ) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`date`":{
        return date;
      }
      case "`type`":{
        return type;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns DBFlow's auto-increment saver, which reads and writes the key through
   * getAutoIncrementingId and updateAutoIncrement.
   */
  @Override
  public final ModelSaver<ScheduleItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ScheduleItem>();
  }

  @Override
  public final ScheduleItem newInstance() {
    return new ScheduleItem();
  }
}
