/*
 * Replaces and reads the stored schedule. setScheduleItems wraps the table wipe and the per-item
 * saves of ScheduleItemSaver into one ITransaction that DBFlow runs asynchronously;
 * getScheduleItems reads the rows synchronously, smallest date value first.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.Collection;
import java.util.List;

import tv.talnetra.b2c.model.ScheduleItem;
import tv.talnetra.b2c.model.ScheduleItem_Table;

public final class ScheduleItemRepository implements tv.talnetra.b2c.database.repository.ScheduleRepository {

    private static final class ScheduleItemSaver<TModel> implements ProcessModelTransaction.ProcessModel<TModel> {
        ScheduleItemSaver() {
        }

        /**
         * Writes through the transaction's wrapper so each save belongs to the replaceAll
         * transaction.
         */
        @Override
        public final void processModel(TModel model, DatabaseWrapper wrapper) {
            ((ScheduleItem) model).save(wrapper);
        }
    }

    @Override
    public List<ScheduleItem> getScheduleItems() {
        List<ScheduleItem> queryList = new Select().from(ScheduleItem.class).orderBy(OrderBy.fromProperty(ScheduleItem_Table.date).ascending()).queryList();
        return queryList;
    }

    @Override
    public void setScheduleItems(List<ScheduleItem> scheduleItems) {
        // An empty list queues nothing, so the old schedule is kept.
        if (!scheduleItems.isEmpty()) {
            // The old rows are deleted in the same transaction as the save below, so readers keep
            // the previous schedule until it commits, and a failure rolls both back.
            Collection<ScheduleItem> collection = scheduleItems;
            // Built but not queued on its own; it only runs when replaceAll calls its execute
            // method.
            final ProcessModelTransaction<ScheduleItem> transaction = new ProcessModelTransaction.Builder<>(new ScheduleItemSaver<ScheduleItem>()).addAll(collection).processListener(null).build();
            ITransaction replaceAll = new ITransaction() {
                @Override
                public void execute(DatabaseWrapper wrapper) {
                    // Must come before the save, otherwise the freshly saved items would be
                    // deleted too.
                    clearTable();
                    transaction.execute(wrapper);
                }
            };
            Transaction.Success success = null;
            Transaction.Error error = null;
            FlowManager.getDatabaseForTable(ScheduleItem.class).beginTransactionAsync(replaceAll).success(success).error(error).execute();
        }
    }

    /**
     * Also callable on its own, where it deletes all schedule rows at once on the caller's thread.
     */
    public void clearTable() {
        Delete.tables(ScheduleItem.class);
    }
}
