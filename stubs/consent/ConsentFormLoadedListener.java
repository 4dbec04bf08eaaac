// Stand-in for the consent (user messaging) SDK form-loaded listener.
package consent;

import consentcore.ConsentFormHolder;

public interface ConsentFormLoadedListener {
    void onConsentFormLoadSuccess(ConsentFormHolder form);
}
