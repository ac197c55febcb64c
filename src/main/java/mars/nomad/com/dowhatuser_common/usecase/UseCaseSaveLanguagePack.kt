/*
 * Saves a list of NsLanguage entries by handing it straight to the language repository's
 * saveLanguageData, returning the repository's BaseCallback result as is, with no check on an
 * empty list.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseWithObject
import com.torbezo.al4_languagepack.entity.NsLanguage
import mars.nomad.com.dowhatuser_common.repository.ILanguageRepository

class UseCaseSaveLanguagePack(private val repository: ILanguageRepository) :
    BaseUseCaseWithObject<List<NsLanguage>, Unit>() {
    override suspend fun run(list: List<NsLanguage>): BaseCallback<Unit> {
        return repository.saveLanguageData(list)
    }
}
