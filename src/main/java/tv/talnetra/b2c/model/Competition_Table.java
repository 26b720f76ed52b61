/*
 * Adapts the Competition model to a four-column SQLite table (id, title, preview and sortOrder)
 * for the DBFlow ORM. It supplies the create, insert, update and delete SQL, binds model values to
 * the placeholder positions of those statements, and fills a model back from a cursor row. The
 * column id is the primary key, and lookups, deletes and update matching go through it alone. A
 * null title or preview is written as an empty string, so it reads back as "" rather than null.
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

public final class Competition_Table extends ModelAdapter<Competition> {

  
  /**
   * Primary-key column, per the creation query; getPrimaryConditionClause builds its only
   * condition from it.
   */
  public static final Property<Integer> id = new Property<Integer>((Class<?>) Competition.class, "id");
  
  public static final Property<String> title = new Property<String>((Class<?>) Competition.class, "title");
  
  public static final Property<String> preview = new Property<String>((Class<?>) Competition.class, "preview");
  
  public static final Property<Integer> sortOrder = new Property<Integer>((Class<?>) Competition.class, "sortOrder");
  
  /**
   * Order matches the column order in the create, insert and update queries;
   * getAllColumnProperties returns this same array instance, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,preview,sortOrder};

  public Competition_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Competition> getModelClass() {
    return Competition.class;
  }

  @Override
  public final String getTableName() {
    return "`Competition`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // The cases below compare backtick-quoted names, so the input is quoted first and both "title"
    // and "`title`" resolve to the title property.
    String columnKey = QueryBuilder.quoteIfNeeded(columnName);
    // Each case constant is only a first filter; the equals check inside confirms the exact name,
    // so a different string with the same hash falls through to the exception.
    switch (columnKey.hashCode()) {
    case 2964037:{
        if (columnKey.equals("`id`")) {
          return id;
        }
        break;
      }
case -1572445848:{
        if (columnKey.equals("`title`")) {
          return title;
        }
        break;
      }
case 1304245752:{
        if (columnKey.equals("`preview`")) {
          return preview;
        }
        break;
      }
case -1538646416:{
        if (columnKey.equals("`sortOrder`")) {
          return sortOrder;
        }
        break;
      }
}
    // Reached for any name not among the four columns, for example "`name`" or a column of another
    // table.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated calls harmless once the table is there; id as PRIMARY KEY is
    // what exists and the delete and update queries match on.
    return "CREATE TABLE IF NOT EXISTS `Competition`(`id` INTEGER, `title` TEXT, `preview` TEXT, `sortOrder` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Competition model,
      int start) {
    // Statement parameters are 1-based, so with start 0 the four values land on placeholders 1 to
    // 4 of getCompiledStatementQuery; a non-zero start shifts them after earlier bound values.
    statement.bindLong(start + 1, model.getId());
    // A null title is stored as "" rather than SQL NULL; the same substitution is repeated in
    // every bind method, so the stored value never depends on the write path.
    statement.bindString(start + 2, model.getTitle() != null ? model.getTitle() : "");
    statement.bindString(start + 3, model.getPreview() != null ? model.getPreview() : "");
    statement.bindLong(start + 4, model.getSortOrder());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Competition model) {
    // Keys carry the same backticks as the SQL column names; the values follow the same
    // null-to-empty rule as the statement binding.
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`preview`", model.getPreview() != null ? model.getPreview() : "");
    values.put("`sortOrder`", model.getSortOrder());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Competition model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the id decides which row is
    // removed.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Competition`(`id`,`title`,`preview`,`sortOrder`) VALUES (?,?,?,?)";
  }

  @Override
  public final Competition newInstance() {
    return new Competition();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Competition model) {
    // A null or missing column falls back to the cursor's default; for the two strings that
    // default is "", which matches what the bind methods write for null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setPreview(cursor.getStringOrDefault("preview", ""));
    model.setSortOrder(cursor.getIntOrDefault("sortOrder"));
  }

  @Override
  public final boolean exists(Competition model, DatabaseWrapper wrapper) {
    // Matches on the primary-key clause only, so two models with the same id count as the same
    // stored row whatever their other fields hold.
    return SQLite.selectCountOf()
    .from(Competition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Competition model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: the four SET values, then the id again for the WHERE clause.
    return "UPDATE `Competition` SET `id`=?,`title`=?,`preview`=?,`sortOrder`=? WHERE `id`=?";
  }


  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Competition model) {
    statement.bindLong(1, model.getId());
    statement.bindString(2, model.getTitle() != null ? model.getTitle() : "");
    statement.bindString(3, model.getPreview() != null ? model.getPreview() : "");
    statement.bindLong(4, model.getSortOrder());
    // Placeholder 5 is the WHERE id; because placeholder 1 also writes the same id, the updated
    // row keeps its key.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Competition` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
