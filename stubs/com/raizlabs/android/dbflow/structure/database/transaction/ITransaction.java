// Replaces DBFlow (com.raizlabs.android.dbflow), which no registry serves: work run inside one database
// transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
