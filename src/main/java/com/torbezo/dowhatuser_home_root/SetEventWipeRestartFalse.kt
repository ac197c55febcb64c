package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.c2_db.CommonDbManager
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache

// RO: Lambda pentru evenimentul de wipe si restart; valoarea Unit este ignorata.
// EN: Wipe-and-restart event lambda; the Unit value is ignored.
internal class SetEventWipeRestartFalse(
    private val homeUser: FragmentHomeUser
) : (Unit) -> Unit {
    // RO: Sterge cache-ul de deep-link, apoi reporneste aplicatia cu flag-ul false.
    // EN: Wipes the deep-link cache, then restarts the app with the flag set to false.
    override fun invoke(it: Unit) {
        // The cache is wiped before the restart so the restarted app cannot pick up a stale deep
        // link from DeepLinkCache.
        CommonDbManager.wipe(DeepLinkCache::class.java)
        // Runs only after wipe returns; if wipe throws, no restart happens.
        homeUser.restartHwApp(false)
    }
}
