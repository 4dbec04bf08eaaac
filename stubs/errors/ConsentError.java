// Stand-in for the consent (user messaging) SDK error: a code and a message.
package errors;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
