/*
 * Defines a Koin module that registers no definitions when loaded.
 */
package com.torbezo.al4_languagepack.di

import org.koin.core.module.Module
import org.koin.dsl.module

val languageCoreModule: Module = module {

}
