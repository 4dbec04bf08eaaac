// Stand-in for the consent (user messaging) SDK action task DispatchTask runs: compile-only, no behaviour.
package actions;

import consent.ConsentAction;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ActionTask implements Callable<Boolean> {
    public ActionTask(ConsentAction action, String name, JSONObject args, int mode) {
    }

    @Override
    public Boolean call() {
        return false;
    }
}
