/*
 * Stores the article list in the local DBFlow database and reads it back sorted by date.
 * setArticles replaces the whole table: it deletes every article row at once on the calling
 * thread, then queues an asynchronous transaction in which ArticleSaver writes each article
 * through the transaction's DatabaseWrapper. getArticles runs a synchronous query on the caller's
 * thread.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.Collection;
import java.util.List;

import tv.talnetra.b2c.model.Article;
import tv.talnetra.b2c.model.Article_Table;

public final class ArticleRepository implements tv.talnetra.b2c.database.repository.ArticleRepository {

    private static final class ArticleSaver<TModel> implements ProcessModelTransaction.ProcessModel<TModel> {
        ArticleSaver() {
        }

        /**
         * Called once per article added to the builder; saving through the supplied wrapper keeps
         * each write inside the running transaction.
         */
        @Override
        public final void processModel(TModel model, DatabaseWrapper wrapper) {
            ((Article) model).save(wrapper);
        }
    }

    @Override
    public List<Article> getArticles() {
        // Largest date value comes first.
        List<Article> queryList = new Select().from(Article.class).orderBy(OrderBy.fromProperty(Article_Table.date).descending()).queryList();
        return queryList;
    }

    @Override
    public void setArticles(List<Article> articles) {
        // An empty list leaves the stored articles in place, so this call cannot be used to clear
        // the table.
        if (!articles.isEmpty()) {
            Delete.tables(Article.class);
            Collection<Article> collection = articles;
            ProcessModelTransaction<Article> transaction = new ProcessModelTransaction.Builder<>(new ArticleSaver<Article>()).addAll(collection).processListener(null).build();
            Transaction.Success success = null;
            Transaction.Error error = null;
            FlowManager.getDatabaseForTable(Article.class).beginTransactionAsync(transaction).success(success).error(error).execute();
        }
    }
}
