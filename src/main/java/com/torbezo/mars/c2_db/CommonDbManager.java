package com.torbezo.mars.c2_db;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CommonDbManager {

    public  static  <T> List<T> getList(Class<T> t){
        List<T> list = new ArrayList<T>();
        try{
            list = DataSupport.findAll(t);
        }catch (Exception ee){
            ErrorController.Companion.showError(ee);
        }
        return list;
    }

    public  static  <T> List<T> getList(Class<T> t, String... where){
        List<T> list = new ArrayList<>();
        try{
            list = DataSupport.where(where).find(t);
        }catch (Exception ee){
            ErrorController.Companion.showError(ee);
        }
        return list;
    }

    public static <T> T getFirstItem(Class<?> classT){
        try{
            T obj = (T) DataSupport.findFirst(classT);
            if(obj != null) return obj;
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
        return null;
    }

    public static void wipe(Class<?> classT){
        try{
            DataSupport.deleteAll(classT);
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
    }

    public static void wipeAndSave(DataSupport item){
        if(item==null) return;
        try{
            DataSupport.deleteAll(item.getClass());
            item.save();
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
    }


    public static void wipeAndSaveAsList(Class<?> classT, List<DataSupport> item){
        try{
            DataSupport.deleteAll(classT);
            for (DataSupport listItem : item ){
                listItem.save();
            }
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
    }
}
