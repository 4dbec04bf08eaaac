// Stand-in for the WorkManager logger DispatchTask touches: compile-only, no behaviour.
package work;

public class Logger {
    public static Logger get() {
        return null;
    }

    public void debug(String tag, String message) {
    }

    public void warning(String tag, String message, Throwable throwable) {
    }

    public void error(String tag, String message) {
    }

    public void error(String tag, String message, Throwable throwable) {
    }
}
