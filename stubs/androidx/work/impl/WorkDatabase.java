// Stand-in for the WorkManager database DispatchTask touches: compile-only, no behaviour.
package androidx.work.impl;

import model.WorkSpecDao;

public class WorkDatabase {
    public WorkSpecDao workSpecDao() {
        return null;
    }
}
