/*
 * Downloads one URL to a local file on a background thread and reports progress, completion or
 * failure to an optional listener on the UI thread. The constructors fix the target folder and
 * file name before the task runs. One uses a subfolder of the app's internal files directory with
 * a given name. The other uses the public Downloads folder with a name worked out from the URL,
 * which may itself fetch response headers. doInBackground streams the body to disk and returns the
 * saved path, or null on cancellation or error; onPostExecute turns that result into
 * onCompleteDownload or onErrorDownload and then drops the listener, so each instance reports one
 * run.
 */
package co.kr.miredex.HanhwaResort.util.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.URLUtil;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Async Task 로 백그라운드 다운로드
 */
public class FileDownLoader extends AsyncTask<String, Integer, String> {
    public String url;
    /**
     * 저장될 폴더명
     */
    public String localDir;
    /**
     * 저장될 파일명
     */
    public String fileName;
    public OnDownloadEventListener listener = null;
    /**
     * A null or empty downPath saves straight into getFilesDir(); otherwise a subfolder of it is
     * used, which doInBackground creates if it is absent.
     */
    public FileDownLoader(String url, String downPath, String fileName, Context context){
        this.url = url;
        if (downPath != null && downPath.length() != 0) {
            this.localDir = context.getFilesDir() + File.separator + downPath;
        } else {
            this.localDir = context.getFilesDir() + "";
        }
        this.fileName = fileName;
    }
    /**
     * resolveFileName runs here, so this constructor can block the calling thread on a network
     * request when the URL has no dot in its last five characters.
     */
    public FileDownLoader(String url, Context context) {
        this.url = url;
        this.localDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        this.fileName = resolveFileName(url);
    }
    /**
     * The strings passed to execute are not read; url, localDir and fileName come from the fields
     * the constructor set. Any file already at the target path is deleted first, so a second
     * download of the same name replaces it.
     */
    @Override
    public String doInBackground(String... params) {
        // File.separator - 운영 체제에 의존하는 파일 분리자.
        File mFileDir = new File(localDir);
        if(!mFileDir.exists()){
            mFileDir.mkdirs();
        }
        String localPath = localDir + File.separator +  fileName;
        File _locFile = new File(localPath);
        if(_locFile.exists()){
            _locFile.delete();
        }

        Logger.d("FileDownloader.doInBackground. localPath=" + localPath);
        OutputStream output = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try{
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.connect();
            // getContentLength gives -1 when the server sends no length, which turns off the
            // progress updates below.
            int fileLength = connection.getContentLength();

            File mFile = new File(localPath);
            input = connection.getInputStream();
            output = new FileOutputStream(mFile);
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) > 0) {
                // Returning null here makes AsyncTask call onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) { // only if total length is known
                    // total is a long, so total * 100 does not overflow for large files; e.g. 512
                    // of 2048 bytes gives 25. The cap covers more bytes arriving than the header
                    // announced, e.g. 3000 of 2048 gives 146, reported as 100.
                    int per = (int)((total * 100) / fileLength);
                    if (per > 100) per = 100;
                    publishProgress(per);
                }
                output.write(data, 0, count);
            }
            output.close();
            input.close();
            connection.disconnect();
            Logger.d("File Downloaded! " + localPath);
            return localPath;
        }catch (Exception e){
            // Any failure, such as a malformed URL or an HTTP error status on getInputStream,
            // closes what was opened and falls through to return null, which the listener receives
            // as onErrorDownload.
            e.printStackTrace();
            Logger.e("Error!", e);
            if (output != null){
                try {
                    output.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (input != null){
                try {
                    input.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (connection != null)
                try{
                    connection.disconnect();
                }catch(Exception e1){
                    e1.printStackTrace();
                }
        }
        return null;
    }

    /**
     * 다운로드 파일명
     */
    public String resolveFileName(String url){
        // Only the last five characters are checked for a dot: for .../files/report.pdf they are
        // t.pdf, so the name is the text after the last slash, report.pdf. Without a dot there,
        // the server's Content-Disposition and Content-Type headers are fetched and passed to
        // URLUtil.guessFileName, and any failure yields null.
        String ext = url.substring(url.length() - 5);
        if( ext.indexOf(".")==-1 ){//확장자가 없는 경우
            AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
                @Override
                public String doInBackground(String... url) {
                    String fileName = null;
                    {
                        try {
                            URL _url = new URL(url[0]);
                            Logger.d("doInBackground url[0]=" + url[0]);
                            HttpURLConnection urlConnection = null;
                            urlConnection = (HttpURLConnection) _url.openConnection();
                            String contentDisposition = urlConnection.getHeaderField("Content-Disposition");
                            String contentType = urlConnection.getHeaderField("Content-Type");
                            fileName = URLUtil.guessFileName(url[0], contentDisposition, contentType);
                            Logger.d("doInBackground fileName=" + fileName + ", contentDisposition=" + contentDisposition + ", contentType=" + contentType);
                            urlConnection.disconnect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return fileName;
                }
            };
            // get() blocks the caller until the header request finishes; an interrupted or failed
            // wait gives null.
            try {
                // Runs on the thread pool rather than the default serial executor, so calling this
                // from inside another AsyncTask's background work does not wait on itself.
                return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url).get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        String[] splits = url.split("/");
		if (splits.length == 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
			return format.format(new Date());
		}

		return splits[splits.length - 1];
    }

    @Override
    public void onPostExecute(String localFile) {
        // Progress is set to 100 before either outcome, so the listener sees 100 even when
        // onErrorDownload follows.
        if (listener != null)
            listener.onProgressDownload(100);

        if (localFile != null) {
            if (listener != null)
                listener.onCompleteDownload(localFile);
        }else{
            if (listener != null)
                listener.onErrorDownload();
        }
        // Clearing the listener keeps any later callback from this task from reaching it.
        listener = null;
        super.onPostExecute(localFile);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (listener != null)
            listener.onProgressDownload(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    public void onCancelled() {
        // A cancelled run resets progress to 0 and is reported as an error; onPostExecute is not
        // called in this case.
        if (listener != null)
            listener.onProgressDownload(0);
        if (listener != null)
            listener.onErrorDownload();
        listener = null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the listener begins from 0.
        if (listener != null) {
            listener.onProgressDownload(0);
        }
    }

    public interface OnDownloadEventListener extends EventListener {
        public void onProgressDownload(int persent); // 파일 다운로드 진행율
        public void onCompleteDownload(String localPath); // 파일 다운로드 완료후 파라미터 locald된 파일위치
        public void onErrorDownload(); // 파일 다운로드 실패
    }

    public void setOnDownloadEventListener(OnDownloadEventListener listener) {
        this.listener = listener;
    }
}
