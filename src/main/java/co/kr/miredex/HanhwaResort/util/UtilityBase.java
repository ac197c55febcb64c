/*
 * Abstract base type with no members or behaviour of its own.
 */
package co.kr.miredex.HanhwaResort.util;

public abstract class UtilityBase {
}
