/*
 * Shows the signed-in user's avatar, name and a version line on a settings page, and routes taps
 * on its rows to profile editing, two policy pages, a feedback mail or sign-out. Views are bound
 * in onCreateView and released in onDestroyView. The user data source is set in newInstance or,
 * failing that, in onCreateView, so it exists before onResume calls loadData. loadData refreshes
 * the header through a callback from that data source each time the page resumes. signOut asks the
 * same source to sign out and then, on success or error alike, logs out of AccountKit and restarts
 * at the splash screen.
 */
package com.pelnevo.zulu.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.accountkit.AccountKit;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.ImageUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.splash.SplashActivity;
import com.pelnevo.zulu.ui.updateProfile.UpdateProfileActivity;
import com.pelnevo.zulu.ui.webcontent.PolicyContentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as one page of the home pager through HomePagerFragment; getFragment hands back this
 * instance and loadFirstData is empty, so the load triggered by onResume is the only refresh.
 */
public class HomeSettingFragment extends BaseFragment implements HomePagerFragment {


    @BindView(R.id.img_user_ava)
    CircleImageView imgUserAva;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.btn_setting_2)
    LinearLayout btnSetting2;
    @BindView(R.id.btn_setting_1)
    LinearLayout btnSetting1;
    @BindView(R.id.btn_setting_3)
    LinearLayout btnSetting3;
    @BindView(R.id.txt_version)
    TextView txtVersion;


    /**
     * Source of the stored user and of sign-out; not null once onCreateView has run, because that
     * method creates one when newInstance did not.
     */
    private UserDataSource mUser;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView nulls the view fields, so
     * they are usable only between onCreateView and onDestroyView.
     */
    private Unbinder unbinder;

    public static HomeSettingFragment newInstance() {

        HomeSettingFragment fragment = new HomeSettingFragment();

        // mUser is set here; a fragment the system re-creates without this method gets it in
        // onCreateView.
        fragment.mUser = new UserRepository();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_user, container, false);
        // Binding must happen before loadData, which writes imgUserAva, txtUserName and
        // txtVersion.
        unbinder = ButterKnife.bind(this, view);
        if (mUser == null)
            mUser = new UserRepository();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the header is read again each time the page
        // comes back into view, for example after returning from UpdateProfileActivity.
        loadData();
    }

    @Override
    public void loadData() {

        try {
            // The header is filled inside the callback, so whether it runs before or after the
            // version line below is set depends on UserDataSource.
            mUser.getUserFromDevice(new UserDataSource.LoadUserListener() {

                @Override
                public void onUserLoaded(User user) {
                    ImageUtil.getInstance().loadImage(user.getAvarta(), imgUserAva, R.drawable.ava_default, R.drawable.ava_default);
                    txtUserName.setText(user.getFullname());
                }

                @Override
                public void onError(String message) {

                }
            });

            // The app_name string plus the fixed suffix " - 1.12"; if app_name were "X" the line
            // would read "X - 1.12". The number is not read from the package.
            txtVersion.setText(getString(R.string.app_name) + " - 1.12");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; the view fields stay null until the
        // next onCreateView.
        unbinder.unbind();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * One handler for all five rows, chosen by the clicked view's id.
     */
    @OnClick({R.id.btn_update_profile, R.id.btn_setting_1, R.id.btn_setting_2,
            R.id.btn_setting_3,
            R.id.btn_sign_out
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_profile:
                startActivity(new Intent(getContext(), UpdateProfileActivity.class));
                break;
            case R.id.btn_setting_1:
                // Both policy rows open PolicyContentActivity and differ only in ARG_ID, 1 or 2,
                // and the title string, so that activity must choose its content from ARG_ID.
                startActivity(new Intent(getContext(), PolicyContentActivity.class)
                        .putExtra("ARG_ID", 1).putExtra("ARG_TITLE", getString(R.string.gioi_thieu)));
                break;
            case R.id.btn_setting_2:
                startActivity(new Intent(getContext(), PolicyContentActivity.class)
                        .putExtra("ARG_ID", 2).putExtra("ARG_TITLE", getString(R.string.chinh_sach)));
                break;
            case R.id.btn_setting_3:
                sendEmail();
                break;
            case R.id.btn_sign_out:
                signOut();
                break;
        }
    }

    private void sendEmail() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With ACTION_SEND, this type limits the chooser to apps whose filters accept
        // vnd.android.cursor.item/email.
        sendIntent.setType("vnd.android.cursor.item/email");
        // The recipient comes from the app configuration that LoginPhonePresenter saves after
        // login; without one the mail has no recipient.
        AppConfiguration configuration = SharedPreferencesHelper.getInstance().getAppconfig();
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{configuration == null ? "" : configuration.getEmail()});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Phản hồi về Zulu");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        // createChooser shows the app picker every time instead of using a default handler; "Send
        // mail using..." is its title.
        startActivity(Intent.createChooser(sendIntent, "Send mail using..."));
    }

    private void signOut() {
        try {
            // Both callbacks do the same thing, so a failed sign-out still logs out of AccountKit
            // and returns to SplashActivity.
            mUser.signOut(new UserDataSource.LoadUserListener() {
                @Override
                public void onUserLoaded(User user) {
                    AccountKit.logOut();
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    // Finishing the host activity takes the home screen off the back stack, so
                    // Back from the splash screen does not return to it.
                    getActivity().finish();
                }

                @Override
                public void onError(String message) {
                    AccountKit.logOut();
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            // An exception while starting sign-out is only printed, and the user stays on this
            // screen.
            e.printStackTrace();
        }
    }
}
