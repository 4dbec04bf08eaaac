// Stand-in for the consent (user messaging) SDK component of one form: formProvider gives the
// form built for the application component and the form description.
package consentcore;

public final class FormComponent {
    public final Object formProvider;

    public FormComponent(Object config, Object form) {
        formProvider = new CachedProvider(() -> new ConsentFormHolder((ConsentFormConfig) config));
    }
}
