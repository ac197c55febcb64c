package mars.nomad.com.dowhatuser_common.repository

import com.torbezo.al4_languagepack.api.LanguageApiModel
import com.torbezo.al4_languagepack.entity.LanguageIcon
import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.al4_languagepack.litepal.DbLanguageIcon
import com.torbezo.al4_languagepack.litepal.DbNsLanguage
import com.torbezo.al4_languagepack.value.MyLanguage
import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.mapper.EntityMapper2.Mapper.toListWrapper
import com.torbezo.mars.nsdefaultprojectsettings.mapper.EntityMapper2.Mapper.toWrapper
import mars.nomad.com.dowhatuser_common.db.DbLangVersion
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.litepal.crud.DataSupport

class LanguageRepositoryImpl(val api:UserApi):ILanguageRepository {
    private var languageCache:List<NsLanguage>? = null

    override suspend fun deleteLanguageIcon(): BaseCallback<Unit> {
        return try {
            DataSupport.deleteAll(DbLanguageIcon::class.java)
            BaseCallback.Success(Unit)
        } catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500(Nks.decrypt(""))
        }
    }

    override suspend fun getLanguageIconFromServer(companySeq: String, hotelSeq: String): BaseCallback<out List<LanguageIcon>> {
        return try {
            val res = api.asToken(LanguageApiModel::class.java)
                .getLanguageIcon(companySeq = companySeq,hotelSeq = hotelSeq)
            val process = NSCallback3(res).processResponse()
            if(process is BaseCallback.Success) {
                val item = process.items.languageList
                BaseCallback.Success(item)
            }else
                BaseCallback.convertError(process as BaseCallback.Error)
        }catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500(Nks.decrypt(""))
        }
    }

    override suspend fun getLanguageList(): BaseCallback<out List<NsLanguage>> {
        return try {
            if(languageCache!=null)
                BaseCallback.Success(languageCache!!.toMutableList())
            else {
                val item = CommonDbManager.getList(DbNsLanguage::class.java)
                if(item.isEmpty())
                    BaseCallback.Error(200,Nks.decrypt(""))
                else {
                    val msg  = item.toListWrapper(NsLanguage::class)
                    languageCache = msg
                    BaseCallback.Success(msg.toMutableList())
                }
            }
        }catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500(Nks.decrypt(""))
        }
    }

    override suspend fun getSvLanguagePack(): BaseCallback<out List<NsLanguage>>  {
        try {
            val version = DbLangVersion.initAndGet()
            val callback = api.asNoTokenLanguage(LanguageApiModel::class.java)
                .getLanguagePackV2(version.langVersion)
            val process = NSCallback3(callback).processResponse()
            if(process is BaseCallback.Success) {
                return if(process.items.lang_list.isEmpty())
                    BaseCallback.Success(emptyList())
                else {
                    val svItem = process.items.lang_list.toListWrapper(DbNsLanguage::class)
                    val currentDb = DbNsLanguage.getAll()
                    val newSvItem = svItem.groupBy { fItem->
                        currentDb.find { cItem -> cItem.code == fItem.code } != null
                    }
                    if (newSvItem.containsKey(true)){ //만약 데이터가 존재한다면
                        val changedItems = mutableListOf<DbNsLanguage>()
                        val choice = newSvItem[true]?: listOf()
                        choice.forEach{ item->
                            val currentDbItem = currentDb.find { item.code == it.code }
                            if(currentDbItem != null)
                                if(currentDbItem.en != item.en || currentDbItem.chs != item.chs
                                    || currentDbItem.cht != item.cht || currentDbItem.es != item.es
                                    || currentDbItem.jp != item.jp || currentDbItem.kr != item.kr
                                    || currentDbItem.pt != item.pt){
                                    currentDbItem.apply {
                                        en = item.en
                                        chs = item.chs
                                        cht = item.cht
                                        es = item.es
                                        jp = item.jp
                                        kr = item.kr
                                        pt = item.pt
                                    }
                                    changedItems.add(currentDbItem)
                                }
                        }
                        DbNsLanguage.saveList(changedItems)
                    }
                    //너 서버에만 있어?
                    if(newSvItem.containsKey(false)){
                        val choice = newSvItem[false]?: listOf()
                        DbNsLanguage.saveList(choice)
                    }

                    DbLangVersion.updateLangVersion(process.items.max_lang_version ?: 0)
                    BaseCallback.Success(emptyList())
                }
            }else
                return BaseCallback.convertError(process as BaseCallback.Error)
        }catch (e:Exception){
            ErrorController.showError(e)
            return BaseCallback.return500(Nks.decrypt(""))
        }
    }

    override suspend fun getUserLanguage(): String {
        return MyLanguage.languageCode
    }

    override suspend fun readLanguageIcon(lg_code: String): BaseCallback<LanguageIcon> {
        return try {
            val item = CommonDbManager.getList(DbLanguageIcon::class.java)
            if(item == null || item.isEmpty())
                BaseCallback.Error(200,Nks.decrypt(""))
            else{
                val languageIcon = item.find { lg_code == it.lg_code }
                val msg = languageIcon?.toWrapper(LanguageIcon::class) ?: LanguageIcon()
                if(msg.lg_code.isEmpty())
                    BaseCallback.Error(200,Nks.decrypt(""))
                else
                    BaseCallback.Success(msg)
            }
        }catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500(Nks.decrypt(""))
        }
    }

    override suspend fun saveLanguageData(param: List<NsLanguage>): BaseCallback<Unit> {
        return try {
            val svItem = param.toListWrapper(DbNsLanguage::class)
            val currentDb = DbNsLanguage.getAll()
            val newSvItem = svItem.groupBy { fItem->
                currentDb.find { cItem -> cItem.code == fItem.code } != null
            }
            ErrorController.showMessage("[220218] svItem:${svItem.size} currentDb:${currentDb.size}")
            if (newSvItem.containsKey(true)){ //만약 데이터가 존재한다면
                val changedItems = mutableListOf<DbNsLanguage>()
                val choice = newSvItem[true]?: listOf()
                choice.forEach{ item->
                    val currentDbItem = currentDb.find { item.code == it.code }
                    if(currentDbItem != null)
                        if(currentDbItem.en != item.en || currentDbItem.chs != item.chs
                            || currentDbItem.cht != item.cht || currentDbItem.es != item.es
                            || currentDbItem.jp != item.jp || currentDbItem.kr != item.kr
                            || currentDbItem.pt != item.pt){
                            currentDbItem.apply {
                                en = item.en
                                chs = item.chs
                                cht = item.cht
                                es = item.es
                                jp = item.jp
                                kr = item.kr
                                pt = item.pt
                            }
                            changedItems.add(currentDbItem)
                        }
                }
                DbNsLanguage.saveList(changedItems)
            }
            //너 서버에만 있어?
            if(newSvItem.containsKey(false)){
                val choice = newSvItem[false]?: listOf()
                DbNsLanguage.saveList(choice)
            }
            BaseCallback.Success(Unit)
        }catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500("saveLanguageData")
        }
    }

    override suspend fun saveLanguageIcon(item: List<LanguageIcon>): BaseCallback<Unit> {
        return try {
            val saveItem:List<DbLanguageIcon> = item.toListWrapper(DbLanguageIcon::class)
            DataSupport.saveAll(saveItem)
            BaseCallback.Success(Unit)
        }catch (e:Exception){
            ErrorController.showError(e)
            BaseCallback.return500(Nks.decrypt(""))
        }
    }

}
