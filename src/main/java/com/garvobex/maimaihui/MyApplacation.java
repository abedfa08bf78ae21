/*
 * Process-wide setup that runs once when the application starts. It creates the single Volley
 * request queue, exposed through a static field, and configures the global image loader that the
 * list adapters use.
 */
package com.garvobex.maimaihui;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplacation extends Application {

    /**
     * Null until onCreate runs, and shared by every caller of getRequestQueue.
     */
    public static  RequestQueue requestQueue;

 @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = Volley.newRequestQueue( getApplicationContext() );
        //图片异步加载
        init_imageloader();
    }
  public static RequestQueue getRequestQueue(){
      return requestQueue;
  }
  public void init_imageloader(){
      // Decoded images kept in memory are capped at 480 by 800. Loading uses three threads at
      // priority NORM_PRIORITY - 2, which is 3. The disk cache holds 50 MiB (52,428,800 bytes)
      // under MD5 file names. LIFO means the most recently requested image loads first. By default
      // a loading stub is shown, and the no-image drawable appears for an empty URI or a failed
      // load.
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
              .memoryCacheExtraOptions(  480, 800 )
              .threadPriority( Thread.NORM_PRIORITY - 2 )
              .threadPoolSize(3)
              .denyCacheImageMultipleSizesInMemory()
              .diskCacheFileNameGenerator( new Md5FileNameGenerator())
              .diskCacheSize(50 * 1024 * 1024)
              .defaultDisplayImageOptions( new DisplayImageOptions.Builder().cacheOnDisk( true )
                  .cacheInMemory( true )
                  .showStubImage(R.drawable.loadinging)
                  .showImageForEmptyUri(R.drawable.noimage)
                  .showImageOnFail(R.drawable.noimage)
                  .build())
              .tasksProcessingOrder(QueueProcessingType.LIFO)
              .build();
      //初始化ImageLoader
      ImageLoader.getInstance().init(config);
    }
}
