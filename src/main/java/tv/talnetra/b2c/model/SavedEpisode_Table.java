/*
 * Maps the SavedEpisode model to a SQLite table named SavedEpisode for the DBFlow ORM, with one
 * row per episode keyed by episodeId. The static properties name the fourteen columns for
 * type-safe queries. The insert, update and delete binders fill the `?` slots of the matching SQL
 * strings, in the same column order. loadFromCursor reads a row back into a model. The Boolean
 * type converter is taken from the database holder when the adapter is built, and it serves the
 * isDownloaded column in every direction.
 */
package tv.talnetra.b2c.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SavedEpisode_Table extends ModelAdapter<SavedEpisode> {
  /**
   * Each property carries the model class and the bare column name, so queries built from it refer
   * to this table's column.
   */
  public static final Property<String> episodeId = new Property<String>(SavedEpisode.class, "episodeId");

  public static final Property<String> episodeTitle = new Property<String>(SavedEpisode.class, "episodeTitle");

  public static final Property<String> programTitle = new Property<String>(SavedEpisode.class, "programTitle");

  public static final Property<String> episodeLink = new Property<String>(SavedEpisode.class, "episodeLink");

  public static final Property<String> programImageLink = new Property<String>(SavedEpisode.class, "programImageLink");

  public static final Property<String> episodeImage = new Property<String>(SavedEpisode.class, "episodeImage");

  public static final Property<String> episodeFolderPath = new Property<String>(SavedEpisode.class, "episodeFolderPath");

  public static final Property<String> episodeFilePath = new Property<String>(SavedEpisode.class, "episodeFilePath");

  public static final Property<Long> episodeSize = new Property<Long>(SavedEpisode.class, "episodeSize");

  public static final Property<Boolean> isQaEpisode = new Property<Boolean>(SavedEpisode.class, "isQaEpisode");

  /**
   * isDownloaded is stored through a type converter rather than as a plain boolean. The getter
   * finds this adapter through FlowManager each time it is asked. So it returns the converter
   * instance held by the registered adapter, and it only works once that adapter has been
   * constructed.
   */
  public static final TypeConvertedProperty<Integer, Boolean> isDownloaded = new TypeConvertedProperty<Integer, Boolean>(SavedEpisode.class, "isDownloaded", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      SavedEpisode_Table adapter = (SavedEpisode_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterBooleanConverter;
    }
  });

  public static final Property<Boolean> isPaused = new Property<Boolean>(SavedEpisode.class, "isPaused");

  public static final Property<Integer> percentDownloaded = new Property<Integer>(SavedEpisode.class, "percentDownloaded");

  public static final Property<String> category = new Property<String>(SavedEpisode.class, "category");

  /**
   * The order here is the column order used by the creation, insert and update SQL below, and it
   * must stay in step with them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {episodeId,episodeTitle,programTitle,episodeLink,programImageLink,episodeImage,episodeFolderPath,episodeFilePath,episodeSize,isQaEpisode,isDownloaded,isPaused,percentDownloaded,category};

  /**
   * Set once in the constructor and read by the isDownloaded property, all three binders and
   * loadFromCursor.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  public SavedEpisode_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter for Boolean is a BooleanConverter; any other type
    // would fail here with a ClassCastException.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<SavedEpisode> getModelClass() {
    return SavedEpisode.class;
  }

  @Override
  public final String getTableName() {
    // The name keeps its backticks, matching how the SQL strings below quote it.
    return "`SavedEpisode`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final SavedEpisode newInstance() {
    return new SavedEpisode();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "episodeId" and "`episodeId`" both reach the
    // same case. Any name not listed falls to the default branch and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`episodeId`": {
        return episodeId;
      }
      case "`episodeTitle`": {
        return episodeTitle;
      }
      case "`programTitle`": {
        return programTitle;
      }
      case "`episodeLink`": {
        return episodeLink;
      }
      case "`programImageLink`": {
        return programImageLink;
      }
      case "`episodeImage`": {
        return episodeImage;
      }
      case "`episodeFolderPath`": {
        return episodeFolderPath;
      }
      case "`episodeFilePath`": {
        return episodeFilePath;
      }
      case "`episodeSize`": {
        return episodeSize;
      }
      case "`isQaEpisode`": {
        return isQaEpisode;
      }
      case "`isDownloaded`": {
        return isDownloaded;
      }
      case "`isPaused`": {
        return isPaused;
      }
      case "`percentDownloaded`": {
        return percentDownloaded;
      }
      case "`category`": {
        return category;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SavedEpisode model,
      int start) {
    // Slots are 1-based and offset by start; for example, with start 0 the id goes in slot 1 and
    // category in slot 14, matching the fourteen `?` of getCompiledStatementQuery. A null value in
    // any of the first eight string fields is stored as an empty string, so these columns get no
    // SQL NULL from this path.
    statement.bindString(start + 1, model.getEpisodeId() != null ? model.getEpisodeId() : "");
    statement.bindString(start + 2, model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    statement.bindString(start + 3, model.getProgramTitle() != null ? model.getProgramTitle() : "");
    statement.bindString(start + 4, model.getEpisodeLink() != null ? model.getEpisodeLink() : "");
    statement.bindString(start + 5, model.getProgramImageLink() != null ? model.getProgramImageLink() : "");
    statement.bindString(start + 6, model.getEpisodeImage() != null ? model.getEpisodeImage() : "");
    statement.bindString(start + 7, model.getEpisodeFolderPath() != null ? model.getEpisodeFolderPath() : "");
    statement.bindString(start + 8, model.getEpisodeFilePath() != null ? model.getEpisodeFilePath() : "");
    // Booleans are written as 1 or 0, and the int percentage is widened to a long.
    statement.bindLong(start + 9, model.getEpisodeSize());
    statement.bindLong(start + 10, model.isQaEpisode() ? 1L : 0L);
    // isDownloaded is nullable: a null value binds SQL NULL, and otherwise the converter's numeric
    // form is bound.
    statement.bindNumberOrNull(start + 11, model.isDownloaded() != null ? this.global_typeConverterBooleanConverter.getDBValue(model.isDownloaded()) : null);
    statement.bindLong(start + 12, model.isPaused() ? 1L : 0L);
    statement.bindLong(start + 13, model.getPercentDownloaded());
    // category is the only text column left nullable; null binds SQL NULL instead of an empty
    // string.
    statement.bindStringOrNull(start + 14, model.getCategory());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SavedEpisode model) {
    values.put("`episodeId`", model.getEpisodeId() != null ? model.getEpisodeId() : "");
    values.put("`episodeTitle`", model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    values.put("`programTitle`", model.getProgramTitle() != null ? model.getProgramTitle() : "");
    values.put("`episodeLink`", model.getEpisodeLink() != null ? model.getEpisodeLink() : "");
    values.put("`programImageLink`", model.getProgramImageLink() != null ? model.getProgramImageLink() : "");
    values.put("`episodeImage`", model.getEpisodeImage() != null ? model.getEpisodeImage() : "");
    values.put("`episodeFolderPath`", model.getEpisodeFolderPath() != null ? model.getEpisodeFolderPath() : "");
    values.put("`episodeFilePath`", model.getEpisodeFilePath() != null ? model.getEpisodeFilePath() : "");
    values.put("`episodeSize`", model.getEpisodeSize());
    values.put("`isQaEpisode`", model.isQaEpisode() ? 1 : 0);
    values.put("`isDownloaded`", model.isDownloaded() != null ? this.global_typeConverterBooleanConverter.getDBValue(model.isDownloaded()) : null);
    values.put("`isPaused`", model.isPaused() ? 1 : 0);
    values.put("`percentDownloaded`", model.getPercentDownloaded());
    values.put("`category`", model.getCategory());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SavedEpisode model) {
    // Slots 1 to 14 are the SET values, in insert order. Slot 15 is the WHERE key, so a row is
    // found by the model's current episodeId.
    statement.bindString(1, model.getEpisodeId() != null ? model.getEpisodeId() : "");
    statement.bindString(2, model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    statement.bindString(3, model.getProgramTitle() != null ? model.getProgramTitle() : "");
    statement.bindString(4, model.getEpisodeLink() != null ? model.getEpisodeLink() : "");
    statement.bindString(5, model.getProgramImageLink() != null ? model.getProgramImageLink() : "");
    statement.bindString(6, model.getEpisodeImage() != null ? model.getEpisodeImage() : "");
    statement.bindString(7, model.getEpisodeFolderPath() != null ? model.getEpisodeFolderPath() : "");
    statement.bindString(8, model.getEpisodeFilePath() != null ? model.getEpisodeFilePath() : "");
    statement.bindLong(9, model.getEpisodeSize());
    statement.bindLong(10, model.isQaEpisode() ? 1L : 0L);
    statement.bindNumberOrNull(11, model.isDownloaded() != null ? this.global_typeConverterBooleanConverter.getDBValue(model.isDownloaded()) : null);
    statement.bindLong(12, model.isPaused() ? 1L : 0L);
    statement.bindLong(13, model.getPercentDownloaded());
    statement.bindStringOrNull(14, model.getCategory());
    // The null-to-empty rule matches the insert path, so a model saved with a null id is still
    // found by the row it wrote.
    statement.bindString(15, model.getEpisodeId() != null ? model.getEpisodeId() : "");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SavedEpisode model) {
    // The only slot of getDeleteStatementQuery is the key, bound with the same empty-string rule
    // as insert.
    statement.bindString(1, model.getEpisodeId() != null ? model.getEpisodeId() : "");
  }

  @Override
  public final boolean exists(SavedEpisode model, DatabaseWrapper wrapper) {
    // Counts rows whose episodeId equals the model's, and reports whether the query returned data.
    return SQLite.selectCountOf()
    .from(SavedEpisode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SavedEpisode model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(episodeId.eq(model.getEpisodeId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // episodeId is the primary key, so a second insert with the same id conflicts with the
    // existing row. Booleans and numbers use INTEGER affinity.
    return "CREATE TABLE IF NOT EXISTS `SavedEpisode`(`episodeId` TEXT, `episodeTitle` TEXT, `programTitle` TEXT, `episodeLink` TEXT, `programImageLink` TEXT, `episodeImage` TEXT, `episodeFolderPath` TEXT, `episodeFilePath` TEXT, `episodeSize` INTEGER, `isQaEpisode` INTEGER, `isDownloaded` INTEGER, `isPaused` INTEGER, `percentDownloaded` INTEGER, `category` TEXT, PRIMARY KEY(`episodeId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SavedEpisode`(`episodeId`,`episodeTitle`,`programTitle`,`episodeLink`,`programImageLink`,`episodeImage`,`episodeFolderPath`,`episodeFilePath`,`episodeSize`,`isQaEpisode`,`isDownloaded`,`isPaused`,`percentDownloaded`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SavedEpisode` SET `episodeId`=?,`episodeTitle`=?,`programTitle`=?,`episodeLink`=?,`programImageLink`=?,`episodeImage`=?,`episodeFolderPath`=?,`episodeFilePath`=?,`episodeSize`=?,`isQaEpisode`=?,`isDownloaded`=?,`isPaused`=?,`percentDownloaded`=?,`category`=? WHERE `episodeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SavedEpisode` WHERE `episodeId`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SavedEpisode model) {
    // getStringOrDefault returns the given empty string when the column is missing from the cursor
    // or holds NULL, mirroring the insert side.
    model.setEpisodeId(cursor.getStringOrDefault("episodeId", ""));
    model.setEpisodeTitle(cursor.getStringOrDefault("episodeTitle", ""));
    model.setProgramTitle(cursor.getStringOrDefault("programTitle", ""));
    model.setEpisodeLink(cursor.getStringOrDefault("episodeLink", ""));
    model.setProgramImageLink(cursor.getStringOrDefault("programImageLink", ""));
    model.setEpisodeImage(cursor.getStringOrDefault("episodeImage", ""));
    model.setEpisodeFolderPath(cursor.getStringOrDefault("episodeFolderPath", ""));
    model.setEpisodeFilePath(cursor.getStringOrDefault("episodeFilePath", ""));
    // With no default given, a missing or NULL size reads as 0.
    model.setEpisodeSize(cursor.getLongOrDefault("episodeSize"));
    // A missing column index (-1) or a NULL value leaves the flag false; otherwise the stored
    // integer is read as a boolean.
    int index_isQaEpisode = cursor.getColumnIndex("isQaEpisode");
    if (index_isQaEpisode != -1 && !cursor.isNull(index_isQaEpisode)) {
      model.setQaEpisode(cursor.getBoolean(index_isQaEpisode));
    } else {
      model.setQaEpisode(false);
    }
    // isDownloaded goes back through the converter. A missing or NULL column passes null to the
    // converter, so the model receives whatever the converter makes of null.
    int index_isDownloaded = cursor.getColumnIndex("isDownloaded");
    if (index_isDownloaded != -1 && !cursor.isNull(index_isDownloaded)) {
      model.setDownloaded(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_isDownloaded)));
    } else {
      model.setDownloaded(global_typeConverterBooleanConverter.getModelValue(null));
    }
    int index_isPaused = cursor.getColumnIndex("isPaused");
    if (index_isPaused != -1 && !cursor.isNull(index_isPaused)) {
      model.setPaused(cursor.getBoolean(index_isPaused));
    } else {
      model.setPaused(false);
    }
    // A missing or NULL percentage reads as 0, while category has no default and is set to null in
    // that case.
    model.setPercentDownloaded(cursor.getIntOrDefault("percentDownloaded"));
    model.setCategory(cursor.getStringOrDefault("category"));
  }
}
