/*
 * Dagger singleton component that combines the app context module with this app's module and
 * injects their bindings into base activities and base fragments.
 */
package com.dornelix.seqhack.injection;

import dagger.Component;

import io.leftshift.mvvmlib.inject.AppComponent;
import io.leftshift.mvvmlib.inject.AppContextModule;

import javax.inject.Singleton;

/**
 * Main application component
 */
@Singleton
@Component(modules = {AppContextModule.class, SeqHackAppModule.class})
public interface SeqHackAppComponent extends AppComponent {
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);
}
