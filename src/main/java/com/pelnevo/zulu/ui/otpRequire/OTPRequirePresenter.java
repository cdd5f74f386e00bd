/*
 * Signs a user in with Google or Facebook and also runs Account Kit phone verification for the
 * screen behind OTPRequireContract.View. The constructor registers the Facebook callback and
 * builds a Google API client that needs the view's context to be a FragmentActivity. Button clicks
 * then launch sign-in activities, and the host must forward its onActivityResult calls here, where
 * the request code picks the handler. Google and Facebook results end in peformLogin, which logs
 * in through UserRepository, loads the app configuration, stores it and opens main; the Account
 * Kit path only hands the verified phone number back to the view.
 */
package com.pelnevo.zulu.ui.otpRequire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelnevo.zulu.helper.ImageUtil;
import com.pelnevo.zulu.helper.LogUtil;
import com.pelnevo.zulu.helper.SharedPreferencesHelper;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.appConfig.AppConfigRepository;
import com.pelnevo.zulu.model.appConfig.pojo.AppConfiguration;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.User;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPRequirePresenter implements OTPRequireContract.Presenter, GoogleApiClient.OnConnectionFailedListener {

  /**
   * Request code for the Google sign-in activity; onActivityResult matches it to route the
   * returned intent.
   */
  private static final int RC_SIGN_IN = 7;
  private OTPRequireContract.View mView;
  private UserDataSource mUser;
  private CallbackManager callbackManager;
  private LoginManager loginManager;
  /**
   * Field initializers run before the constructor body, so this callback already exists when the
   * constructor registers it with the login manager.
   */
  private FacebookCallback facebookCallback = new FacebookCallback<LoginResult>() {
    @Override
    public void onSuccess(LoginResult loginResult) {
      // A result without an access token or token string is dropped silently, with no request and
      // no message.
      if (loginResult != null
              && loginResult.getAccessToken() != null
              && loginResult.getAccessToken().getToken() != null) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                  @Override
                  public void onCompleted(JSONObject object, GraphResponse response) {
                    try {
                      // getString throws JSONException when a field is absent, for example when no
                      // email is returned; the catch then only prints the trace, so no login
                      // starts and no message is shown.
                      String name = object.getString("name");
                      String email = object.getString("email");
                      String userId = object.getString("id");
                      LogUtil.d("LOGIN: " + name + " - " + email);
                      // login type 2: Facebook
                      peformLogin(2
                              , userId, email, name, ImageUtil.getInstance().getFacebookProfileUrl(userId));
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                  }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph request to the three fields read in onCompleted.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
      }
    }

    @Override
    public void onCancel() {
      LogUtil.d("onCancel");
    }

    @Override
    public void onError(FacebookException error) {
      LogUtil.e(error);
      ToastUtil.showError();
      // Logs out after an error so the next attempt starts from a logged-out Facebook state.
      LoginManager.getInstance().logOut();
    }
  };
  private GoogleApiClient mGoogleApiClient;

  public OTPRequirePresenter(OTPRequireContract.View view) {
    mView = view;
    // Facebook results reach facebookCallback only when onActivityResult passes them to this
    // callbackManager.
    callbackManager = CallbackManager.Factory.create();
    loginManager = LoginManager.getInstance();
    loginManager.registerCallback(callbackManager, facebookCallback);

    mUser = new UserRepository();

    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .build();
    // enableAutoManage casts the view's context to FragmentActivity, so constructing this
    // presenter from any other context throws ClassCastException; the client is connected and
    // disconnected with that activity's lifecycle, and this presenter receives its connection
    // failures.
    mGoogleApiClient = new GoogleApiClient.Builder(mView.getContext())
            .enableAutoManage((FragmentActivity) mView.getContext(), this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();
  }

  @Override
  public void init() {

  }

  @Override
  public void onHelpBtnClicked() {

  }

  @Override
  public void onFacebookLoginBtnClicked() {
    // Starts Account Kit phone login asking for an access token; the result returns under request
    // code 101, which onActivityResult sends to handleAccountKit.
    final Intent intent = new Intent(mView.getContext(), AccountKitActivity.class);
    AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
            new AccountKitConfiguration.AccountKitConfigurationBuilder(
                    LoginType.PHONE,
                    AccountKitActivity.ResponseType.TOKEN);
    intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
    ((Activity) mView.getContext()).startActivityForResult(intent, 101);
  }

  @Override
  public void onGoogleLoginBtnClicked() {
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    ((Activity) mView.getContext()).startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtil.d("onActivityResult: " + requestCode);
    // Codes other than 101, RC_SIGN_IN and 64206 fall through the switch and are ignored.
    switch (requestCode) {
      case 101:
        handleAccountKit(resultCode, data);
        break;
      case RC_SIGN_IN:
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        handleSignInResult(result);
        break;
      // request code used by the Facebook login callback
      case 64206:
        callbackManager.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  private void handleAccountKit(final int resultCode, final Intent data) {
    // Reads the Account Kit result from the returned intent; an error shows its user-facing
    // message, a cancellation does nothing, and any other outcome fetches the current account.
    final AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
    if (loginResult.getError() != null) {
      loginResult.getError().getErrorType().getMessage();
      mView.showMessage(loginResult.getError().getUserFacingMessage());
    } else if (loginResult.wasCancelled()) {

    } else {
      if (loginResult.getAccessToken() != null) {
        final String toastMessage = "Success:" + loginResult.getAccessToken().getAccountId();
      } else {
        final String toastMessage = String.format(
                "Success:%s",
                loginResult.getAuthorizationCode());
      }

      // The loading indicator shown here is hidden in both account callbacks.
      mView.showLoading();
      AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
        public void onSuccess(final Account account) {

          String accountKitId = account.getId();
          // Unlike the Google and Facebook paths, this one does not call peformLogin; the view
          // decides what to do with the phone number.
          String phoneNumber = account.getPhoneNumber().toString();
          LogUtil.d("TOAST MESSAGE: " + phoneNumber);
          mView.hideLoading();
          mView.onPhoneReceived(phoneNumber);

        }

        public void onError(final AccountKitError error) {
          mView.hideLoading();
          mView.showMessage(error.getUserFacingMessage());
        }
      });
    }
  }

  /**
   * Any exception while reading the result, including a null account, is logged and shown as a
   * generic error toast.
   */
  private void handleSignInResult(GoogleSignInResult result) {
    try {
      LogUtil.d("handleSignInResult:" + result.isSuccess());
      if (result.isSuccess()) {
        // Signed in successfully
        GoogleSignInAccount acct = result.getSignInAccount();
        String personName = "";
        String personImageUrl = "";

        // A missing display name becomes the placeholder so peformLogin gets a non-null name; a
        // missing photo leaves an empty image URL.
        if (acct.getDisplayName() != null)
          personName = acct.getDisplayName();
        else
          personName = "undefined user";

        if (acct.getPhotoUrl() != null) {
          personImageUrl = acct.getPhotoUrl().toString();
        }

        String personEmail = acct.getEmail();

        LogUtil.d("Name: " + personName + ", email: " + personEmail
                + ", Image: " + personImageUrl);
        String googleId = acct.getId();
        // login type 1: Google
        peformLogin(1, googleId, personEmail
                , personName, personImageUrl);

      } else {
        // Signed out, show unauthenticated UI.
        ToastUtil.showError();
      }
    } catch (Exception e) {
      LogUtil.e(e);
      ToastUtil.showError();
    }
  }

  /**
   * Takes the login type (1 for Google, 2 for Facebook, per the callers) and profile data;
   * loginUsingOpenId receives the image URL before the full name, unlike this method's parameter
   * order.
   */
  private void peformLogin(final int loginType, final String userId, final String email, final String fullName, String imageUrl) {
    mView.showLoading();
    mUser.loginUsingOpenId(loginType
            , userId, email, imageUrl, fullName, new UserDataSource.LoadUserListener() {
              @Override
              public void onUserLoaded(final User user) {
                // Loading is hidden once the user arrives, before the configuration request, so
                // that request runs without the indicator.
                mView.hideLoading();
                AppConfigRepository appRepository = new AppConfigRepository();
                appRepository.getAppConfiguration(user.getId(), new APIResponseListener<AppConfiguration>() {
                  @Override
                  public void onStart() {

                  }

                  @Override
                  public void onSuccessful(@NonNull AppConfiguration configuration) {
                    // Main opens only after the configuration is stored, so it can later be read
                    // back through SharedPreferencesHelper, as CardDetailActivity does.
                    SharedPreferencesHelper.getInstance().saveAppConfig(configuration);
                    mView.goToMain();
                  }

                  @Override
                  public void onFail(int errorCode, String message) {
                    LogUtil.e(message);
                    // A failed configuration load keeps the user on this screen and asks the view
                    // to load its initial content instead of opening main.
                    mView.loadInitialContent();
                  }
                });
              }

              @Override
              public void onError(String errorMessage) {
                // Login errors hide loading and show the returned message as a toast.
                mView.hideLoading();
                ToastUtil.show(errorMessage);
              }
            });
  }

  @Override
  public void destroy() {

  }

}
