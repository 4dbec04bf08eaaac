// Stand-in for the consent (user messaging) SDK internal exception, turned into an error.
package consentcore;

import errors.ConsentError;

public final class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ConsentError toError() {
        return new ConsentError(code, getMessage());
    }
}
