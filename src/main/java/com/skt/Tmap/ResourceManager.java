/*
 * Serves map tile bitmaps from an in-memory LRU cache keyed by tile id. When a tile is missing, it
 * falls back to the network or to PNG files under the package's data directory. resolveTileImage
 * builds the key and checks tileCache. On a miss it either decodes the URL on the calling thread
 * or hands a request to the MapTileDownloader. cachedTileNames lists the tile files on disk:
 * insertImage writes them on a background thread, and deleteCacheTile and resetNameInFS wipe the
 * directory and the list together. Bitmaps enter memory through setTileImageFromCache, which trims
 * entries from the front of the map first.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.skt.Tmap.MapTileDownloader.FlushedInputStream;
import com.skt.Tmap.MapTileDownloader.TileLoadDownloadRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public class ResourceManager {

	public String PackageName = "";	
	/**
	 * Set in the constructor to dataRootPath plus package name plus "/skttiles_hd", e.g.
	 * "/data/data/com.example.app/skttiles_hd"; every disk path is built by appending "/" and a
	 * tile id.
	 */
	public String TILES_PATH_HD = null;
	
	public LruCacheSave<String, Bitmap> tileCache = null; 
	public MapTileDownloader downloader;
	/**
	 * File names of tiles written under TILES_PATH_HD; queueDownload and loadTileFromNetwork check
	 * it first, so a listed id is routed to file loading instead of the network.
	 */
	public ArrayList<String> cachedTileNames;
	/**
	 * Shared buffer for calculateTileId, which is synchronized because every call reuses this one
	 * instance.
	 */
	public StringBuilder keyBuilder;
	
	public static String baseUrl;

	public String dataRootPath = "/data/data/";

	public int MaxTileNum = 4;
	public int AddTileNum =  2;

    public static void setBaseUrl(String pbaseUrl) {
        baseUrl = pbaseUrl;
    }

	public ResourceManager(Context pContext, String packageName, MapTileDownloader download) { 

		this.cachedTileNames = new ArrayList<String>(); 
		this.keyBuilder = new StringBuilder(40);

		downloader=download;
		PackageName = packageName;
		// Field initializers run before the constructor body, so dataRootPath is already
		// "/data/data/" here.
		TILES_PATH_HD = dataRootPath + PackageName + "/skttiles_hd";

		//get Screen size
		Display display = ((WindowManager)pContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point sizePoint = new Point();
		display.getSize(sizePoint);
		

		// cache capacity from the number of 1024px tiles covering the longer screen side
		int screenWidth = Math.max(sizePoint.x, sizePoint.y);
		// For a 1920x1080 screen, ceil(1920/1024) is 2, so (2 + 2 + 1) * 4 = 20, then 20 * 20 *
		// 1024 = 409600 is the limit given to LruCacheSave.
		int nTileCacheLimit = (int) (Math.ceil(screenWidth/1024.0) + Math.ceil(screenWidth/1024.0) + 1) * 4;
		nTileCacheLimit = nTileCacheLimit * nTileCacheLimit * 1024;
		
		this.tileCache = new LruCacheSave<String, Bitmap>(nTileCacheLimit){ 
		}; 
		
		// Each new instance starts with an empty memory cache, an emptied tile directory and no
		// listed names.
		deleteCacheTile();		
		

	} 

	/**
	 * Returns null on every path. A tile listed on disk gets its filepath set and goes to
	 * requestToFileDownload, and a memory miss that has a URL goes to downloadRequest. A tile
	 * already in tileCache, or one with no URL, triggers nothing.
	 */
	public final Bitmap queueDownload(TileLoadDownloadRequest dr )   {		
		Bitmap tile = null;
		if( dr.tileId == null ) { 
			return null;

		} else {
			if( this.cachedTileNames.contains( dr.tileId ) ) {		
				dr.filepath = this.TILES_PATH_HD + "/" + dr.tileId;			
				downloader.requestToFileDownload(dr);
			} else {		
				if(this.tileCache.getCache(dr.tileId) == null && dr.url != null)
					downloader.downloadRequest(dr);
			} 
		}
		
		return tile;
	}


	/**
	 * Same routing as queueDownload, but a memory miss with a URL opens the URL on the calling
	 * thread and decodes it as ARGB_8888. Returns null for a null id, a disk hit, a memory hit, a
	 * missing URL, or an IOException or SecurityException. The decoded bitmap is not put into
	 * tileCache here.
	 */
	public final Bitmap loadTileFromNetwork(TileLoadDownloadRequest dr) {
		Bitmap tile = null;	
		if( dr.tileId == null ) { 
			tile = null;

		} else {
			if( this.cachedTileNames.contains( dr.tileId ) ) {		
				dr.filepath = this.TILES_PATH_HD + "/" + dr.tileId;			
				downloader.requestToFileDownload(dr);

			} else {			
			
				if(this.tileCache.getCache(dr.tileId) == null && dr.url != null) {			
				
					try {
						InputStream in = new URL(dr.url).openStream();
			
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			
						tile = BitmapFactory.decodeStream(new FlushedInputStream(in), null, options);
			
						if(in != null) {
							MapUtils.closeStream(in);
						}
					} catch (IOException e) {
					} catch (SecurityException e) {	
					}		
				}
			}		
		}
		return tile;
	}

	public Bitmap getTileImage(String tileId, ITileOrigin tileOrigin, int x, int y, int zoomLevel, boolean useUrl, boolean isSync, boolean isMap) {
		return this.resolveTileImage(tileId, tileOrigin, x, y, zoomLevel, useUrl, isSync, isMap, false);
	}


	/**
	 * Key is zoom_x_y followed by the origin's format suffix, or ".jpg" when tileOrigin is null;
	 * zoom 12, x 3490, y 1587 with no origin gives "12_3490_1587.jpg".
	 */
	public synchronized String calculateTileId(ITileOrigin tileOrigin, int x, int y, int zoomLevel) {

		keyBuilder.setLength(0);
		keyBuilder.append(zoomLevel).append('_').append(x).append('_').append(y)        
		.append(tileOrigin != null ? tileOrigin.getTileFormatData() : ".jpg");

		return keyBuilder.toString();
	}

	/**
	 * A caller-supplied tileId skips key calculation. A cache hit returns the cached bitmap. On a
	 * miss, the request carries a URL only when useUrl is true, and isSync picks
	 * loadTileFromNetwork (bitmap or null) or queueDownload (null). isMap and requireImage are not
	 * read here.
	 */
	public synchronized Bitmap resolveTileImage(String tileId, ITileOrigin tileOrigin, int x, int y, int zoomLevel, boolean useUrl, boolean isSync, boolean isMap, boolean requireImage) {    	
		Bitmap bitmap;

		String tileName = tileId;
		String url = null;
		if (tileName == null) {
			tileName = calculateTileId(tileOrigin, x, y, zoomLevel);
		}

		if (this.tileCache.getCache(tileName) == null) {
			if(useUrl)
				url = tileOrigin.getUrlLoadData(x, y, zoomLevel);


			TileLoadDownloadRequest rnd = downloader.new TileLoadDownloadRequest(null, url, null, tileName, tileOrigin, x, y, zoomLevel, 0);

			if (isSync)
				return this.loadTileFromNetwork(rnd);
			else
				return this.queueDownload(rnd);
		} else {
			bitmap = this.tileCache.getCache(tileName);
		}
		return bitmap;
	} 




	/**
	 * Clears memory before disk, deletes each entry directly inside TILES_PATH_HD, then empties
	 * cachedTileNames so no later request is routed to a deleted file.
	 */
	public void deleteCacheTile() {
		File file;		    	
		removeTileImageFromCache();
		//delete tiles in FS
		file = new File(this.TILES_PATH_HD);
		if (file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0)
		{
			File[] toBeDeleted = file.listFiles();

			for (File delFile : toBeDeleted)
			{						
				delFile.delete();	
			}		
		}

		cachedTileNames.clear();

	}


	public Bitmap getTileImageForMapAsync(String tileId, ITileOrigin tileOrigin, int x, int y, int zoomLevel, boolean useUrl)  {     	

		return this.getTileImage(tileId, tileOrigin, x, y, zoomLevel, useUrl, false, true );
	}


	public Bitmap getTileImageForMapSync(String tileId, ITileOrigin tileOrigin, int x, int y, int zoomLevel, boolean useUrl)  {     	

		return this.getTileImage(tileId, tileOrigin, x, y, zoomLevel, useUrl, true, true );
	}
	
	
	/**
	 * Returns null both on a cache miss and when getCache throws.
	 */
	public Bitmap getTileImageFromCache(String tileId)  {     	

		Bitmap kRet = null;		
		
		try {
			kRet = this.tileCache.getCache(tileId);
		} catch(Exception ex) {
			return null;
		}
		
		return kRet;
	}

	/**
	 * Runs on a new thread, so the file may not exist when this returns. Holding the
	 * cachedTileNames lock, it first trims when more than 30 names are listed, deleting files and
	 * names from the front of the list. It then writes the bitmap as PNG unless the name is
	 * already listed.
	 */
	public void insertImage(final String filename , final Bitmap bitmap) {	
		
		new Thread(){
			public void run(){
				
				synchronized (cachedTileNames) {

					if(cachedTileNames.size() > 30){
						try{					

							for(int nc=0;nc<10;nc++){

								new File(TILES_PATH_HD + "/" +cachedTileNames.get(nc)).delete();
								cachedTileNames.remove(nc);
								
							}

						} catch(Exception iex) {

						}

					}

					if(!cachedTileNames.contains(filename)){

						FileOutputStream os = null;
						try {
							os = new FileOutputStream(TILES_PATH_HD + "/" +filename);
							// PNG is lossless, so Bitmap.compress ignores the quality value 60.
							boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 60, os);
							os.close();

							// The name is recorded only after the file is written and closed, so a
							// failed write leaves it unlisted and a later call writes again.
							cachedTileNames.add(filename);

						} catch (FileNotFoundException e) {
						} catch (RuntimeException ex) {
							// Runtime exceptions propagate and end this worker thread; checked
							// failures are ignored.
							throw ex ;
						}catch (Exception ex) {
						}
					}				
				}
			}
		}.start();
	}
	
	/**
	 * Evicts everything only when the cache holds at least one entry.
	 */
	public void removeTileImageFromCache() {
    	if(this.tileCache.getSize() > 0)
    		this.tileCache.allEvict();
    }

	


    /**
     * Empties the directory, then rebuilds cachedTileNames from whatever files remain, such as
     * ones whose delete failed. When the directory is absent it is created, which insertImage
     * needs before it can write. zoomLevel is not read.
     */
    public void resetNameInFS(int zoomLevel) {

    	cachedTileNames.clear();	    

		File file = new File(TILES_PATH_HD);
		if (file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0)
		{
			File[] toBeDeleted = file.listFiles();

			for (File delFile : toBeDeleted)
			{						
				delFile.delete();	
			}
		}

		file = new File(TILES_PATH_HD);
		if (!file.isDirectory()) {
			file.mkdirs();

		} else if (file.listFiles() != null && file.listFiles().length > 0)	{			
			for (File cachedFile : file.listFiles()) {							
				cachedTileNames.add(cachedFile.getName());					 
			}					
		}
    }

    //Traffic 
    public class Traffice {

    	/**
    	 * Bitmap paired with its loadTime; as a non-static inner class, each instance needs an
    	 * enclosing ResourceManager.
    	 */
    	public Bitmap tile ;
    	public long loadTime;


    	public Traffice( Bitmap tile, long loadTime)
    	{
    		this.tile  = tile;
    		this.loadTime = loadTime;
    	}

    	public Bitmap getTrafficeTile(){
    		return tile;
    	}

    	public long getloadTime(){
    		return loadTime;
    	}

    }

	/**
	 * Trims to MapUtils.nTileCacheLimit before inserting by removing keys from the start of the
	 * map's iteration order. With 105 entries and a limit of 100, markIndex is 5 and the first
	 * five keys are removed.
	 */
	public void setTileImageFromCache(String tileId, Bitmap bitmap ) {
		
		// drop the oldest entries above the tile cache limit
		if ((this.tileCache.linkedHashMap().entrySet().size() > MapUtils.nTileCacheLimit)) {
			int markIndex = this.tileCache.linkedHashMap().entrySet().size() - MapUtils.nTileCacheLimit;
			Iterator<String> itr = this.tileCache.linkedHashMap().keySet().iterator();
			while (markIndex > 0) {
				if (itr.hasNext()) {
					this.tileCache.remove(itr.next());
				}
				markIndex--;
			}
		}

		try {
			synchronized (tileCache) {
				// An existing entry is kept, so a second bitmap for the same id is dropped.
				if( this.tileCache.getCache(tileId) == null) {
					this.tileCache.putCache(tileId, bitmap);	
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	

}
