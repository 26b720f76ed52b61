// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: runs an ITransaction in a database
// transaction on one background thread, in the order they are executed, then calls back.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final Builder builder;

    private Transaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        QUEUE.execute(() -> {
            try {
                builder.database.executeTransaction(builder.transaction);
            } catch (RuntimeException e) {
                if (builder.error == null) {
                    throw e;
                }
                builder.error.onError(this, e);
                return;
            }
            // Callbacks run on the queue thread; DBFlow posts them to the main thread by default.
            if (builder.success != null) {
                builder.success.onSuccess(this);
            }
        });
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition database;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
