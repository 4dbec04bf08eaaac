// Stand-in for the consent (user messaging) SDK builder of form components: the form description
// it is given and the application component it builds for.
package consentcore;

public final class FormComponentBuilder {
    public Object form;
    public final Object config;

    public FormComponentBuilder(Object config) {
        this.config = config;
    }
}
