// Stand-in for the consent (user messaging) SDK description of a form that can be built.
package consentcore;

public final class FormInfo {
}
