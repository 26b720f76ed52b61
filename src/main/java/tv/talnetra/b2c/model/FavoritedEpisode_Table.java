/*
 * Maps FavoritedEpisode objects to table rows and back for DBFlow. ALL_COLUMN_PROPERTIES, the
 * CREATE, INSERT and UPDATE strings and the bind positions must keep one column order, because
 * insert binds by position 1 to 7 and update reuses the insert binding before binding its WHERE
 * key at 8. loadFromCursor fills a model made by newInstance, and exists and
 * getPrimaryConditionClause find a row by episodeId alone.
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

/**
 * DBFlow adapter between FavoritedEpisode and the `FavoritedEpisode` table, keyed by the text
 * episodeId. Null strings are stored as "", except category, which keeps NULL.
 */
public final class FavoritedEpisode_Table extends ModelAdapter<FavoritedEpisode> {
  public static final Property<String> episodeId = new Property<String>(FavoritedEpisode.class, "episodeId");

  public static final Property<String> episodeTitle = new Property<String>(FavoritedEpisode.class, "episodeTitle");

  public static final Property<String> programTitle = new Property<String>(FavoritedEpisode.class, "programTitle");

  public static final Property<String> programImageLink = new Property<String>(FavoritedEpisode.class, "programImageLink");

  public static final Property<String> idVimeoVideo = new Property<String>(FavoritedEpisode.class, "idVimeoVideo");

  public static final Property<Boolean> isQaEpisode = new Property<Boolean>(FavoritedEpisode.class, "isQaEpisode");

  public static final Property<String> category = new Property<String>(FavoritedEpisode.class, "category");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {episodeId,episodeTitle,programTitle,programImageLink,idVimeoVideo,isQaEpisode,category};

  public FavoritedEpisode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavoritedEpisode> getModelClass() {
    return FavoritedEpisode.class;
  }

  @Override
  public final String getTableName() {
    return "`FavoritedEpisode`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final FavoritedEpisode newInstance() {
    return new FavoritedEpisode();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "category" and "`category`" reach the
    // same case; any other name, such as "title", throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`episodeId`": {
        return episodeId;
      }
      case "`episodeTitle`": {
        return episodeTitle;
      }
      case "`programTitle`": {
        return programTitle;
      }
      case "`programImageLink`": {
        return programImageLink;
      }
      case "`idVimeoVideo`": {
        return idVimeoVideo;
      }
      case "`isQaEpisode`": {
        return isQaEpisode;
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
  public final void bindToInsertStatement(DatabaseStatement statement, FavoritedEpisode model,
      int start) {
    // Positions are offset by start. With start 0, as bindToUpdateStatement passes, episodeId goes
    // to 1 and category to 7. A null string is bound as "" rather than NULL, so the text columns
    // other than category never get NULL from this path.
    statement.bindString(start + 1, model.getEpisodeId() != null ? model.getEpisodeId() : "");
    statement.bindString(start + 2, model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    statement.bindString(start + 3, model.getProgramTitle() != null ? model.getProgramTitle() : "");
    statement.bindString(start + 4, model.getProgramImageLink() != null ? model.getProgramImageLink() : "");
    statement.bindString(start + 5, model.getIdVimeoVideo() != null ? model.getIdVimeoVideo() : "");
    // The boolean is stored in the INTEGER column as 1 or 0.
    statement.bindLong(start + 6, model.isQaEpisode() ? 1L : 0L);
    statement.bindStringOrNull(start + 7, model.getCategory());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FavoritedEpisode model) {
    // Follows bindToInsertStatement for the ContentValues path: the same "" for null strings, 1 or
    // 0 for the flag, and category put as given, null included.
    values.put("`episodeId`", model.getEpisodeId() != null ? model.getEpisodeId() : "");
    values.put("`episodeTitle`", model.getEpisodeTitle() != null ? model.getEpisodeTitle() : "");
    values.put("`programTitle`", model.getProgramTitle() != null ? model.getProgramTitle() : "");
    values.put("`programImageLink`", model.getProgramImageLink() != null ? model.getProgramImageLink() : "");
    values.put("`idVimeoVideo`", model.getIdVimeoVideo() != null ? model.getIdVimeoVideo() : "");
    values.put("`isQaEpisode`", model.isQaEpisode() ? 1 : 0);
    values.put("`category`", model.getCategory());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavoritedEpisode model) {
    // Binds the seven SET values at positions 1 to 7. The WHERE key is the model's current
    // episodeId, so the update reaches the row that has that id. If the model's id was changed,
    // its old row is not updated.
    bindToInsertStatement(statement, model, 0);
    // Position 8 is the WHERE key.
    statement.bindString(8, model.getEpisodeId() != null ? model.getEpisodeId() : "");
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavoritedEpisode model) {
    // This is the only placeholder in the DELETE string, so a null id deletes the row keyed by "",
    // if one exists.
    statement.bindString(1, model.getEpisodeId() != null ? model.getEpisodeId() : "");
  }

  @Override
  public final boolean exists(FavoritedEpisode model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary clause. Since episodeId is the primary key, the count is 0
    // or 1.
    return SQLite.selectCountOf()
    .from(FavoritedEpisode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavoritedEpisode model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(episodeId.eq(model.getEpisodeId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again without error when the table already exists. Because
    // episodeId is the PRIMARY KEY, a plain INSERT of an id that is already present fails under
    // SQLite's key constraint.
    return "CREATE TABLE IF NOT EXISTS `FavoritedEpisode`(`episodeId` TEXT, `episodeTitle` TEXT, `programTitle` TEXT, `programImageLink` TEXT, `idVimeoVideo` TEXT, `isQaEpisode` INTEGER, `category` TEXT, PRIMARY KEY(`episodeId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FavoritedEpisode`(`episodeId`,`episodeTitle`,`programTitle`,`programImageLink`,`idVimeoVideo`,`isQaEpisode`,`category`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FavoritedEpisode` SET `episodeId`=?,`episodeTitle`=?,`programTitle`=?,`programImageLink`=?,`idVimeoVideo`=?,`isQaEpisode`=?,`category`=? WHERE `episodeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavoritedEpisode` WHERE `episodeId`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavoritedEpisode model) {
    // A missing or NULL text column gives "", matching the default constructor.
    model.setEpisodeId(cursor.getStringOrDefault("episodeId", ""));
    model.setEpisodeTitle(cursor.getStringOrDefault("episodeTitle", ""));
    model.setProgramTitle(cursor.getStringOrDefault("programTitle", ""));
    model.setProgramImageLink(cursor.getStringOrDefault("programImageLink", ""));
    model.setIdVimeoVideo(cursor.getStringOrDefault("idVimeoVideo", ""));
    // getColumnIndex returns -1 when the cursor lacks the column. That case and a NULL value both
    // give false; otherwise the stored 1 or 0 is read back as a boolean.
    int index_isQaEpisode = cursor.getColumnIndex("isQaEpisode");
    if (index_isQaEpisode != -1 && !cursor.isNull(index_isQaEpisode)) {
      model.setQaEpisode(cursor.getBoolean(index_isQaEpisode));
    } else {
      model.setQaEpisode(false);
    }
    // Uses the overload without a default, unlike the fields above, so category can come back
    // null, as it was stored.
    model.setCategory(cursor.getStringOrDefault("category"));
  }
}
