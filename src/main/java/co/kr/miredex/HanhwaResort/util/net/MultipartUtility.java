/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection and returns the server's
 * reply as text. With a MultipartParam, saveParam first writes the whole body into an in-memory
 * counting stream to learn its exact byte length, then declares that length, connects and writes
 * the same bytes for real. While sending, it reports bytes written against that length to a
 * ProgressListener. The measure and write methods emit the same text for each part, since any
 * difference would make the body disagree with the declared length. finish follows saveParam to
 * read the reply; the two-argument constructor instead opens the output stream at once and skips
 * measuring.
 */
package co.kr.miredex.HanhwaResort.util.net;

import co.kr.miredex.HanhwaResort.util.CountingOutputStream;
import co.kr.miredex.HanhwaResort.util.LogManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 파일업로드를 위한 HTTP Request를 도와주는 Utility.
 * This utility class provides an abstraction layer for sending multipart HTTP
 * POST requests to a web server.
 */
public class MultipartUtility {
    /**
     * Built from the current time in milliseconds, as ===<millis>===, and shared by the measuring
     * and sending passes so both produce the same delimiters.
     */
    public final String boundary;
    public String charset;
    public HttpURLConnection connection;
    public OutputStream outputStream;
    /**
     * Wraps the connection stream; part headers reach it through writer while file bytes are
     * written to it directly, so it sees every body byte and drives the progress callback set in
     * saveParam.
     */
    public CountingOutputStream countingOutput;
    public PrintWriter writer;
    public ProgressListener progressListener;
    /**
     * Filled by saveParam from measureContentLength and passed as the maximum to
     * ProgressListener.onProgress.
     */
    public long contentLength;

    // Used only to count the bytes of the request body before it is sent
    public CountingOutputStream measureStream;
    public PrintWriter measureWriter;
    public MultipartParam param;
    /**
     * Keeps a readable copy of the text written, with </br> in place of CRLF and without file
     * contents; saveParam logs it at the end.
     */
    public StringBuilder logBuilder = new StringBuilder();

