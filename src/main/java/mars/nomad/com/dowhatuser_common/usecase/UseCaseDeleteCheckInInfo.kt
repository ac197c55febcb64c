/*
 * Clears check-in info through ICheckInRepository.deleteInfo as a plain synchronous call, with no
 * use-case base class.
 */
package mars.nomad.com.dowhatuser_common.usecase

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository

class UseCaseDeleteCheckInInfo(
    private val repository: ICheckInRepository
) {
    fun run() {
        repository.deleteInfo()
    }
}
