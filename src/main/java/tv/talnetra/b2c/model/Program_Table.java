/*
 * Adapts the Program model to a SQLite table named Program for DBFlow. It supplies the column
 * properties used to build queries, the creation SQL, and the insert, update and delete
 * statements, together with methods that bind a model's fields to their placeholders;
 * loadFromCursor reads rows back. Null strings are stored as empty text, and missing text loads
 * back as empty text, so a Program that round-trips through the table has no null text fields. The
 * id is the auto-incremented primary key, and updateAutoIncrement copies it back into the model.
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

/**
 * The positional bind methods must stay in step with the column order of the SQL strings at the
 * end of the class. Adding a column means changing the properties, the creation query, every bind
 * method, loadFromCursor, getProperty and the statement strings together.
 */
public final class Program_Table extends ModelAdapter<Program> {
  /**
   * Column handles for type-checked queries, such as the id.eq condition in
   * getPrimaryConditionClause; each name must match a column in getCreationQuery.
   */
  public static final Property<Integer> id = new Property<Integer>(Program.class, "id");

  public static final Property<String> title = new Property<String>(Program.class, "title");

  public static final Property<String> description = new Property<String>(Program.class, "description");

  public static final Property<String> levels = new Property<String>(Program.class, "levels");

  public static final Property<String> image = new Property<String>(Program.class, "image");

  public static final Property<String> videoId = new Property<String>(Program.class, "videoId");

  public static final Property<String> type = new Property<String>(Program.class, "type");

  public static final Property<String> packages = new Property<String>(Program.class, "packages");

  public static final Property<String> squareImg = new Property<String>(Program.class, "squareImg");

  public static final Property<String> category = new Property<String>(Program.class, "category");

