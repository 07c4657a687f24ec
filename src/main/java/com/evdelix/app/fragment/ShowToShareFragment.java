/*
 * Dialog fragment that shows a store card built from its arguments, with the owner's name plus a
 * fixed suffix and a circular avatar loaded through Glide. Tapping the share image passes a new
 * PersonalInfo to the IShareClick callback. That callback is set through setShareInterface and
 * must be in place before the image is tapped. A permission-result handler saves the QR-code image
 * with ScreenShotUtil once storage write access is granted for request code 0.
 */
package com.evdelix.app.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.bean.PersonalInfo;
import com.evdelix.app.myInterface.IShareClick;
import com.evdelix.app.util.GlideCircleTransform;
import com.evdelix.app.util.ScreenShotUtil;

public class ShowToShareFragment extends DialogFragment {

    View view_parent;

    LinearLayout ll_parent;
    ImageView iv_head_portrait;
    TextView tv_store_name;
    ImageView iv_share;
    ImageView iv_qr_code;

    String linkUrl;
    TextView tv_save;


    IShareClick iShareClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_to_share, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up in the host activity rather than in this dialog's own layout, so the host must
        // contain main_parent_view.
        view_parent = getActivity().findViewById(R.id.main_parent_view);

        iv_head_portrait = view.findViewById(R.id.iv_head_portrait);
        tv_store_name = view.findViewById(R.id.tv_store_name);
        iv_share = view.findViewById(R.id.iv_share);
        iv_qr_code = view.findViewById(R.id.iv_Qr_code);

        iv_share.setOnClickListener(imageShare);
        // The fragment must be created with arguments holding imgUrl, name and linkUrl; without a
        // bundle, the reads below fail.
        Bundle bundle = getArguments();
        String imgUrl = bundle.getString("imgUrl");
        String name = bundle.getString("name");
        linkUrl = bundle.getString("linkUrl");

        tv_store_name.setText(name + "的赶街店");


        RequestOptions options = new RequestOptions();
        // A failed load shows the app logo, and GlideCircleTransform crops the avatar to a circle.
        options.error(R.mipmap.app_logo)
                .transform(new GlideCircleTransform(getContext()));

        Glide.with(getActivity()).load(imgUrl).apply(options).into(iv_head_portrait);
    }

    View.OnClickListener saveToNativeClick = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onClick(View view) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                ScreenShotUtil.savePictureToNative(getContext(), iv_qr_code);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Saves only when request code 0 comes back and the first permission in the result was
        // granted.
        if (grantResults.length > 0 && requestCode == 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ScreenShotUtil.savePictureToNative(getContext(), iv_qr_code);
        }
    }

    View.OnClickListener imageShare = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Calls the callback set through setShareInterface, which must already be set.
            iShareClick.showPopup(new PersonalInfo());
        }
    };

    // 回调
    public void setShareInterface(IShareClick shareInterface) {
        this.iShareClick = shareInterface;
    }
}
