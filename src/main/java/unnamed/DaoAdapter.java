package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/** Reaches a DAO of the work database; variant picks which. */
public final class DaoAdapter {
    public final WorkDatabase_Impl database;
    public final int variant;

    public DaoAdapter(WorkDatabase_Impl database, int variant) {
        this.database = database;
        this.variant = variant;
    }
}
