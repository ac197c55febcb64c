/*
 * Keeps the channel key and the app version it was made for in the first stored LitePal row of its
 * table. initAndGet loads that row, or creates and saves one keyed by the current time in
 * milliseconds. updateChannelId calls initAndGet and replaces the key whenever the stored version
 * differs from the running app version.
 */
package mars.nomad.com.global.db

import android.content.Context
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.koin.core.component.KoinComponent
import org.litepal.crud.DataSupport
import java.io.Serializable

//версия приложения и ключ канала, при изменении версии ключ канала создается заново
data class ChannelId(var channelId:String, var version:String)
    : DataSupport(), Serializable {
    companion object : KoinComponent {
        fun initAndGet(context: Context): ChannelId {
            // findFirst returns null when the table is still empty, which is the only case that
            // creates a row.
            var info = DataSupport.findFirst(ChannelId::class.java)
            if (info == null) {
                //создаем новую информацию
                info = ChannelId(System.currentTimeMillis().toString(), DeviceInfo.getAppVersion(context))
                // Saved at once, so later calls read this row instead of making a new key.
                info.save()
            }
            return info
        }

        fun updateChannelId(context: Context){
            try {
                val info = initAndGet(context)
                // Plain string comparison: stored "1.2" against running "1.3", or a downgrade,
                // both give a new key.
                if (info.version != DeviceInfo.getAppVersion(context)) {
                    ErrorController.showMessage("UPDATE_CHANNEL_ID_VERSION_" + info.version + "_APP_" + DeviceInfo.getAppVersion(context))

                    info.channelId = System.currentTimeMillis().toString()
                    info.version = DeviceInfo.getAppVersion(context)
                    info.save()
                }
            }catch (e:Exception){
                // The caller gets no exception; the failure is only reported.
                ErrorController.showError(e)
            }
        }
    }
}
