// Stand-in for the consent (user messaging) SDK request parameters and their builder.
package consent;

public final class RequestOptions {
    public boolean underAgeOfConsent;

    public RequestOptions() {
    }

    public RequestOptions(RequestOptions builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }
}
