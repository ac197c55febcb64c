package mars.nomad.com.dowhatuser_common.di

import com.torbezo.mars.c1_http.SSLUtil2
import com.torbezo.mars.c1_http.ServerInfo
import mars.nomad.com.dowhatuser_common.http.DUserOkHttpProvider
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.definition.Definition

// The remaining ServerInfo parameters keep their defaults.
internal val UserApiDefinition: Definition<UserApi> = {
    UserApi(
        clientProvider = DUserOkHttpProvider(get<SSLUtil2>()),
        serverInfo = ServerInfo(
            ServerInfo.was(),
            ServerInfo.dfs(),
            ptms = ServerInfo.ptms(),
            racos = ServerInfo.racos(),
            standby = ServerInfo.standby()
        )
    )
}
