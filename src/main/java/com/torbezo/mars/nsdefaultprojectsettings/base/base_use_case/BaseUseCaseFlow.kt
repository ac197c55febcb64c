/*
 * Base for use cases that take no arguments and return a Flow of T.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

abstract class BaseUseCaseFlow<T> {
    abstract suspend  fun run(): Flow<T>
}
