/*
 * Declares no members; a class that implements it gains only this type.
 */
package core;

public interface OptionsDelegate {
}
