/*
 * Declares an empty abstract class; subclasses inherit no members or behavior from it.
 */
package co.kr.miredex.HanhwaResort.common;

public abstract class AbstractPlaceholderB {}
