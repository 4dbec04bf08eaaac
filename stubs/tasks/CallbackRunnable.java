// Stand-in for the consent (user messaging) SDK callback runnable DispatchTask posts: compile-only, no behaviour.
package tasks;

import app.phrasal.ConsentFormCallback;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(int mode, ConsentFormCallback callback) {
    }

    @Override
    public void run() {
    }
}
