package com.torbezo.al4_languagepack.value

import androidx.lifecycle.MutableLiveData
import com.torbezo.al4_languagepack.entity.LangCurrency
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.crud.DataSupport
import java.io.Serializable

data class MyLanguage(val langCode: String? = "") : DataSupport(), Serializable {

    companion object {

        val mCode: MutableLiveData<String> = MutableLiveData()

        val languageCode: String
            get() {
                var code = mCode.value
                if (code == null) {
                    val language = DataSupport.findFirst(MyLanguage::class.java)
                    code = language?.langCode
                    if (code == null) {
                        val myLg = MyLanguage(Nks.decrypt(""))
                        myLg.save()
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                mCode.value = myLg.langCode ?: Nks.decrypt("")
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                        code = myLg.langCode
                    }
                }
                return code ?: Nks.decrypt("")
            }

        val languageList: List<LangCurrency>
            get() = mutableListOf<LangCurrency>().apply {
                //실제 보여주고 싶은 언어화폐를 리턴한다.
                add(LangCurrency("ko", "한국어"))
                add(LangCurrency("en", "English"))
                add(LangCurrency("ja", "Japanese"))
                add(LangCurrency("es", "Spanish"))
                add(LangCurrency("pt", "Portuguese"))
                add(LangCurrency("zh_chs", "Chinese"))
                add(LangCurrency("zh_cht", "Cantonese"))
            }

        fun updateLanguage(language: LangCurrency) {
            try {
                ErrorController.showMessage("[MyLanguage] updateLgCode : $language")
                mCode.postValue(language.langCode)
                CommonDbManager.wipeAndSave(MyLanguage(language.langCode))
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

    }
}
