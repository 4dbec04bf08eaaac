// Stand-in for the consent (user messaging) SDK form-error listener.
package consent;

import errors.ConsentError;

public interface ConsentFormErrorListener {
    void onConsentFormLoadFailure(ConsentError error);
}
