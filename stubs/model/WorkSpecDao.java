// Stand-in for the WorkManager spec lookup returned by WorkDatabase.workSpecDao(): compile-only, no behaviour.
package model;

public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