  public static final Property<String> linkVideoPreview = new Property<String>(Program.class, "linkVideoPreview");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery.
   * getAllColumnProperties returns this one static array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,description,levels,image,videoId,type,packages,squareImg,category,linkVideoPreview};

  public Program_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Program> getModelClass() {
    return Program.class;
  }

  @Override
  public final String getTableName() {
    return "`Program`";
  }

  /**
   * The auto-increment saver fits the AUTOINCREMENT id column; updateAutoIncrement is the hook
   * that copies a generated key into the model.
   */
  @Override
  public final ModelSaver<Program> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Program>();
  }

  @Override
  public final boolean exists(Program model, DatabaseWrapper wrapper) {
    // An id of 0 or below marks an unsaved model, so it yields false without a query. Otherwise a
    // COUNT over the primary-key clause decides: id 5 exists only if a row with id 5 is present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Program.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Program model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this harmless to run on an existing database, but it does not alter a
    // table created earlier with other columns.
    return "CREATE TABLE IF NOT EXISTS `Program`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `description` TEXT, `levels` TEXT, `image` TEXT, `videoId` TEXT, `type` TEXT, `packages` TEXT, `squareImg` TEXT, `category` TEXT, `linkVideoPreview` TEXT)";
  }

  /**
   * Binds the ten text columns at start+1 through start+10 and leaves id out. With start 0,
   * indices 1 to 10 match getInsertStatementQuery. bindToStatement passes start 1 so that id can
   * take index 1. Null fields are bound as empty strings, not SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Program model,
      int start) {
    if (model.getTitle() != null) {
      statement.bindString(start + 1, model.getTitle());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(start + 2, model.getDescription());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getLevels() != null) {
      statement.bindString(start + 3, model.getLevels());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getImage() != null) {
      statement.bindString(start + 4, model.getImage());
    } else {
      statement.bindString(start + 4, "");
    }
    if (model.getVideoId() != null) {
      statement.bindString(start + 5, model.getVideoId());
    } else {
      statement.bindString(start + 5, "");
    }
    if (model.getType() != null) {
      statement.bindString(start + 6, model.getType());
    } else {
      statement.bindString(start + 6, "");
    }
    if (model.getPackages() != null) {
      statement.bindString(start + 7, model.getPackages());
    } else {
      statement.bindString(start + 7, "");
    }
    if (model.getSquareImg() != null) {
      statement.bindString(start + 8, model.getSquareImg());
    } else {
      statement.bindString(start + 8, "");
    }
    if (model.getCategory() != null) {
      statement.bindString(start + 9, model.getCategory());
    } else {
      statement.bindString(start + 9, "");
    }
    if (model.getLinkVideoPreview() != null) {
      statement.bindString(start + 10, model.getLinkVideoPreview());
    } else {
      statement.bindString(start + 10, "");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Program model) {
    // Adds the id key, then the same ten text keys as bindToInsertValues, which leaves id out so
    // the database can assign it.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  /**
   * Keys carry backticks to match the quoted column names in the SQL. Null fields become empty
   * strings, as in bindToInsertStatement.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Program model) {
    if (model.getTitle() != null) {
      values.put("`title`", model.getTitle());
    } else {
      values.put("`title`", "");
    }
    if (model.getDescription() != null) {
      values.put("`description`", model.getDescription());
    } else {
      values.put("`description`", "");
    }
    if (model.getLevels() != null) {
      values.put("`levels`", model.getLevels());
    } else {
      values.put("`levels`", "");
    }
    if (model.getImage() != null) {
      values.put("`image`", model.getImage());
    } else {
      values.put("`image`", "");
    }
    if (model.getVideoId() != null) {
      values.put("`videoId`", model.getVideoId());
    } else {
      values.put("`videoId`", "");
    }
    if (model.getType() != null) {
      values.put("`type`", model.getType());
    } else {
      values.put("`type`", "");
    }
    if (model.getPackages() != null) {
      values.put("`packages`", model.getPackages());
    } else {
      values.put("`packages`", "");
    }
    if (model.getSquareImg() != null) {
      values.put("`squareImg`", model.getSquareImg());
    } else {
      values.put("`squareImg`", "");
    }
    if (model.getCategory() != null) {
      values.put("`category`", model.getCategory());
    } else {
      values.put("`category`", "");
    }
    if (model.getLinkVideoPreview() != null) {
      values.put("`linkVideoPreview`", model.getLinkVideoPreview());
    } else {
      values.put("`linkVideoPreview`", "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Program model) {
    // Index 1 is the explicit id, and the text columns follow at 2 to 11, filling the 11
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Program model) {
    // Placeholders follow getUpdateStatementQuery: index 1 is the SET id, 2 to 11 are the text
    // columns, and 12 is the WHERE id. Both ids come from the same model, so the row keeps its
    // key; a model with id 7 binds 7 at index 1 and at index 12.
    statement.bindLong(1, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(2, model.getTitle());
    } else {
      statement.bindString(2, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(3, model.getDescription());
    } else {
      statement.bindString(3, "");
    }
    if (model.getLevels() != null) {
      statement.bindString(4, model.getLevels());
    } else {
      statement.bindString(4, "");
    }
    if (model.getImage() != null) {
      statement.bindString(5, model.getImage());
    } else {
      statement.bindString(5, "");
    }
    if (model.getVideoId() != null) {
      statement.bindString(6, model.getVideoId());
    } else {
      statement.bindString(6, "");
    }
    if (model.getType() != null) {
      statement.bindString(7, model.getType());
    } else {
      statement.bindString(7, "");
    }
    if (model.getPackages() != null) {
      statement.bindString(8, model.getPackages());
    } else {
      statement.bindString(8, "");
    }
    if (model.getSquareImg() != null) {
      statement.bindString(9, model.getSquareImg());
    } else {
      statement.bindString(9, "");
    }
    if (model.getCategory() != null) {
      statement.bindString(10, model.getCategory());
    } else {
      statement.bindString(10, "");
    }
    if (model.getLinkVideoPreview() != null) {
      statement.bindString(11, model.getLinkVideoPreview());
    } else {
      statement.bindString(11, "");
    }
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Program model) {
    // Only the key is needed, for the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(Program model, Number id) {
    // The database hands back a Number, and intValue narrows it to the model's int id.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Program model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Program newInstance() {
    return new Program();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either title or `title`. Any name other than the eleven
    // columns falls through to the exception.
    String columnNamequoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNamequoted) {
      case "`id`":{
        return id;
      }
      case "`title`":{
        return title;
      }
      case "`description`":{
        return description;
      }
      case "`levels`":{
        return levels;
      }
      case "`image`":{
        return image;
      }
      case "`videoId`":{
        return videoId;
      }
      case "`type`":{
        return type;
      }
      case "`packages`":{
        return packages;
      }
      case "`squareImg`":{
        return squareImg;
      }
      case "`category`":{
        return category;
      }
      case "`linkVideoPreview`":{
        return linkVideoPreview;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Program model) {
    // Missing or null columns fall back to defaults: id to the cursor's int default and each text
    // field to an empty string. This matches how nulls are written.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setLevels(cursor.getStringOrDefault("levels", ""));
    model.setImage(cursor.getStringOrDefault("image", ""));
    model.setVideoId(cursor.getStringOrDefault("videoId", ""));
    model.setType(cursor.getStringOrDefault("type", ""));
    model.setPackages(cursor.getStringOrDefault("packages", ""));
    model.setSquareImg(cursor.getStringOrDefault("squareImg", ""));
    model.setCategory(cursor.getStringOrDefault("category", ""));
    model.setLinkVideoPreview(cursor.getStringOrDefault("linkVideoPreview", ""));
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns the next key; this pairs with bindToInsertStatement at start 0.
    return "INSERT INTO `Program`(`title`,`description`,`levels`,`image`,`videoId`,`type`,`packages`,`squareImg`,`category`,`linkVideoPreview`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Program` SET `id`=?,`title`=?,`description`=?,`levels`=?,`image`=?,`videoId`=?,`type`=?,`packages`=?,`squareImg`=?,`category`=?,`linkVideoPreview`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Program` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists id explicitly, matching bindToStatement, which puts the model's id at index 1.
    return "INSERT INTO `Program`(`id`,`title`,`description`,`levels`,`image`,`videoId`,`type`,`packages`,`squareImg`,`category`,`linkVideoPreview`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }
}
