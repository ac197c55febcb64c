package com.torbezo.al4_languagepack.value

import com.torbezo.al4_languagepack.entity.ITabletLanguage
import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.al4_languagepack.litepal.DbNsLanguage
import com.torbezo.mars.nsdefaultprojectsettings.click.trimmedMessage
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.mapper.EntityMapper2
import org.litepal.crud.DataSupport

object LanguagePack {

    // Translations already loaded from the database, keyed by tag
    private val MAP: MutableMap<String, NsLanguage> = mutableMapOf()
    private fun getMapData(code: String): NsLanguage? =
        if (MAP.containsKey(code)) MAP[code] else null

    val currentCodeForApi: String
        get() {
            return try {
                val langCode: String = MyLanguage.languageCode
                when {
                    langCode.equals(
                        Nks.decrypt(""),
                        true
                    ) -> Nks.decrypt("")

                    langCode.equals(
                        Nks.decrypt(""),
                        true
                    ) -> Nks.decrypt("")

                    langCode.equals(
                        Nks.decrypt(""),
                        true
                    ) -> Nks.decrypt("")

                    langCode.equals(
                        Nks.decrypt(""),
                        true
                    ) -> Nks.decrypt("")

                    langCode.equals(
                        Nks.decrypt(""),
                        true
                    ) -> Nks.decrypt("")

                    langCode.equals(
                        Nks.decrypt(""), true
                    ) -> Nks.decrypt("")

                    else -> Nks.decrypt("")
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
                Nks.decrypt("")
            }
        }

    fun getErrorText(exception: Throwable): String {
        try {
            ErrorController.showError(exception)
            val tag = exception.trimmedMessage
            val data = getMapData(tag)
            if (data != null) {
                return when (MyLanguage.languageCode) {
                    "zh_cht" -> data.cht ?: ""
                    "zh_chs" -> data.chs ?: ""
                    "pt" -> data.pt ?: ""
                    "ja" -> data.jp ?: ""
                    "ko" -> data.kr ?: ""
                    "es" -> data.es ?: ""
                    "en" -> data.en ?: ""
                    else -> ""
                }
            } else {
                val raw = DataSupport.where("code = ?", tag).findFirst(DbNsLanguage::class.java)
                if (raw == null) {
                    return tag
                } else {
                    MAP[tag] = with(EntityMapper2.Mapper) { raw.mapper<NsLanguage>() }
                    return when (MyLanguage.languageCode) {
                        "zh_cht" -> raw.cht ?: ""
                        "zh_chs" -> raw.chs ?: ""
                        "pt" -> raw.pt ?: ""
                        "ja" -> raw.jp ?: ""
                        "ko" -> raw.kr ?: ""
                        "es" -> raw.es ?: ""
                        "en" -> raw.en ?: ""
                        else -> ""
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return ""
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getHitObject(langList: List<ITabletLanguage>): T? =
        langList.firstOrNull { it.tLangType == currentCodeForApi } as? T

    fun getText(tag: String, hint: String? = null): String {
        try {
            val data = getMapData(tag)
            if (data != null) {
                return when (MyLanguage.languageCode) {
                    "zh_cht" -> data.cht ?: ""
                    "zh_chs" -> data.chs ?: ""
                    "pt" -> data.pt ?: ""
                    "ja" -> data.jp ?: ""
                    "ko" -> data.kr ?: ""
                    "es" -> data.es ?: ""
                    "en" -> data.en ?: ""
                    else -> ""
                }
            } else {
                val raw = DataSupport.where("code = ?", tag).findFirst(DbNsLanguage::class.java)
                if (raw == null) return hint ?: tag
                else {
                    MAP[tag] = with(EntityMapper2.Mapper) { raw.mapper<NsLanguage>() }
                    return when (MyLanguage.languageCode) {
                        "zh_cht" -> raw.cht ?: ""
                        "zh_chs" -> raw.chs ?: ""
                        "pt" -> raw.pt ?: ""
                        "ja" -> raw.jp ?: ""
                        "ko" -> raw.kr ?: ""
                        "es" -> raw.es ?: ""
                        "en" -> raw.en ?: ""
                        else -> ""
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return ""
        }
    }

}
