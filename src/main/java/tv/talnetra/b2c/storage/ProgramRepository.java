/*
 * Stores programs in the local DBFlow table and finds them by title. setPrograms clears the table
 * and runs the save transaction through executeTransaction rather than queuing it, so the new rows
 * are readable as soon as the call returns. getPrograms and getProgramByTitle query synchronously
 * on the caller's thread.
 */
package tv.talnetra.b2c.storage;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.Collection;
import java.util.List;

import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.Program_Table;

public final class ProgramRepository implements tv.talnetra.b2c.database.repository.ProgramRepository {

    private static final class ProgramSaver<TModel> implements ProcessModelTransaction.ProcessModel<TModel> {
        ProgramSaver() {
        }

        @Override
        public final void processModel(TModel model, DatabaseWrapper wrapper) {
            ((Program) model).save(wrapper);
        }
    }

    @Override
    public List<Program> getPrograms() {
        // Sorted by title in descending order, so Z comes before A.
        List<Program> queryList = new Select().from(Program.class).orderBy(OrderBy.fromProperty(Program_Table.title).descending()).queryList();
        return queryList;
    }

    @Override
    public Program getProgramByTitle(String name) {
        // name must not be null, since it is lower-cased below.
        From<Program> from = new Select().from(Program.class);
        Property<String> title = Program_Table.title;
        // Titles are matched against the name as given and the lower-cased name
        String lowerCase = name.toLowerCase();
        // With LIKE, a name holding no % or _ must match the whole title, while those characters
        // act as wildcards; querySingle returns the first match, or null when none matches.
        return from.where(title.like(name)).or(title.like(lowerCase)).querySingle();
    }

    @Override
    public void setPrograms(List<Program> programs) {
        // An empty list leaves the stored programs untouched.
        if (!programs.isEmpty()) {
            // Clears the table and saves on this thread: callers look a program up right after.
            Delete.tables(Program.class);
            Collection<Program> collection = programs;
            ProcessModelTransaction<Program> transaction = new ProcessModelTransaction.Builder<>(new ProgramSaver<Program>()).addAll(collection).processListener(null).build();
            Transaction.Success success = null;
            Transaction.Error error = null;
            FlowManager.getDatabaseForTable(Program.class).executeTransaction(transaction);
        }
    }
}
