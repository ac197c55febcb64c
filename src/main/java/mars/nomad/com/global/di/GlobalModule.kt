package mars.nomad.com.global.di

import org.koin.dsl.module

/**
 * The global part's module. Its classes are objects (UserLog) and LitePal rows (db), and
 * PushUtil is bound in the root module, so it holds no definition.
 */
val globalModule = module { }
