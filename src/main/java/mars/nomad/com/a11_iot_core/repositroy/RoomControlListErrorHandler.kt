package mars.nomad.com.a11_iot_core.repositroy

// Rethrows the failure to the caller.
suspend fun roomControlListErrorHandler(e:Exception): Nothing = throw  e
