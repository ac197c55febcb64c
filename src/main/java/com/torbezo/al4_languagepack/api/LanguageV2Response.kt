/*
 * Carries the versioned language list and its highest version number, on top of the shared base
 * response fields.
 */
package com.torbezo.al4_languagepack.api

import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.mars.c1_http.BaseResponseModel

class LanguageV2Response : BaseResponseModel() {
    var lang_list: MutableList<NsLanguage> = mutableListOf()
    var max_lang_version: Int? = 0

    override fun toString(): String {
        return "LanguageV2Response(langList=$lang_list, max_lang_version=$max_lang_version)"
    }
}
