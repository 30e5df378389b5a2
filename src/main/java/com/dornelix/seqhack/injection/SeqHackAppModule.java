/*
 * Supplies the app's singletons: the view-model factory interface is bound to its implementation,
 * and the REST client is built once and then used to create the service.
 */
package com.dornelix.seqhack.injection;

import com.dornelix.seqhack.network.RestClient;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module to satisfy injection for ViewModelFactory, RxBus, RestClient and Service
 */
@dagger.Module
public class SeqHackAppModule {

    @Singleton
    @Provides
    ViewModelFactory provideViewModelFactory(ViewModelFactoryImpl viewModelFactoryImpl) {
        return viewModelFactoryImpl;
    }

    @Singleton
    @Provides
    RestClient provideRestClient() {
        return new RestClient();
    }

    @Singleton
    @Provides
    SeqHackService provideApiService(RestClient restClient) {
        // The service depends on the singleton RestClient, so it is always created from that one
        // shared client.
        return restClient.create(SeqHackService.class);
    }

    @Singleton
    @Provides
    RxBus providesRxBus() {
        return new RxBus();
    }

}
