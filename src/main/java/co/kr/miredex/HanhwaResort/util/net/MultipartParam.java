/*
 * Holds the pieces of one multipart POST: target URL and charset, text fields, file paths keyed by
 * field name, extra raw header lines for the body, and request properties for the connection.
 * MultipartUtility reads requestMap when it opens the connection and the other three maps when it
 * measures and writes the body. Each map is created on its first add and stays null until then, so
 * readers check for null. Because MultipartUtility.finish calls clear, copy is the way to keep the
 * entries after a request.
 */
package co.kr.miredex.HanhwaResort.util.net;

import java.util.HashMap;

public class MultipartParam {
    public String requestURL;
    public String charset;

    /**
     * TEXT 항목
     */
    public HashMap<String, String> fieldMap;

    /**
     * FILE 항목
     */
    public HashMap<String, String> fileMap;

    /**
     * HEADER 항목
     */
    public HashMap<String, String> headerMap;

    /**
     * Setting Connection Request Header
     */
    public HashMap<String, String> requestMap;

    /**
     * @param requestURL
     * @param charset
     */
    public MultipartParam(String requestURL, String charset) {
        this.requestURL = requestURL;
        this.charset = charset;
    }

    /**
     * 파라미터로서 http POST를 위한 파일을 추가
     * @param idx
     * @param path
     */
    public void addFilePart(String idx, String path){
        // Stores the path, not the file; it is opened only when the body is measured and written.
        // A repeated key replaces the earlier path.
        if(fileMap == null) fileMap = new HashMap<>();
        fileMap.put(idx, path);
    }

    /**
     * Parameter로서 key, value형식의 변수를 이용해 데이타전송
     * @param idx
     * @param value
     */
    public void addFormField(String idx, String value){
        if(fieldMap == null) fieldMap = new HashMap<>();
        fieldMap.put(idx, value);
    }

    public void addHeaderField(String name, String value){
        if(headerMap == null) headerMap = new HashMap<>();
        headerMap.put(name, value);
    }

    /**
     * Empties and nulls all four maps but keeps requestURL and charset, so the object can be
     * refilled.
     */
    public void clear(){
        if(fieldMap != null){
            fieldMap.clear();
            fieldMap = null;
        }
        if(fileMap != null){
            fileMap.clear();
            fileMap = null;
        }
        if(headerMap != null){
            headerMap.clear();
            headerMap = null;
        }
        if(requestMap != null){
            requestMap.clear();
            requestMap = null;
        }
    }

    /**
     * Each non-null map is copied into a new HashMap, so adding to or clearing one object leaves
     * the other's maps unchanged; requestURL and charset are shared.
     */
    public MultipartParam copy(){
        MultipartParam param = new MultipartParam(requestURL, charset);
        if(fieldMap != null) {
            param.fieldMap = new HashMap<>(fieldMap);
        }
        if(fileMap != null) {
            param.fileMap = new HashMap<>(fileMap);
        }
        if(headerMap != null) {
            param.headerMap = new HashMap<>(headerMap);
        }
        if(requestMap != null) {
            param.requestMap = new HashMap<>(requestMap);
        }
        return param;
    }

    /**
     * Adds a request property to be set on the HTTP connection
     * @param key
     * @param value
     */
    public void setRequestProperty(String key, String value){
        if(requestMap == null){
            requestMap = new HashMap<>();
        }
        requestMap.put(key, value);
    }

    /**
     * Lists only text fields and files, each group opening on a new line with its label and later
     * entries on their own lines, in the maps' iteration order; headerMap and requestMap are left
     * out.
     */
    @Override
    public String toString(){
        StringBuilder os = new StringBuilder();
        if(fieldMap != null){
            int idx = 0;
            for(String key:fieldMap.keySet()){
                String value = fieldMap.get(key);

                if(idx == 0){
                    os.append("\nvars ==> " + key + "=" + value);
                }else{
                    os.append(", " + "\n" + key + "=" + value);
                }
                idx++;
            }
        }

        if(fileMap != null){
            int idx = 0;
            for(String key:fileMap.keySet()){
                String value = fileMap.get(key);

                if(idx == 0){
                    os.append("\nfiles ==> " + key + "=" + value);
                }else{
                    os.append(", " + "\n" + key + "=" + value);
                }
                idx++;
            }
        }

        return os.toString();
    }
}
