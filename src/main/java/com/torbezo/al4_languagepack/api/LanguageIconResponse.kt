/*
 * Holds the user language list and the icon list returned by the language endpoints, alongside
 * whatever fields the shared base response model adds, with both lists starting empty.
 */
package com.torbezo.al4_languagepack.api

import com.torbezo.al4_languagepack.entity.LanguageIcon
import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.mars.c1_http.BaseResponseModel

class LanguageIconResponse : BaseResponseModel() {
    val userLangList: MutableList<NsLanguage> = mutableListOf()
    val languageList: MutableList<LanguageIcon> = mutableListOf()

    override fun toString(): String {
        return "LanguageIconResponse(workerLangList=$userLangList, languageList=$languageList)"
    }
}
