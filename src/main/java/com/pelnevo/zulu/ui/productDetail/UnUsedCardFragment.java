/*
 * Lists the data items of the user stored on the device as cards in a pull-to-refresh list, and
 * lets each card start activation, sending or cancelling of a gift. Every resume, pull or
 * successful cancel goes through refreshAll, which clears the list and has loadData fetch the
 * user's details and rebuild one UnusedCardCell per DataItem. Cell buttons call back through the
 * UnusedCardCell.ItemClickListener methods. These start other screens with the item serialized as
 * JSON, or confirm a cancellation in a dialog. mUser is created by newInstance or onCreateView and
 * destroyed with the view.
 */
package com.pelnevo.zulu.ui.productDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jaychang.srv.SimpleRecyclerView;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.BaseFragment;
import com.pelnevo.zulu.helper.ToastUtil;
import com.pelnevo.zulu.model.api.APIResponseListener;
import com.pelnevo.zulu.model.base.APIResponse;
import com.pelnevo.zulu.model.user.UserDataSource;
import com.pelnevo.zulu.model.user.UserRepository;
import com.pelnevo.zulu.model.user.pojo.DataItem;
import com.pelnevo.zulu.model.user.pojo.User;
import com.pelnevo.zulu.ui.productDetail.cell.UnusedCardCell;
import com.pelnevo.zulu.ui.sendData2.SendDataPickerActivity;

public class UnUsedCardFragment extends BaseFragment implements UnusedCardCell.ItemClickListener {
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.recyclerview)
    SimpleRecyclerView recyclerview;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbind;
    private UserDataSource mUser;

    /**
     * Create instances through this factory. A fragment the system recreates gets mUser in
     * onCreateView.
     */
    public static UnUsedCardFragment newInstance() {

        UnUsedCardFragment fragment = new UnUsedCardFragment();
        fragment.mUser = new UserRepository();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_with_refresh, container, false);
        unbind = ButterKnife.bind(this, view);
        if (mUser == null)
            mUser = new UserRepository();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh runs the same full reload as onResume.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after the user returns from the
        // screens the card buttons start.
        refreshAll();
    }

    private void loadData(boolean showLoading) {
        // The list is cleared without animation before the request, and again when a reply comes,
        // so old and new items never mix, even when two requests overlap.
        recyclerview.removeAllCells(false);
        // The spinner is turned on and off only when showLoading is true; with false the request
        // runs without it.
        if (showLoading)
            swiper.setRefreshing(true);
        // Items come from the full user record, fetched by the id of the user saved on the device,
        // rather than from a paged list.
        mUser.getUserDetail(mUser.getUserFromDevice().getId(), new UserDataSource.LoadUserListener() {
            @Override
            public void onUserLoaded(User user) {
                // A reply that arrives after the fragment is detached returns before touching any
                // view.
                if (!isAdded()) return;
                if (showLoading)
                    swiper.setRefreshing(false);
                recyclerview.removeAllCells(false);
                // An empty data list leaves the just-cleared list empty; the spinner was already
                // stopped above.
                if (user.getData().size() == 0) return;
                for (DataItem dataItem : user.getData()) {
                    recyclerview.addCell(new UnusedCardCell(dataItem, UnUsedCardFragment.this));
                }

            }

            @Override
            public void onError(String message) {
                if (!isAdded()) return;
                if (showLoading)
                    swiper.setRefreshing(false);
                ToastUtil.show(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
        if (mUser != null)
            mUser.destroy();
    }

    @Override
    public void onActiveBtnClicked(DataItem dataItem) {
        // The item goes to CardDetailActivity as a Gson JSON string under ARG_DATA, with a title
        // under ARG_TITLE; both card buttons use request code 1101.
        String json = new Gson().toJson(dataItem);
        startActivityForResult(new Intent(getContext(), CardDetailActivity.class).putExtra("ARG_DATA", json).putExtra("ARG_TITLE",getString(R.string.kich_hoat_the)),1101);
    }

    @Override
    public void onSendBtnClicked(DataItem dataItem) {
        String json = new Gson().toJson(dataItem);
        // SendDataPickerActivity receives the same JSON form under ARG_DATA, without a title.
        startActivityForResult(new Intent(getContext(), SendDataPickerActivity.class).putExtra("ARG_DATA", json),1101);
    }

    @Override
    public void onCancelGiftBtnClicked(DataItem dataItem) {
        // Only the positive button has a callback, which runs cancelGift; the negative button adds
        // no action.
        new MaterialDialog.Builder(getContext())
                .title(R.string.huy_tang_the_data)
                .content(R.string.ban_muon_huy)
                .positiveText(R.string.huy_tang)
                .negativeText(R.string.de_sau)
                .negativeColor(getResources().getColor(R.color.topic_4))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        cancelGift(dataItem);
                    }
                })
                .show();

    }

    private void cancelGift(DataItem dataItem) {
        // Uses its own UserRepository instead of mUser, so onDestroyView's destroy call is never
        // made on this one.
        new UserRepository().cancelGift(dataItem.getId(), new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(@NonNull APIResponse data) {
                ToastUtil.show(data.getMessage());
                // A successful cancel reloads the list so the card's new state shows.
                refreshAll();
            }

            @Override
            public void onFail(int statusCode, String message) {
                ToastUtil.show(message);
            }
        });
    }

    public void refreshAll() {
        // recyclerview is null before the view is bound and after unbind, so a refresh at those
        // times does nothing.
        if (recyclerview == null)
            return;
        recyclerview.removeAllCells();
        loadData(true);
    }

    private void activeCode(DataItem dataItem) {
        MaterialDialog pg = new MaterialDialog.Builder(getContext()).progress(true, 1000).content(R.string.dang_kich_hoat).build();
        mUser.activeCode(dataItem.getId(), dataItem.getSerial(), new APIResponseListener<APIResponse>() {
            @Override
            public void onStart() {
                pg.show();
            }

            @Override
            public void onSuccessful(@NonNull APIResponse data) {
                pg.dismiss();
                ToastUtil.show(data.getMessage());
                if (getActivity() != null && getActivity() instanceof ProductDetailActivity) {
                    ((ProductDetailActivity) getActivity()).refreshAll();
                }
            }

            @Override
            public void onFail(int statusCode, String message) {
                pg.dismiss();
                ToastUtil.show(message);
            }
        });
    }
}
