package mars.nomad.com.a11_iot_core.repositroy

// Rethrows the failure to the caller.
suspend fun roomControlStateErrorHandler(e:Exception): Nothing = throw  e
