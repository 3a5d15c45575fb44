package com.zambianmusicc.app;

import android.app.Application;

import ud.AppContainer;

/** The app's Application: owns the one AppContainer (database and repository calls). */
public final class MyApplication extends Application {
    private AppContainer container;

    @Override
    public void onCreate() {
        super.onCreate();
        getAppContainer();
        registerActivityLifecycleCallbacks(new AppLifecycleObserver());
    }

    /** The one container, created on first use. */
    public synchronized AppContainer getAppContainer() {
        if (container == null) {
            container = new AppContainer(this);
        }
        return container;
    }

    /** Same container as getAppContainer() (name some callers use). */
    public AppContainer getContainer() {
        return getAppContainer();
    }

    /** Same container as getAppContainer() (name some callers use). */
    public AppContainer getRepository() {
        return getAppContainer();
    }
}
