/*
 * Replaces the stored previews with a new list. savePreviews deletes every preview row at once on
 * the calling thread, then queues an asynchronous DBFlow transaction in which PreviewSaver saves
 * each preview through the transaction's wrapper.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.Collection;
import java.util.List;

import tv.talnetra.b2c.model.Preview;

public final class PreviewRepository implements tv.talnetra.b2c.database.repository.PreviewRepository {

    private static final class PreviewSaver<TModel> implements ProcessModelTransaction.ProcessModel<TModel> {
        PreviewSaver() {
        }

        /**
         * Runs once per preview added to the builder.
         */
        @Override
        public final void processModel(TModel model, DatabaseWrapper wrapper) {
            ((Preview) model).save(wrapper);
        }
    }

    @Override
    public void savePreviews(List<Preview> previews) {
        // With an empty list nothing is deleted, so the old previews stay.
        if (!previews.isEmpty()) {
            // Done before the save is queued; until the queued save runs, the table holds no
            // previews.
            Delete.tables(Preview.class);
            Collection<Preview> collection = previews;
            ProcessModelTransaction<Preview> transaction = new ProcessModelTransaction.Builder<>(new PreviewSaver<Preview>()).addAll(collection).processListener(null).build();
            Transaction.Success success = null;
            Transaction.Error error = null;
            FlowManager.getDatabaseForTable(Preview.class).beginTransactionAsync(transaction).success(success).error(error).execute();
        }
    }
}
