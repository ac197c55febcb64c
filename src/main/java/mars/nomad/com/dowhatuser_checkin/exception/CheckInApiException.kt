/*
 * A bare exception type that carries no message, cause or data of its own.
 */
package mars.nomad.com.dowhatuser_checkin.exception

class CheckInApiException : Exception() {
}
