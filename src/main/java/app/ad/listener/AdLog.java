/*
 * Logs messages with the current thread's name, but only while the static enabled flag is true.
 */
package app.ad.listener;

import android.util.Log;

public class AdLog {
    public   static boolean enabled;
    public    static void log(String b){
        if(enabled){
            Log.i("GDT_ADN","Thread name is："+Thread.currentThread().getName()+"\nContent is："+b);
        }
    }
}
