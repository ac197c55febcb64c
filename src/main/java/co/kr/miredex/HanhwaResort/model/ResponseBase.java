/*
 * Empty base type with no fields or methods of its own.
 */
package co.kr.miredex.HanhwaResort.model;

public class ResponseBase {
}
