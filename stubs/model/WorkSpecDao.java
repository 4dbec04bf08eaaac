// Stand-in for the WorkManager spec lookup returned by WorkDatabase.n(): compile-only, no behaviour.
package model;

public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
