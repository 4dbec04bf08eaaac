// Stand-in for the consent (user messaging) SDK listener type.
package callbacks;

public interface ConsentListener {
}