    /**This constructor initializes a new HTTP POST request with content type
     * is set to multipart/form-data
     * param request url
     * @throws IOException
     */
    public MultipartUtility(MultipartParam param) throws IOException {
        // Only prepares the connection; nothing is sent until saveParam calls connect, so request
        // properties can still be set.
        this.param = param;
        this.charset = param.charset;
        // creates a unique boundary based on time stamp
        this.boundary = "===" + System.currentTimeMillis() + "===";

        URL url = new URL(param.requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);

        if(param.requestMap != null){
            for( String key : param.requestMap.keySet() ){
                String value = param.requestMap.get(key);
                connection.setRequestProperty( key, value);
            }
        }
        // These three are set after the requestMap loop, so they replace any requestMap entry with
        // the same key; the Content-Type carries the boundary the body uses.
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /**This constructor initializes a new HTTP POST request with content type
     * is set to multipart/form-data
     * param requestURL
     * param charset
     * @throws IOException
     */
    public MultipartUtility(String requestURL, String charset) throws IOException {
        // Calling getOutputStream here connects at once, so no request property or streaming mode
        // can be added afterwards; param stays null and the writer is ready for writeFormField,
        // writeFilePart, writeFooter and finish.
        this.charset = charset;

        // creates a unique boundary based on time stamp
        boundary = "===" + System.currentTimeMillis() + "===";

        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        outputStream = connection.getOutputStream();
        countingOutput = new CountingOutputStream(outputStream);
        writer = new PrintWriter(new OutputStreamWriter(countingOutput, charset),
                true);
    }

    public void setOnEventHandler(ProgressListener listener){
        this.progressListener = listener;
    }

    public interface ProgressListener{
        public void onProgress(long totalReadBytes, long maxFileSize);
    }

    /**
     * Emits exactly the same text as writeFormField, only into measureWriter, so the measured
     * length matches what is later sent.
     */
    public final void measureFormField(String name, String value) {
        String measureContentType = "text/plain; charset=" + charset;
        measureWriter.append("--" + boundary).append("\r\n");
        measureWriter.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        measureWriter.append("Content-Type: " + measureContentType).append(
                "\r\n");
        measureWriter.append("\r\n");
        measureWriter.append(value).append("\r\n");
        measureWriter.flush();
    }

    public HttpURLConnection getHttpConn(){
        return connection;
    }

    /**
     * Adds a form field to the request
     * @param name field name
     * @param value field value
     */
    public final void writeFormField(String name, String value) {
        // Writes boundary, Content-Disposition, Content-Type, a blank line and the value, each
        // ended by CRLF. The flush is needed because PrintWriter's auto-flush does not apply to
        // append, and this text must reach countingOutput before any raw file bytes that follow.
        String contentType = "text/plain; charset=" + charset;
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        writer.append("Content-Type: " + contentType).append(
                "\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();

        logBuilder.append("--" + boundary).append("</br>");
        logBuilder.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("</br>");
        logBuilder.append("Content-Type: " + contentType).append("</br>");
        logBuilder.append("</br>");
        logBuilder.append(value).append("</br>");
    }

    /**
     * Mirrors writeFilePart into the measuring streams: the part header through measureWriter and
     * the file's bytes straight into measureStream; a missing file adds its header but no content
     * bytes.
     */
    public final void measureFilePart(String fieldName, File uploadFile)
            throws IOException {
        String fileName = uploadFile.getName();
        String measureContentType = URLConnection.guessContentTypeFromName(fileName);
        measureWriter.append("--" + boundary).append("\r\n");
        measureWriter.append(
                "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                        + fileName + "\"").append("\r\n");
        // An empty name or missing file gets application/octet-stream instead of the type guessed
        // from the extension.
        if (fileName.equals("") || fileName.length() == 0
                || !uploadFile.exists()) {
            measureWriter.append("Content-Type: application/octet-stream");
        } else {
            measureWriter.append("Content-Type: " + measureContentType).append(
                    "\r\n");
        }
        measureWriter.append("Content-Transfer-Encoding: binary").append(
                "\r\n");
        measureWriter.append("\r\n");
        // Flushing before the raw bytes keeps the header ahead of the content in the counted
        // stream.
        measureWriter.flush();

        if (uploadFile.exists()) {
            FileInputStream inputStream = new FileInputStream(uploadFile);
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                measureStream.write(buffer, 0, bytesRead);
            }
            measureStream.flush();
            inputStream.close();
        } else {
            measureStream.flush();
        }
        measureWriter.append("\r\n");
        measureWriter.flush();
    }

    /**
     * Adds a upload file section to the request
     * @param fieldName name attribute in <input type="file" name="..." />
     * @param uploadFile a File to be uploaded
     * @throws IOException
     */
    public final void writeFilePart(String fieldName, File uploadFile)
            throws IOException {
        // Placeholders only until the first lines of the try overwrite them; any exception is
        // rethrown unchanged.
        String measureContentType = "--";
        String fileName = "--";
        try{
            fileName = uploadFile.getName();
            measureContentType = URLConnection.guessContentTypeFromName(fileName);
            writer.append("--" + boundary).append("\r\n");
            writer.append(
                    "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                            + fileName + "\"").append("\r\n");
            if (fileName.equals("") || fileName.length() == 0
                    || !uploadFile.exists()) {
                writer.append("Content-Type: application/octet-stream");
            } else {
                writer.append("Content-Type: " + measureContentType).append(
                        "\r\n");
            }
            writer.append("Content-Transfer-Encoding: binary").append(
                    "\r\n");
            writer.append("\r\n");
            writer.flush();

            // Copies the file in 4096-byte chunks straight to countingOutput, bypassing the
            // character writer so binary data is not re-encoded.
            if (uploadFile.exists()) {
                FileInputStream inputStream = new FileInputStream(uploadFile);
                byte[] buffer = new byte[4096];
                int bytesRead = -1;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    countingOutput.write(buffer, 0, bytesRead);
                }
                countingOutput.flush();
                inputStream.close();
            } else {
                countingOutput.flush();
            }
            writer.append("\r\n");
            writer.flush();

            // The log repeats the part header but leaves out the file contents.
            logBuilder.append("--" + boundary).append("</br>");
            logBuilder.append(
                    "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                            + fileName + "\"").append("</br>");
            if (fileName.equals("") || fileName.length() == 0
                    || !uploadFile.exists()) {
                logBuilder.append("Content-Type: application/octet-stream");
            } else {
                logBuilder.append("Content-Type: " + measureContentType).append(
                        "</br>");
            }
            logBuilder.append("Content-Transfer-Encoding: binary").append(
                    "</br>");
            logBuilder.append("</br>");
            logBuilder.append("</br>");

        }catch(Exception e){
            throw e;
        }
    }

    /**
     * Adds a raw name: value line inside the body after the parts, not an HTTP request header; it
     * counts toward the measured length like any other body text.
     */
    public final void measureHeader(String name, String value) {
        measureWriter.append(name + ": " + value).append("\r\n");
        measureWriter.flush();
    }

    public final void measureFooter() {
        measureWriter.append("\r\n");
        measureWriter.append("--" + boundary + "--").append("\r\n");
        measureWriter.flush();
    }

