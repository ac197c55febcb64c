/*
 * Fetches the language pack by delegating to ILanguageRepository.getSvLanguagePack, not
 * getLanguageList, and returns its BaseCallback of NsLanguage items as is, through the no-argument
 * BaseUseCase base.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCase
import mars.nomad.com.dowhatuser_common.repository.ILanguageRepository

class UseCaseGetLanguagePack(
	private val repository: ILanguageRepository
) : BaseUseCase<List<NsLanguage>>() {
	override suspend fun run(): BaseCallback<List<NsLanguage>> {
		return repository.getSvLanguagePack()
	}
}
