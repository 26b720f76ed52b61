/*
 * Maps FavoritesCollection objects to rows of a SQLite table through DBFlow's ModelAdapter. The
 * table has an auto-increment integer id and three text columns. The static Property fields name
 * the columns for queries. The bind methods fill prepared statements or ContentValues in the
 * placeholder order of the SQL strings returned further down, and loadFromCursor copies a row back
 * into a model. Saving uses DBFlow's auto-increment saver, which reads the id through
 * getAutoIncrementingId and stores a newly generated id with updateAutoIncrement. A null string
 * field is always stored as an empty string, never as SQL NULL.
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

public final class FavoritesCollection_Table extends ModelAdapter<FavoritesCollection> {

  /**
   * Primary-key column, used by getPrimaryConditionClause to build the WHERE clause for exists
   * checks.
   */
  public static final Property<Integer> id = new Property<>(FavoritesCollection.class, "id");

  public static final Property<String> collectionName = new Property<>(FavoritesCollection.class, "collectionName");

  public static final Property<String> collectionImage = new Property<>(FavoritesCollection.class, "collectionImage");

  public static final Property<String> episodeIds = new Property<>(FavoritesCollection.class, "episodeIds");

  /**
   * Kept in the same column order as the creation query and the compiled insert query: id first,
   * then the three text columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,collectionName,collectionImage,episodeIds};

  public FavoritesCollection_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavoritesCollection model, int start) {
    // The insert query has three placeholders. With start 0 the columns bind to 1..3;
    // bindToStatement passes 1, so they bind to 2..4 after the id. A null field binds as "" rather
    // than NULL.
    statement.bindString(start + 1, model.getCollectionName() != null ? model.getCollectionName() : "");
    statement.bindString(start + 2, model.getCollectionImage() != null ? model.getCollectionImage() : "");
    statement.bindString(start + 3, model.getEpisodeIds() != null ? model.getEpisodeIds() : "");
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavoritesCollection model) {
    // The update query has five placeholders: four SET values, then the WHERE id. The same id is
    // bound at 1 and at 5, so the row keeps its key while the text columns are overwritten.
    statement.bindLong(1, model.getId());
    statement.bindString(2, model.getCollectionName() != null ? model.getCollectionName() : "");
    statement.bindString(3, model.getCollectionImage() != null ? model.getCollectionImage() : "");
    statement.bindString(4, model.getEpisodeIds() != null ? model.getEpisodeIds() : "");
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavoritesCollection model) {
    // Fills the single placeholder of the delete query, so a model whose id is 0 matches no row.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, FavoritesCollection model) {
    // Keys are backtick-quoted to match the column names in the creation query. Unlike
    // bindToInsertValues, this variant includes id.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FavoritesCollection model) {
    values.put("`collectionName`", model.getCollectionName() != null ? model.getCollectionName() : "");
    values.put("`collectionImage`", model.getCollectionImage() != null ? model.getCollectionImage() : "");
    values.put("`episodeIds`", model.getEpisodeIds() != null ? model.getEpisodeIds() : "");
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FavoritesCollection model) {
    // The compiled query lists id first. For example, id 7 binds at 1, and the offset of 1 pushes
    // the name, image and episode ids to 2, 3 and 4.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final Class<FavoritesCollection> getModelClass() {
    return FavoritesCollection.class;
  }

  @Override
  public final String getTableName() {
    return "`FavoritesCollection`";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavoritesCollection model) {
    // An absent or null column yields the default: the int default for id and "" for the strings,
    // matching what the bind methods write.
    model.setId(cursor.getIntOrDefault("id"));
    model.setCollectionName(cursor.getStringOrDefault("collectionName", ""));
    model.setCollectionImage(cursor.getStringOrDefault("collectionImage", ""));
    model.setEpisodeIds(cursor.getStringOrDefault("episodeIds", ""));
  }

  @Override
  public final boolean exists(FavoritesCollection model, DatabaseWrapper wrapper) {
    // Ids of 0 or below count as unsaved without a query, since SQLite autoincrement keys start at
    // 1. Otherwise it counts rows with that id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(FavoritesCollection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavoritesCollection model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the same case.
    // Any other name throws.
    switch(QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`collectionName`": {
        return collectionName;
      }
      case "`collectionImage`": {
        return collectionImage;
      }
      case "`episodeIds`": {
        return episodeIds;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<FavoritesCollection> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void updateAutoIncrement(FavoritesCollection model, Number id) {
    // The generated row id arrives as a Number and is narrowed to int to fit the model's field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(FavoritesCollection model) {
    return model.getId();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns a repeated creation into a no-op when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `FavoritesCollection`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `collectionName` TEXT, `collectionImage` TEXT, `episodeIds` TEXT)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FavoritesCollection`(`id`,`collectionName`,`collectionImage`,`episodeIds`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns the next autoincrement value, which updateAutoIncrement then
    // copies into the model.
    return "INSERT INTO `FavoritesCollection`(`collectionName`,`collectionImage`,`episodeIds`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FavoritesCollection` SET `id`=?,`collectionName`=?,`collectionImage`=?,`episodeIds`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavoritesCollection` WHERE `id`=?";
  }

  @Override
  public final FavoritesCollection newInstance() {
    return new FavoritesCollection();
  }
}