    public final void writeHeader(String name, String value) {
        writer.append(name + ": " + value).append("\r\n");
        writer.flush();

        logBuilder.append(name + ": " + value).append("</br>");
    }

    /**
     * Ends the body with CRLF and then the closing delimiter --boundary-- plus CRLF, matching
     * measureFooter byte for byte.
     */
    public final void writeFooter() {
        writer.append("\r\n");
        writer.flush();

        writer.append("--" + boundary + "--").append("\r\n");
        writer.flush();

        logBuilder.append("</br>");
        logBuilder.append("--" + boundary + "--").append("</br>");
    }

    /**
     * 데이타 전송이 종료된후, 실제데이타 바디를 얻는다
     * Completes the request and receives response from the server.
     * @return the response body as a String.
     * @throws IOException
     */
    public String finish() throws IOException {
        // getInputStream waits for the server's reply and throws for an HTTP error status.
        // readLine strips line endings, so a reply of a, newline, b comes back as ab. Clearing
        // param afterwards empties the caller's maps too, since it is the same object.
        StringBuilder response = new StringBuilder();

        // reads server's response
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line = "";
        while ((line = bufferedReader.readLine()) != null) {
            response.append(line);
        }
        bufferedReader.close();
        if (param != null) {
            param.clear();
        }

        return response.toString();
    }

    /**
     * Runs the whole body through measureStream, backed by a ByteArrayOutputStream, and returns
     * its count. The total depends only on the bytes each part adds, not on the order keys come
     * out of the maps. If the charset is not supported, the exception is caught and 0 is returned.
     */
    public final long measureContentLength() throws IOException {
        long totalBytesRead = 0L;

        measureStream = new CountingOutputStream(new ByteArrayOutputStream(), false);
        try {
            measureWriter = new PrintWriter(new OutputStreamWriter(measureStream, charset),
                    true);
            if(param.fieldMap != null){
                for( String key : param.fieldMap.keySet() ){
                    String value = param.fieldMap.get(key);
                    measureFormField(key, value);
                }
            }

            if(param.fileMap != null){
                for( String key : param.fileMap.keySet() ){
                    String value = param.fileMap.get(key);
                    File file = new File(value);
                    measureFilePart( key, file);
                }
            }

            if(param.headerMap != null){
                for( String key : param.headerMap.keySet() ){
                    String value = param.headerMap.get(key);
                    measureHeader(key, value);
                }
            }

            measureFooter();
            totalBytesRead = measureStream.getCount();
            measureWriter.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return totalBytesRead;
    }

    /**
     * Order matters: the length is measured and setFixedLengthStreamingMode called before connect,
     * and the body written afterwards must add up to exactly that many bytes. Fields go first,
     * then files, then header lines and the footer; closing the writer ends the body so finish can
     * read the reply.
     */
    public void saveParam() throws IOException {

        contentLength = measureContentLength();

        connection.setRequestProperty("Content-length", "" + contentLength);
        connection.setFixedLengthStreamingMode((int)contentLength);
        connection.connect();

        outputStream = connection.getOutputStream();
        countingOutput = new CountingOutputStream(outputStream);
        writer = new PrintWriter(new OutputStreamWriter(countingOutput, charset),
                true);

        // Each onProgress from the counting stream carries the bytes written so far; it is
        // forwarded with contentLength, e.g. 4096 written of a 10000-byte body.
        countingOutput.setOnEventHandler(new CountingOutputStream.ProgressListener() {
            @Override
            public void onProgress(long totalBytesRead) {
                if(getProgressListener(MultipartUtility.this) != null){
                    getProgressListener(MultipartUtility.this).onProgress( totalBytesRead, getContentLength(MultipartUtility.this) );
                }
            }
        });

        if(param.fieldMap != null){
            for( String key : param.fieldMap.keySet() ){
                String value = param.fieldMap.get(key);
                writeFormField(key, value);
            }
        }

        if(param.fileMap != null){
            for( String key : param.fileMap.keySet() ){
                String value = param.fileMap.get(key);
                File file = new File(value);
                writeFilePart( key, file);
            }
        }

        if(param.headerMap != null){
            for( String key : param.headerMap.keySet() ){
                String value = param.headerMap.get(key);
                writeHeader(key, value);
            }
        }

        writeFooter();
        writer.close();

        LogManager.d("saveParam" + "\n" + logBuilder.toString());
    }

    /**
     * Static accessors let the anonymous listener in saveParam read the current listener and
     * length each time progress is reported.
     */
    public static ProgressListener getProgressListener(MultipartUtility multipartUtility) {
        return multipartUtility.progressListener;
    }
    public static long getContentLength(MultipartUtility multipartUtility) {
        return multipartUtility.contentLength;
    }

}
