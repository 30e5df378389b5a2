/*
 * Backs the screen for an accepted RSVP. It offers the same RsvpActivity launch with request code
 * 1000 as the other status view models, and it loads the user's QR code image. getQr builds the
 * image URL from the REST base URL, the current user's id and the qr_image dimension. Picasso then
 * loads that URL into the given view and hides the progress bar once the image arrives.
 */
package com.dornelix.seqhack.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.analytics.Tracker;
import com.dornelix.seqhack.R;
import com.dornelix.seqhack.injection.BaseViewModel;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.network.PicassoClient;
import com.dornelix.seqhack.network.RestClient;
import com.dornelix.seqhack.network.SeqHackService;
import com.dornelix.seqhack.utilities.RxBus;
import com.squareup.picasso.Callback;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RsvpYesViewModel extends BaseViewModel {

    public RsvpYesViewModel(@NonNull ActivityComponent activityComponent,
                            @Nullable ViewModel.State savedInstanceState,
                            @NonNull SeqHackService seqHackService,
                            @NonNull RxBus bus,
                            @NonNull Tracker tracker) {
        super(activityComponent, savedInstanceState, seqHackService, bus, tracker);
    }

    public void onChangeRsvp() {
        attachedActivity.startActivityForResult(RsvpActivity.class, 1000);
    }

    public void getQr(ImageView view, final MaterialProgressBar progressBar) {
        String userId = User.getUser().userId;
        // getDimension returns pixels as a float, and the cast truncates it: 200.7 becomes 200.
        int size = (int) appContext.getResources().getDimension(R.dimen.qr_image);
        // For userId "42" and size 200 the path is base + "users/42/qr?size=200".
        String url = RestClient.getBaseUrl() + "users/" + userId + "/qr?size=" + size;
        PicassoClient.getClient(appContext).load(url).into(view, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }
        });
    }
}
