package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import store.PunchStore;

/**
 * Starts the libraries that a provider would start in a Gradle build and opens the local store.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PunchStore.sp = new PunchStore(this);
    }
}
