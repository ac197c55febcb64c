/*
 * Empty abstract base type with no members, adding no behaviour to subclasses.
 */
package mars.nomad.com.global;

public abstract class GlobalBase {
}
