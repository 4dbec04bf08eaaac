// Stand-in for the consent (user messaging) SDK string helper DispatchTask calls: compile-only, no behaviour.
package strings;

public class QueryUtils {
    public static String join(String first, String second, String third) {
        return null;
    }
}
