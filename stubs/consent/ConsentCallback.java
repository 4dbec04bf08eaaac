// Stand-in for the consent (user messaging) SDK listener that MainActivity hands to ConsentManager.
package consent;

import callbacks.ConsentListener;

public final class ConsentCallback implements ConsentListener {
}
