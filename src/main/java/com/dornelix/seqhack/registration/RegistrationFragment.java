/*
 * Shows a participant form used either to register or to edit a profile, with the mode fixed by
 * fragment arguments read in onCreate, and passes the collected values to a RegistrationViewModel.
 * The arguments also fix the section (developer or designer). setUpUi then adjusts labels, stops
 * the email, T-shirt and gender fields from taking typed input, and shows one of the two buttons.
 * Either button builds a Participant from the field texts in onContinue and hands it to the view
 * model. The view model's outcomes come back as events on rxBus, which this fragment listens to
 * between onStart and onStop. Skill and city values arrive from picker activities through
 * onActivityResult.
 */
package com.dornelix.seqhack.registration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.databinding.FragmentRegistrationBinding;
import com.dornelix.seqhack.editprofile.EditProfileStatusEvent;
import com.dornelix.seqhack.injection.BaseFragment;
import com.dornelix.seqhack.model.User;
import com.dornelix.seqhack.parser.Interest;
import com.dornelix.seqhack.parser.Participant;
import com.dornelix.seqhack.parser.ParticipantBuilder;
import com.dornelix.seqhack.parser.Place;
import com.dornelix.seqhack.utilities.StringUtility;
import com.dornelix.seqhack.widget.FormField;

import java.util.ArrayList;
import java.util.List;

