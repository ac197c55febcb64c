/*
 * Declares a nullable language-type string that implementers must supply.
 */
package com.torbezo.al4_languagepack.entity

interface ITabletLanguage {
    val tLangType: String?
}
