/*
 * Fetches map tile bitmaps over HTTP, or decodes them from local files, on a shared thread pool,
 * and reports each finished request to the registered callbacks. Each request is wrapped in a
 * worker and queued on the executor. A worker records its key (the URL for network work, the file
 * path for file work) in the synchronized activeDownloads set while it runs, so a duplicate
 * request is dropped. After loading, the worker removes its key and, if the request's matchzoom
 * flag is set, hands the request (bitmap or error flags) to every callback on the worker thread.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MapTileDownloader {
    /**
     * Used as the pool's maximum size, but ThreadPoolExecutor only adds threads beyond the core
     * size when the queue is full, and the unbounded LinkedBlockingQueue never fills, so at most
     * availableProcessors workers run at once.
     */
    public static final int TILE_DOWNLOAD_THREADS = 18;
    public static final int TILE_DOWNLOAD_SECONDS_TO_WORK = 25;
    public ThreadPoolExecutor executor = null;
    /**
     * Read through a fresh ArrayList copy when notifying, so a callback can add or remove
     * callbacks from inside tileDownloaded while the copy is iterated.
     */
    public List callbacks = new ArrayList();
    /**
     * Holds URL keys from DownloadMapWorker and file-path keys from DownloadFileWorker for work
     * that is running now, not work still queued.
     */
    public Set activeDownloads = null;

    public MapTileDownloader() {
        if (this.executor == null) {
            int availableProcessors = Runtime.getRuntime().availableProcessors();
            this.executor = new ThreadPoolExecutor(availableProcessors, TILE_DOWNLOAD_THREADS, 25L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        // On rejection the calling thread runs the worker itself; after shutdown this policy
        // discards the task instead.
        this.executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        this.activeDownloads = Collections.synchronizedSet(new HashSet());
    }

    /**
     * The duplicate check here only sees workers already running, so two identical requests queued
     * together both enter the queue and the second returns at its own check in run.
     */
    public void downloadRequest(DownloadRequest downloadRequest) {
        if (downloadRequest.url == null) {
            return;
        }
        try {
            if (!this.isFileCurrentDownload(downloadRequest.url)) {
                this.executor.execute(new DownloadMapWorker(downloadRequest));
            }
        }
        catch (Exception exception) {
            return;
        }
        return;
    }

    public void addDownloaderMapCallback(IMapDownloaderCallback iMapDownloaderCallback) {
        this.callbacks.add((Object)iMapDownloaderCallback);
    }

    public boolean isDownLoding() {
        // XOR with true negates, so this is true while any worker is still loading.
        return this.activeDownloads.isEmpty() ^ true;
    }

    public void removeDownloaderMapCallback(IMapDownloaderCallback iMapDownloaderCallback) {
        if (this.callbacks.size() > 0) {
            this.callbacks.remove(iMapDownloaderCallback);
        }
    }

    public boolean isFileCurrentDownload(String filepath) {
        return this.activeDownloads.contains(filepath);
    }

    /**
     * Keyed by filepath, which both DownloadRequest constructors set to an empty string, so
     * requests left with that value share one key and are dropped while another is active.
     */
    public void requestToFileDownload(DownloadRequest downloadRequest) {
        if (downloadRequest.filepath == null) {
            return;
        }
        try {
            if (!this.isFileCurrentDownload(downloadRequest.filepath)) {
                this.executor.execute(new DownloadFileWorker(downloadRequest));
            }
        }
        catch (Exception exception) {
            return;
        }
        return;
    }

    public void threadPoolShutDown() {
        this.executor.shutdown();
    }

    /**
     * Drains only workers still waiting in the queue; running workers finish and still notify
     * callbacks, while the drained requests never reach any callback.
     */
    public void refuseAllPreviousDataRequests() {
        while (!this.executor.getQueue().isEmpty()) {
            this.executor.getQueue().poll();
        }
    }

    public int getRemainingCount() {
        // getTaskCount is the approximate number of tasks ever scheduled, completed ones included,
        // narrowed to int.
        return (int)this.executor.getTaskCount();
    }

    public List<IMapDownloaderCallback> getDownloaderMapCallback() {
        return this.callbacks;
    }

    public MapTileDownloader(int maxThreads) {
        if (this.executor == null) {
            int availableProcessors = Runtime.getRuntime().availableProcessors();
            this.executor = new ThreadPoolExecutor(availableProcessors, maxThreads, 25L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        this.executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        this.activeDownloads = Collections.synchronizedSet(new HashSet());
    }

    /**
     * Redeclares tileSource and type, hiding the superclass fields; both copies receive the same
     * constructor arguments.
     */
    public class TileLoadDownloadRequest
    extends DownloadRequest {
        public final ITileOrigin tileSource;
        public final String tileId;
        public final int type;
        public final File dirWithTiles;

        public TileLoadDownloadRequest(File dirWithTiles, String url, Bitmap bitmap, String tileId, ITileOrigin tileSource, int xTile, int yTile, int zoom, int type) {
            super(url, bitmap, xTile, yTile, zoom, tileSource, type);
            this.dirWithTiles = dirWithTiles;
            this.tileSource = tileSource;
            this.tileId = tileId;
            this.type = type;
        }
    }

    public class DownloadRequest {
        public final ITileOrigin tileSource;
        public final int xTile;
        public final int yTile;
        public final int zoom;
        public Bitmap fileToSave;
        public final String url;
        public String filepath;
        public final int type;
        /**
         * When false, a worker still loads the bitmap but skips every callback.
         */
        public boolean matchzoom;
        public boolean error;
        /**
         * Read by DownloadMapWorker to choose which tile host serves an hd_tile URL.
         */
        public int retry;
        /**
         * Set together with error when decoding runs out of memory, so callbacks can tell that
         * case from network or file failures.
         */
        public boolean memoryErr;

        public DownloadRequest(String url, Bitmap fileToSave, int xTile, int yTile, int zoom, ITileOrigin tileSource, int type) {
            this.error = false;
            this.memoryErr = false;
            this.retry = 0;
            this.filepath = "";
            this.matchzoom = true;
            this.url = url;
            this.fileToSave = fileToSave;
            this.xTile = xTile;
            this.yTile = yTile;
            this.zoom = zoom;
            this.tileSource = tileSource;
            this.type = type;
        }

        public void setError(boolean z) {
            this.error = z;
        }

        /**
         * For non-tile downloads; the -1 coordinates mark the request as having no tile position.
         */
        public DownloadRequest(String url, Bitmap fileToSave, ITileOrigin tileSource, int typeFile) {
            this.error = false;
			this.memoryErr = false;
			this.retry = 0;
			this.filepath = "";
			this.matchzoom = true;
            this.url = url;
            this.fileToSave = fileToSave;
            this.xTile = -1;
            this.yTile = -1;
            this.zoom = -1;
            this.tileSource = tileSource;
            this.type = typeFile;
        }
    }

    public class DownloadMapWorker
    implements Runnable,
    Comparable<DownloadMapWorker> {
        public DownloadRequest request = null;

        private DownloadMapWorker(DownloadRequest downloadRequest) {
            if (downloadRequest != null) {
                this.request = downloadRequest;
            }
        }

        @Override
        public int compareTo(DownloadMapWorker downloadMapWorker) {
            // Every worker compares equal, so ordering is left to the FIFO queue.
            return 0;
        }

        @Override
        public void run() {
            if (this.request == null || this.request.url == null) {
                return;
            }
            // Guards against a second worker for the same URL that was queued before the first one
            // started.
            if (MapTileDownloader.this.activeDownloads.contains(this.request.url)) {
                return;
            }
            MapTileDownloader.this.activeDownloads.add(this.request.url);
            HttpURLConnection connection = null;
            String fileURL = this.request.url;
            // hd tiles are spread over several tile hosts, by row on the first try and by retry count afterwards
            if (fileURL.indexOf("hd_tile")>-1) {
                // Example: yTile 6 gives 0 and uses topopentile2, yTile 7 gives 1 and uses
                // topopentile3, yTile 8 gives 2 and keeps topopentile1; a negative yTile gives a
                // negative remainder and also keeps topopentile1.
                if (this.request.retry==0) {
                	if (this.request.yTile % 3 == 0) {
                		fileURL = fileURL.replace("topopentile1", "topopentile2");
                	} else if (this.request.yTile % 3 == 1) {
                		fileURL = fileURL.replace("topopentile1", "topopentile3");
                	}
                } else if (this.request.retry==1) {
                	fileURL = fileURL.replace("topopentile1", "topopentile1");
                } else if (this.request.retry==2) {
                	fileURL = fileURL.replace("topopentile1", "topopentile2");
                } else {
                	fileURL = fileURL.replace("topopentile1", "topopentile3");
                }
            }
            try {
                URL url = new URL(fileURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any status other than 200 counts as failure and drops any bitmap the request
                // arrived with.
                if (connection.getResponseCode() != 200) {
                    this.request.setError(true);
                    this.request.fileToSave = null;
                } else {
                    InputStream is = connection.getInputStream();
                    if (is == null) {
                        this.request.setError(true);
                    } else {
                    	try{
                            is = connection.getInputStream();
                            BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
							bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // FlushedInputStream makes skips over a slow network stream complete,
                            // so the decoder does not stop early on a partial skip.
                            Bitmap bitmap = BitmapFactory.decodeStream(new FlushedInputStream(is), null, bitmapFactoryOptions);
                            if (bitmap != null) {
                                this.request.fileToSave = bitmap;
                            	this.request.setError(false);
                            } else {
                            	this.request.setError(true);
                            }
                    	}
                    	finally{
							if (is != null) {
								is.close();
							}
                    	}
                    }
                }
            } catch (IllegalStateException e) {
                this.request.setError(true);
            }
            catch (SocketTimeoutException e) {
                this.request.setError(true);
            }
            catch (UnknownHostException e) {
                this.request.setError(true);
            }
            catch (MalformedURLException e) {
                this.request.setError(true);
            }
            catch (UnsupportedEncodingException e) {
                this.request.setError(true);
            }
            catch (IOException e) {
                this.request.setError(true);
            }
            catch (OutOfMemoryError e) {
                // memoryErr marks that the decode itself failed for lack of memory rather than the
                // download.
                this.request.setError(true);
                this.request.memoryErr = true;
            }
            catch (Exception e) {
                this.request.setError(true);
            }
            finally {
            	if (connection!=null) {
					connection.disconnect();
            	}
                // The key is released before callbacks run, so a callback that re-requests the
                // same URL is not rejected as a duplicate.
                if (MapTileDownloader.this.activeDownloads.size() > 0) {
                    MapTileDownloader.this.activeDownloads.remove(this.request.url);
                }
                // Callbacks run here on the pool thread for success and failure alike; they read
                // error and fileToSave to tell which.
                if (this.request.matchzoom) {
                	for (IMapDownloaderCallback callback : new ArrayList<IMapDownloaderCallback>(MapTileDownloader.this.callbacks)) {
                		callback.tileDownloaded(this.request); 
                	}
				}
            }
        }
    }

    public class DownloadFileWorker
    implements Runnable,
    Comparable<DownloadFileWorker> {
        public DownloadRequest request;

        private DownloadFileWorker(DownloadRequest downloadRequest) {
            this.request = downloadRequest;
        }

        @Override
        public int compareTo(DownloadFileWorker downloadFileWorker) {
            return 0;
        }

        @Override
        public void run() {
            if (this.request == null || this.request.url == null) {
                return;
            }
            // Same duplicate guard as the map worker, but keyed by filepath while checking url for
            // null above.
            if (MapTileDownloader.this.activeDownloads.contains(this.request.filepath)) {
                return;
            }
            MapTileDownloader.this.activeDownloads.add(this.request.filepath);
            try {
                File file = new File(this.request.filepath);
                FileInputStream fileInputStream = new FileInputStream(file);
                // fileToSave is replaced by the decoded bitmap, which is null when the file data
                // cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream)fileInputStream);
                this.request.fileToSave = bitmap;
                fileInputStream.close();
            }
            catch (OutOfMemoryError outOfMemoryErrorException) {
                this.request.setError(true);
                this.request.memoryErr = true;
            }
            catch (IOException iOException) {
                this.request.setError(true);
            }
            catch (Exception exception) {
                this.request.setError(true);
            }
            finally {
                MapTileDownloader.this.activeDownloads.remove(this.request.filepath);
            }
            // Runs after the finally block, so the file-path key is already released when
            // callbacks fire.
            if (this.request.matchzoom) {
            	for (IMapDownloaderCallback callback : new ArrayList<IMapDownloaderCallback>(MapTileDownloader.this.callbacks)) {
            		callback.tileDownloaded(this.request); 
            	}
        	}
        }
    }

    public static class FlushedInputStream
    extends FilterInputStream {
        public FlushedInputStream(InputStream inputStream) {
            super(inputStream);
        }

        @Override
        public long skip(long n) throws IOException {
            // Example: skip(100) where the wrapped stream returns 0 reads one byte and counts it;
            // at end of stream the loop stops and returns the count so far, which may be less than
            // n.
            long skippedTotal = 0L;
            while (skippedTotal < n) {
                long skipped = this.in.skip(n - skippedTotal);
                if (skipped == 0L) {
                    if (this.read() < 0) break;
                    skipped = 1L;
                }
                skippedTotal += skipped;
            }
            return skippedTotal;
        }
    }

    public interface IMapDownloaderCallback {
        /**
         * Called on a pool thread, not the thread that made the request.
         */
        public void tileDownloaded(DownloadRequest request);
    }

}
