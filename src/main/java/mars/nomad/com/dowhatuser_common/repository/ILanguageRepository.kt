/*
 * Declares calls for language lists and per-language icons: loading them, saving them and deleting
 * the stored icons.
 */
package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.al4_languagepack.entity.LanguageIcon
import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

interface ILanguageRepository {
	suspend fun deleteLanguageIcon()
			: BaseCallback<Unit>

	suspend fun getLanguageIconFromServer(
			companySeq: String,
			hotelSeq: String
	)
			: BaseCallback<List<LanguageIcon>>

	suspend fun getLanguageList()
			: BaseCallback<List<NsLanguage>>

	suspend fun getSvLanguagePack()
			: BaseCallback<List<NsLanguage>>

	/**
	 * Unlike every other member here, this returns a bare nullable String instead of a
	 * BaseCallback, so callers must handle null themselves.
	 */
	suspend fun getUserLanguage()
			: String?

	suspend fun readLanguageIcon(lg_code: String)
			: BaseCallback<LanguageIcon>

	suspend fun saveLanguageData(param: List<NsLanguage>)
			: BaseCallback<Unit>

	suspend fun saveLanguageIcon(item: List<LanguageIcon>)
			: BaseCallback<Unit>
}
