/*
 * Maps Preview objects to and from the SQLite table `Preview` for DBFlow. Eight column properties
 * describe the schema, the SQL strings give the statements, and the bind methods fill their
 * placeholders in the same column order. Saving inserts with the id left out so that SQLite
 * assigns it, and the new row id is then written back into the model through updateAutoIncrement.
 * Reads go through loadFromCursor, which turns absent or NULL values into empty strings, numeric
 * defaults or false. Null text fields are bound as empty strings, so rows written through this
 * adapter hold no NULL text.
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

public final class Preview_Table extends ModelAdapter<Preview> {

  /**
   * Primary key column; exists treats an id of 0 or below as a model that was never saved.
   */
  public static final Property<Integer> id = new Property<>(Preview.class, "id");

  public static final Property<String> title = new Property<>(Preview.class, "title");

  public static final Property<String> descript = new Property<>(Preview.class, "descript");

  public static final Property<String> image = new Property<>(Preview.class, "image");

  public static final Property<String> video = new Property<>(Preview.class, "video");

  public static final Property<String> subTitle = new Property<>(Preview.class, "subTitle");

  public static final Property<Long> date = new Property<>(Preview.class, "date");

  public static final Property<Boolean> showPricing = new Property<>(Preview.class, "showPricing");

  /**
   * Same order as the columns in getCreationQuery; getAllColumnProperties hands out this same
   * array instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, descript, image, video, subTitle, date, showPricing};

  public Preview_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Preview> getModelClass() {
    return Preview.class;
  }

  @Override
  public final String getTableName() {
    return "`Preview`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so "title" and "`title`" reach the same
    // case; any other name, such as a column of another table, throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`descript`": {
        return descript;
      }
      case "`image`": {
        return image;
      }
      case "`video`": {
        return video;
      }
      case "`subTitle`": {
        return subTitle;
      }
      case "`date`": {
        return date;
      }
      case "`showPricing`": {
        return showPricing;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Preview model,
                                   int start) {
    // Placeholders run from start+1 to start+7 in the column order of getInsertStatementQuery.
    // With start 0 they fill that query's seven slots, and with start 1 (from bindToStatement)
    // they fill slots 2 to 8 after the id. A null title is bound as "" rather than NULL.
    statement.bindString(start + 1, model.getTitle() != null ? model.getTitle() : "");
    statement.bindString(start + 2, model.getDescript() != null ? model.getDescript() : "");
    statement.bindString(start + 3, model.getImage() != null ? model.getImage() : "");
    statement.bindString(start + 4, model.getVideo() != null ? model.getVideo() : "");
    statement.bindString(start + 5, model.getSubTitle() != null ? model.getSubTitle() : "");
    statement.bindLong(start + 6, model.getDate());
    // showPricing is stored as INTEGER 1 or 0, and loadFromCursor turns it back into a boolean.
    statement.bindLong(start + 7, model.getShowPricing() ? 1L : 0L);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Preview model) {
    // The keys carry the backtick-quoted column names, matching the names in the SQL strings.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Preview model) {
    // Slot 1 of getCompiledStatementQuery is the explicit id, so the other seven columns move up
    // by one slot.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Preview model) {
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`descript`", model.getDescript() != null ? model.getDescript() : "");
    values.put("`image`", model.getImage() != null ? model.getImage() : "");
    values.put("`video`", model.getVideo() != null ? model.getVideo() : "");
    values.put("`subTitle`", model.getSubTitle() != null ? model.getSubTitle() : "");
    values.put("`date`", model.getDate());
    values.put("`showPricing`", model.getShowPricing() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Preview model) {
    // The update has nine placeholders. Slot 1 rewrites `id` in the SET list and slot 9 is the
    // WHERE key, and both get the same id, so the row keeps its key. For example, id 7 with a null
    // title binds 7, "", …, 7.
    statement.bindLong(1, model.getId());
    statement.bindString(2, model.getTitle() != null ? model.getTitle() : "");
    statement.bindString(3, model.getDescript() != null ? model.getDescript() : "");
    statement.bindString(4, model.getImage() != null ? model.getImage() : "");
    statement.bindString(5, model.getVideo() != null ? model.getVideo() : "");
    statement.bindString(6, model.getSubTitle() != null ? model.getSubTitle() : "");
    statement.bindLong(7, model.getDate());
    statement.bindLong(8, model.getShowPricing() ? 1L : 0L);
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Preview model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final boolean exists(Preview model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without running a query, so a new model with the default
    // id is inserted. Any other id is checked with a COUNT on the primary-key clause.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Preview.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Preview model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so that the AUTOINCREMENT column gets a fresh value from SQLite.
    return "INSERT INTO `Preview`(`title`,`descript`,`image`,`video`,`subTitle`,`date`,`showPricing`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Preview`(`id`,`title`,`descript`,`image`,`video`,`subTitle`,`date`,`showPricing`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Preview` SET `id`=?,`title`=?,`descript`=?,`image`=?,`video`=?,`subTitle`=?,`date`=?,`showPricing`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Preview` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only `id` has a constraint, so the other columns may hold NULL when rows come from
    // elsewhere; loadFromCursor maps those values to defaults.
    return "CREATE TABLE IF NOT EXISTS `Preview`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `descript` TEXT, `image` TEXT, `video` TEXT, `subTitle` TEXT, `date` INTEGER, `showPricing` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Preview model) {
    // The OrDefault getters fall back when a column is absent or NULL. Text becomes "" here, while
    // id and date get the cursor's numeric default.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setDescript(cursor.getStringOrDefault("descript", ""));
    model.setImage(cursor.getStringOrDefault("image", ""));
    model.setVideo(cursor.getStringOrDefault("video", ""));
    model.setSubTitle(cursor.getStringOrDefault("subTitle", ""));
    model.setDate(cursor.getLongOrDefault("date"));
    // getColumnIndex returns -1 when the result lacks showPricing; both that case and SQL NULL
    // leave the flag false.
    int index_showPricing = cursor.getColumnIndex("showPricing");
    if(index_showPricing != -1 && !cursor.isNull(index_showPricing)) {
      model.setShowPricing(cursor.getBoolean(index_showPricing));
    } else {
      model.setShowPricing(false);
    }
  }

  @Override
  public final void updateAutoIncrement(Preview model, Number id) {
    // Receives the row id of a fresh insert; intValue keeps only the low 32 bits of a larger
    // value.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Preview model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Preview newInstance() {
    return new Preview();
  }

  @Override
  public final ModelSaver<Preview> createSingleModelSaver() {
    // The auto-increment saver works with getInsertStatementQuery and updateAutoIncrement, so each
    // saved model receives its generated id.
    return new AutoIncrementModelSaver<>();
  }
}
