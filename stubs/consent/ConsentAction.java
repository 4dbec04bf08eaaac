// Stand-in for the consent (user messaging) SDK action handler DispatchTask calls: compile-only, no behaviour.
package consent;

import java.util.concurrent.Executor;

public interface ConsentAction {
    Executor executor();
}
