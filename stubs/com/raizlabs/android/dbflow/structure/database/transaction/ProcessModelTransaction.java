// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: runs ProcessModel on each model of
// a list, in one database transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProcessModelTransaction<T> implements ITransaction {

    public interface ProcessModel<T> {
        void processModel(T model, DatabaseWrapper wrapper);
    }

    public interface OnModelProcessListener<T> {
        void onModelProcessed(long current, long total, T modifiedModel);
    }

    private final Builder<T> builder;

    private ProcessModelTransaction(Builder<T> builder) {
        this.builder = builder;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (int i = 0; i < builder.models.size(); i++) {
            builder.processModel.processModel(builder.models.get(i), databaseWrapper);
            if (builder.listener != null) {
                // The listener is called here on the transaction's own thread, while DBFlow by
                // default posts each call to the main thread unless asked to run it on the same
                // thread.
                builder.listener.onModelProcessed(i, builder.models.size(), builder.models.get(i));
            }
        }
    }

    public static final class Builder<T> {
        private final ProcessModel<T> processModel;
        private final List<T> models = new ArrayList<>();
        private OnModelProcessListener<T> listener;

        public Builder(ProcessModel<T> processModel) {
            this.processModel = processModel;
        }

        public Builder<T> addAll(Collection<T> models) {
            this.models.addAll(models);
            return this;
        }

        public Builder<T> processListener(OnModelProcessListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public ProcessModelTransaction<T> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
