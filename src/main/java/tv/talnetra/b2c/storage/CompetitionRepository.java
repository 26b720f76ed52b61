/*
 * Stores the competition list in the order it was received and returns it in that order.
 * setCompetitions writes a sortOrder on each object, clears the table at once, and queues an
 * asynchronous transaction in which CompetitionSaver saves each row; getCompetitions then sorts by
 * that sortOrder, smallest first.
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

import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.Competition_Table;

public final class CompetitionRepository implements tv.talnetra.b2c.database.repository.CompetitionRepository {

    private static final class CompetitionSaver<TModel> implements ProcessModelTransaction.ProcessModel<TModel> {
        CompetitionSaver() {
        }

        @Override
        public final void processModel(TModel model, DatabaseWrapper wrapper) {
            // Saves through the model adapter with the transaction's wrapper, so each write joins
            // the running transaction.
            FlowManager.getModelAdapter(Competition.class).save((Competition) model, wrapper);
        }
    }

    @Override
    public List<Competition> getCompetitions() {
        List<Competition> queryList = new Select().from(Competition.class).orderBy(OrderBy.fromProperty(Competition_Table.sortOrder).ascending()).queryList();
        return queryList;
    }

    @Override
    public void setCompetitions(List<Competition> competitions) {
        Collection<Competition> collection = competitions;
        // Keep the received order by storing each position as the sort order
        int index = 0;
        // The caller's Competition objects are changed in place; for [A, B, C] they get sortOrder
        // 0, 1 and 2, and getCompetitions then yields A, B, C.
        for (Competition next : collection) {
            int nextIndex = index + 1;
            next.setSortOrder(index);
            index = nextIndex;
        }
        // Runs before the emptiness check, so an empty list clears the table and saves nothing.
        Delete.tables(Competition.class);
        if (!competitions.isEmpty()) {
            ProcessModelTransaction<Competition> transaction = new ProcessModelTransaction.Builder<>(new CompetitionSaver<Competition>()).addAll(collection).processListener(null).build();
            Transaction.Success success = null;
            Transaction.Error error = null;
            FlowManager.getDatabaseForTable(Competition.class).beginTransactionAsync(transaction).success(success).error(error).execute();
        }
    }
}
