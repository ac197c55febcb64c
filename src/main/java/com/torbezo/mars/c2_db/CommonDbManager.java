/*
 * Static helpers over LitePal's DataSupport that read, delete and replace whole tables. They
 * report every failure through ErrorController instead of throwing. Reads fall back to an empty
 * list or null, so callers cannot tell a failure from an empty table.
 */
package com.torbezo.mars.c2_db;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CommonDbManager {

    /**
     * Returns the freshly created empty list when findAll throws.
     */
    public  static  <T> List<T> getList(Class<T> t){
        List<T> list = new ArrayList<T>();
        try{
            list = DataSupport.findAll(t);
        }catch (Exception ee){
            ErrorController.Companion.showError(ee);
        }
        return list;
    }

    /**
     * where goes straight to DataSupport.where: the first element is the condition and the rest
     * fill its ? placeholders.
     */
    public  static  <T> List<T> getList(Class<T> t, String... where){
        List<T> list = new ArrayList<>();
        try{
            list = DataSupport.where(where).find(t);
        }catch (Exception ee){
            ErrorController.Companion.showError(ee);
        }
        return list;
    }

    /**
     * The cast to T is unchecked, so a mismatched T only fails where the caller uses the result.
     * The method returns null both when no row exists and on error.
     */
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
            // The other rows are deleted only once the item is stored, so a failed save keeps them.
            if(item.save()) DataSupport.deleteAll(item.getClass(), "id != ?", String.valueOf(item.getBaseObjId()));
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
    }


    public static void wipeAndSaveAsList(Class<?> classT, List<DataSupport> item){
        // The old rows are deleted only once every item is stored; when a save fails, the rows
        // stored so far are deleted again and the old rows are kept.
        StringBuilder marks = new StringBuilder("0");
        List<String> conditions = new ArrayList<>();
        // Slot 0 is reserved for the condition text, which is filled in once all ids are known.
        conditions.add("");
        try{
            for (DataSupport listItem : item ){
                // Throwing jumps to the catch block before any old row is deleted. Only the items
                // saved so far are listed in marks.
                if(!listItem.save()) throw new IllegalStateException("not saved: " + classT.getSimpleName());
                marks.append(",?");
                conditions.add(String.valueOf(listItem.getBaseObjId()));
            }
            conditions.set(0, "id not in (" + marks + ")");
            DataSupport.deleteAll(classT, conditions.toArray(new String[0]));
        }catch (Exception e) {
            ErrorController.Companion.showError(e);
            try{
                // The rollback deletes exactly the ids collected before the failure, using the
                // same argument list.
                conditions.set(0, "id in (" + marks + ")");
                DataSupport.deleteAll(classT, conditions.toArray(new String[0]));
            }catch (Exception ee) {
                ErrorController.Companion.showError(ee);
            }
        }
    }
}
