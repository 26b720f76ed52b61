/*
 * Maps Article to the `Article` SQLite table for DBFlow. It holds a static Property for each
 * column, the SQL text for create, insert, update and delete, and binders that copy an Article's
 * fields into those statements or into ContentValues. loadFromCursor works in the other direction
 * and fills an instance made by newInstance. The column order id, title, content, image, date,
 * link is shared by ALL_COLUMN_PROPERTIES, the insert and update queries and every binder's
 * indices, so a column change must update all of them together. id is the primary key and drives
 * delete, the update's WHERE clause and exists.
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

public final class Article_Table extends ModelAdapter<Article> {
    /**
     * Column properties in table order; getAllColumnProperties returns this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public static final Property<String> content;

    public static final Property<Long> date;

    public static final Property<String> id;

    public static final Property<String> image;

    public static final Property<String> link;

    public static final Property<String> title;

    static {
        // Each Property names one column of the Article table by its bare name; getProperty maps
        // quoted names back to these fields.
        id = (Property<String>) new Property((Class) Article.class, "id");
        title = (Property<String>) new Property((Class) Article.class, "title");
        content = (Property<String>) new Property((Class) Article.class, "content");
        image = (Property<String>) new Property((Class) Article.class, "image");
        date = (Property<Long>) new Property((Class) Article.class, "date");
        link = (Property<String>) new Property((Class) Article.class, "link");
        ALL_COLUMN_PROPERTIES = new IProperty[]{Article_Table.id, Article_Table.title, Article_Table.content, Article_Table.image, Article_Table.date, Article_Table.link};
    }

    public Article_Table(DatabaseDefinition definition) {
        super(definition);
    }

    /**
     * Binds id to the single placeholder of the delete query. A null id is bound as "", so the
     * statement still runs and matches only a row whose id is empty.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, Article article) {
        int hasValue;
        if (article.getId() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        String value;
        if (hasValue != 0) {
            value = article.getId();
        } else {
            value = "";
        }

        statement.bindString(1, value);
    }

    /**
     * start offsets every index so these six values can follow earlier bindings. With start 0 they
     * fill placeholders 1 to 6 of the insert query in column order; date is bound as a long and
     * each null string as "".
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Article article, int start) {
        int hasValue;
        if (article.getId() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        String value;
        if (hasValue != 0) {
            value = article.getId();
        } else {
            value = "";
        }

        statement.bindString(start + 1, value);
        if (article.getTitle() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getTitle();
        } else {
            value = "";
        }

        statement.bindString(start + 2, value);
        if (article.getContent() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getContent();
        } else {
            value = "";
        }

        statement.bindString(start + 3, value);
        if (article.getImage() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getImage();
        } else {
            value = "";
        }

        statement.bindString(start + 4, value);
        statement.bindLong(start + 5, article.getDate());
        if (article.getLink() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getLink();
        } else {
            value = "";
        }

        statement.bindString(start + 6, value);
    }

    /**
     * Puts the same values as bindToInsertStatement, but keyed by the backtick-quoted column
     * names, for inserts through ContentValues instead of a compiled statement.
     */
    public final void bindToInsertValues(ContentValues values, Article article) {
        final byte noValue = 0;
        int hasValue;
        if (article.getId() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        String value;
        if (hasValue != 0) {
            value = article.getId();
        } else {
            value = "";
        }

        values.put("`id`", value);
        if (article.getTitle() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getTitle();
        } else {
            value = "";
        }

        values.put("`title`", value);
        if (article.getContent() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getContent();
        } else {
            value = "";
        }

        values.put("`content`", value);
        if (article.getImage() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getImage();
        } else {
            value = "";
        }

        values.put("`image`", value);
        // date is a primitive long, so it needs no null substitution.
        values.put("`date`", article.getDate());
        hasValue = noValue;
        if (article.getLink() != null) {
            hasValue = 1;
        }

        if (hasValue != 0) {
            value = article.getLink();
        } else {
            value = "";
        }

        values.put("`link`", value);
    }

    /**
     * Indices 1 to 6 fill the SET list of the update query in column order and index 7 fills its
     * WHERE clause, so id is bound twice; a null id becomes "" in both places.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Article article) {
        byte noValue = 0;
        int hasValue;
        if (article.getId() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        String value;
        if (hasValue != 0) {
            value = article.getId();
        } else {
            value = "";
        }

        statement.bindString(1, value);
        if (article.getTitle() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getTitle();
        } else {
            value = "";
        }

        statement.bindString(2, value);
        if (article.getContent() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getContent();
        } else {
            value = "";
        }

        statement.bindString(3, value);
        if (article.getImage() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getImage();
        } else {
            value = "";
        }

        statement.bindString(4, value);
        statement.bindLong(5, article.getDate());
        if (article.getLink() != null) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }

        if (hasValue != 0) {
            value = article.getLink();
        } else {
            value = "";
        }

        statement.bindString(6, value);
        hasValue = noValue;
        if (article.getId() != null) {
            hasValue = 1;
        }

        if (hasValue != 0) {
            value = article.getId();
        } else {
            value = "";
        }

        statement.bindString(7, value);
    }

    /**
     * Runs a count query limited by getPrimaryConditionClause on the given wrapper and returns
     * what hasData reports for it.
     */
    public final boolean exists(Article article, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(Article.class).where(this.getPrimaryConditionClause(article)).hasData(wrapper);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * The placeholders follow the column order that bindToInsertStatement fills.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Article`(`id`,`title`,`content`,`image`,`date`,`link`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Every string column is TEXT and date is INTEGER; IF NOT EXISTS lets this run against an
     * existing table without error.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Article`(`id` TEXT, `title` TEXT, `content` TEXT, `image` TEXT, `date` INTEGER, `link` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Article` WHERE `id`=?";
    }

    public final Class<Article> getModelClass() {
        return Article.class;
    }

    /**
     * Builds the single condition id equals article.getId(); exists uses it to find the stored
     * row.
     */
    public final OperatorGroup getPrimaryConditionClause(Article article) {
        OperatorGroup group = OperatorGroup.clause();
        Property idProperty = id;
        group.and(idProperty.eq(article.getId()));
        return group;
    }

    /**
     * quoteIfNeeded turns a bare name such as title into `title`, so callers may pass either form;
     * any other name falls through to the IllegalArgumentException.
     */
    public final Property getProperty(String name) {
        String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`content`":
                return content;
            case "`image`":
                return image;
            case "`date`":
                return date;
            case "`link`":
                return link;
        }

        StringBuilder message = new StringBuilder();
        message.append("Invalid column name passed. Ensure you are calling the correct table's column");
        throw new IllegalArgumentException(message.toString());
    }

    public final String getTableName() {
        return "`Article`";
    }

    /**
     * Seven placeholders: six for the new values and a seventh for the id that selects the row;
     * bindToUpdateStatement supplies all seven.
     */
    public final String getUpdateStatementQuery() {
        return "UPDATE `Article` SET `id`=?,`title`=?,`content`=?,`image`=?,`date`=?,`link`=? WHERE `id`=?";
    }

    /**
     * Reads each column by name, so the cursor's column order does not matter. A missing or null
     * string column yields "", which keeps the non-null setters from throwing; date falls back to
     * the default of getLongOrDefault.
     */
    public final void loadFromCursor(FlowCursor cursor, Article article) {
        String value = cursor.getStringOrDefault("id", "");
        article.setId(value);
        value = cursor.getStringOrDefault((String) "title", "");
        article.setTitle(value);
        value = cursor.getStringOrDefault((String) "content", "");
        article.setContent(value);
        value = cursor.getStringOrDefault((String) "image", "");
        article.setImage(value);
        article.setDate(cursor.getLongOrDefault("date"));
        value = cursor.getStringOrDefault((String) "link", "");
        article.setLink(value);
    }

    /**
     * Returns an instance whose strings are "" and whose date is 0; loadFromCursor then overwrites
     * every field.
     */
    public final Article newInstance() {
        return new Article();
    }
}