import io.leftshift.mvvmlib.inject.ActivityComponent;
import io.leftshift.mvvmlib.viewmodel.ViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class RegistrationFragment extends BaseFragment {

    /**
     * Bundle keys shared by the factories and onCreate, so both sides must use the same constants.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_IS_EDIT_PROFILE = "is_edit_profile";
    private static final String ARG_PARTICIPANT = "participant";

    /**
     * Only SECTION_DESIGNER changes the profile labels, but any value other than
     * SECTION_DEVELOPER, such as 0, is treated as designer when the participant is built.
     */
    public static final int SECTION_DEVELOPER = 1;
    public static final int SECTION_DESIGNER = 2;

    public static final String KIND_DEVELOPER = "developer";
    public static final String KIND_DESIGNER = "designer";

    public static final String TAG = "registration_fragment";
    /**
     * These request codes let onActivityResult tell the two picker results apart.
     */
    private static final int REQUEST_SKILL = 1;
    private static final int REQUEST_PLACE = 2;

    /**
     * All three are set from the arguments in onCreate and not changed afterwards, so onStart and
     * onStop evaluate the same condition.
     */
    private int sectionNumber;
    private Participant participant;
    private boolean isEditProfile;

    @BindView(R.id.form_name) FormField fieldName;
    @BindView(R.id.form_email) FormField fieldEmail;
    @BindView(R.id.form_mobile_number) FormField fieldMobile;
    @BindView(R.id.form_city) FormField fieldCity;
    @BindView(R.id.form_employer) FormField fieldEmployer;
    @BindView(R.id.form_profile) FormField fieldProfile;
    @BindView(R.id.form_linkedin) FormField fieldLinkedIn;
    @BindView(R.id.form_experience) FormField fieldExperience;
    @BindView(R.id.form_skill) FormField fieldSkill;
    @BindView(R.id.form_tshirt) FormField fieldTshirt;
    @BindView(R.id.form_gender) FormField fieldGender;
    private FragmentRegistrationBinding binding;

    @BindView(R.id.registration_continue) Button buttonRegistration;
    @BindView(R.id.buttonEditProfileSave) Button buttonEditProfileSave;
    private RegistrationViewModel registrationViewModel;
    private CompositeSubscription subscriptions;

    /**
     * Factory for registration mode: it stores no participant and no edit flag, so onCreate reads
     * null and false for them.
     */
    public static RegistrationFragment newInstance(int sectionNumber) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for edit mode; the participant is stored as a Parcelable and is what setFormData
     * later copies into the form.
     */
    public static RegistrationFragment newInstance(int sectionNumber,
                                                   boolean isEditProfile,
                                                   Participant participant) {
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putBoolean(ARG_IS_EDIT_PROFILE, isEditProfile);
        args.putParcelable(ARG_PARTICIPANT, participant);

        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    protected ViewModel createAndBindViewModel(View root,
                                               @NonNull ActivityComponent activityComponent,
                                               @Nullable ViewModel.State savedViewModelState) {
        // The view model receives the services held by the base fragment; onContinue relies on
        // registrationViewModel being set here.
        registrationViewModel = viewModelFactory.createRegistrationViewModel(activityComponent,
                savedViewModelState,
                seqHackService, rxBus, tracker);
        // The data-binding class is bound to the same root view that ButterKnife uses, which lets
        // the layout read the view model.
        binding = FragmentRegistrationBinding.bind(root);
        binding.setViewModel(registrationViewModel);
        return registrationViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories always put the section number, so getArguments is non-null and the
        // section is always present.
        sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        participant = getArguments().getParcelable(ARG_PARTICIPANT);
        isEditProfile = getArguments().getBoolean(ARG_IS_EDIT_PROFILE, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_registration, container, false);
        // This call fills the @BindView fields, so setUpUi must run after it.
        ButterKnife.bind(this, rootView);

        setUpUi();

        return rootView;
    }

    private void setUpUi() {
        // The designer section only relabels the profile field; all other fields keep their layout
        // text.
        if (sectionNumber == SECTION_DESIGNER) {
            fieldProfile.setLabel(getString(R.string.registration_des_profile));
            fieldProfile.setHintText(getString(R.string.registration_hint_des_profile));
        }

        // These three fields never accept typed input: email is fixed, while T-shirt and gender
        // change only through the dialogs their click handlers open.
        FormField[] clickableFields = {fieldEmail, fieldTshirt, fieldGender};
        for (FormField formField : clickableFields) {
            formField.setCursorVisible(false);
            formField.setSoftInputEnabled(false);
            formField.setEditTextFocusable(false);
            formField.setEditTextClickable(false);
        }

        fieldMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        fieldExperience.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The email always comes from the stored user first; in edit mode, setFormData runs
        // afterwards and replaces it with the participant's email when a participant was passed.
        User user = User.getUser();
        fieldEmail.setText(user.email);
        fieldEmail.hideImage();
        // Name input capitalises each word as it is typed.
        fieldName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // The skill and city fields stay editable; their images open the pickers.
        fieldSkill.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), SkillActivity.class), REQUEST_SKILL);
            }
        });
        fieldCity.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), PlaceActivity.class), REQUEST_PLACE);
            }
        });

        // Exactly one of the two buttons is made visible, and that decides which branch onContinue
        // takes.
        if (isEditProfile) {
            setFormData();
            showSaveButton();
        } else {
            showContinueButton();
        }
    }

    /**
     * Only failures are acted on; a passed verification needs nothing from this screen.
     */
    private void participantVerified(ParticipantVerificationEvent event) {
        Timber.i("event received");
        if (!event.verificationPassed) {
            // show error message
            showError(event.errorMessage);
        }
    }

    /**
     * Only a failed creation shows anything here; a successful registration is handled by the view
     * model, which moves on to the confirmation screen.
     */
    private void participantRegistered(ParticipantCreationEvent event) {
        if (!event.verificationPassed) {
            // show error message
            showError(event.errorMessage);
        }
    }

    @OnClick(R.id.form_tshirt)
    public void onTshirtClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.registration_pick_size_title);
        builder.setItems(R.array.tshirt_size_array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The same array is loaded again so that which indexes the list the dialog
                // displayed; a tap on the third row gives which = 2 and the third size.
                String[] tshirtSizes = getResources().getStringArray(R.array.tshirt_size_array);
                fieldTshirt.setText(tshirtSizes[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.form_gender)
    public void onGenderClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.registration_pick_gender);
        builder.setItems(R.array.gender_array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The gender picker follows the same pattern, indexing the array that supplied the
                // dialog rows.
                String[] gender = getResources().getStringArray(R.array.gender_array);
                fieldGender.setText(gender[which]);
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.registration_continue, R.id.buttonEditProfileSave})
    public void onContinue(View view) {
        // Every value is the raw field text. Country is fixed to "n/a" and the city field fills
        // state. Kind and the developer flag both come from sectionNumber: 1 gives "developer" and
        // true, and any other value gives "designer" and false.
        Participant participant = new ParticipantBuilder()
                .setName(fieldName.getValue())
                .setMobile(fieldMobile.getValue())
                .setState(fieldCity.getValue())
                .setCountry("n/a")
                .setEmployer(fieldEmployer.getValue())
                .setKind(sectionNumber == SECTION_DEVELOPER ? KIND_DEVELOPER : KIND_DESIGNER)
                .setGithub(fieldProfile.getValue())
                .setLinkedIn(fieldLinkedIn.getValue())
                .setExperienceInYears(fieldExperience.getValue())
                .setSkills(fieldSkill.getValue())
                .setTshirtSize(fieldTshirt.getValue())
                .setIsDeveloper(sectionNumber == SECTION_DEVELOPER)
                .setGender(fieldGender.getValue())
                .createParticipant();

        // Both buttons share this handler, so the view id chooses the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.registration_continue:
                registrationViewModel.onContinue(participant);
                break;
            case R.id.buttonEditProfileSave:
                registrationViewModel.onEditProfileSave(participant);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Only developers in registration mode and every user in edit mode subscribe; a designer
        // in registration mode gets no subscription and so sees no bus-driven errors.
        if (sectionNumber == SECTION_DEVELOPER || isEditProfile) {
            subscriptions = new CompositeSubscription();
            subscribeToRegistrationEvents();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sectionNumber == SECTION_DEVELOPER || isEditProfile) {
            // This must use the same condition as onStart, because subscriptions is created only
            // there and would otherwise be null.
            subscriptions.clear();
        }
    }

    private void subscribeToRegistrationEvents() {
        // The bus delivers any object, so events are dispatched by type and all other types are
        // ignored.
        subscriptions.add(rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ParticipantVerificationEvent) {
                    participantVerified((ParticipantVerificationEvent) event);
                } else if (event instanceof ParticipantCreationEvent) {
                    participantRegistered((ParticipantCreationEvent) event);
                } else if (event instanceof EditProfileStatusEvent) {
                    showProfileUpdateStatus((EditProfileStatusEvent) event);
                }
            }
        }));
    }

    private void showProfileUpdateStatus(EditProfileStatusEvent event) {
        // A successful save ends the host activity with RESULT_OK; a failure leaves the form open
        // and shows the event's message.
        if (event.editProfileStatus) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            showError(event.message);
        }
    }

    /**
     * Picked skills fill the skill field, joined with ", "; a picked place fills the city field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves both fields unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SKILL) {
            List<String> skills = new ArrayList<>();
            // For picked interests named A and B the field reads "A, B"; an empty list leaves the
            // field blank.
            for (Interest interest : data.<Interest>getParcelableArrayListExtra("skill")) {
                skills.add(interest.getName());
            }
            fieldSkill.setText(TextUtils.join(", ", skills));
        } else if (requestCode == REQUEST_PLACE) {
            // The city field shows the place's display text, which is also what onContinue later
            // sends as state.
            Place place = data.getParcelableExtra(PlaceFragment.EXTRA_PLACE);
            fieldCity.setText(place.getDisplayText());
        }
    }

    private void setFormData() {
        if(participant != null) {
            // Name and gender are title-cased and the T-shirt size upper-cased before display;
            // with a null participant, only the email keeps a value.
            fieldName.setText(StringUtility.toTitleCase(participant.getName()));
            fieldGender.setText(StringUtility.toTitleCase(participant.getGender()));
            fieldEmail.setText(participant.getEmail());
            fieldMobile.setText(participant.getMobile());
            fieldCity.setText(participant.getState());
            fieldEmployer.setText(participant.getEmployer());
            fieldProfile.setText(participant.getGithub());
            fieldLinkedIn.setText(participant.getLinkedIn());
            fieldExperience.setText(participant.getExperienceInYears());
            fieldSkill.setText(participant.getSkills());
            fieldTshirt.setText(participant.getTshirtSize().toUpperCase());
        }
    }

    private void showContinueButton() {
        // The registration button and the save button are swapped as a pair, so one is shown and
        // the other hidden.
        buttonEditProfileSave.setVisibility(View.GONE);
        buttonRegistration.setVisibility(View.VISIBLE);
    }

    private void showSaveButton() {
        buttonRegistration.setVisibility(View.GONE);
        buttonEditProfileSave.setVisibility(View.VISIBLE);
    }
}
