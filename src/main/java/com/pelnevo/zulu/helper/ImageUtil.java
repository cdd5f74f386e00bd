/*
 * Loads remote images into ImageViews through one shared instance: the two-argument overload uses
 * Picasso and the four-argument overload uses Glide. Both overloads catch and print any exception
 * instead of throwing. The class also builds Facebook Graph profile-picture URLs.
 */
package com.pelnevo.zulu.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnevo.zulu.R;
import com.pelnevo.zulu.base.MainApplication;
import com.squareup.picasso.Picasso;

public class ImageUtil {

    private static ImageUtil instance;
    private Picasso picasso;

    /**
     * Creates the instance lazily and, on every call, attaches a Picasso bound to the application
     * context if none is set yet.
     */
    public static ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        if (instance.picasso == null) {
            instance.picasso = Picasso.with(MainApplication.get());
        }
        return instance;
    }

    public Picasso getPicasso(){
        return picasso;
    }

    public void loadImage(String link , ImageView into) {
        try {
            picasso.load(link).placeholder(R.drawable.ic_action_gear).into(into);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(String link , ImageView into , int placeHolderBitmap , int errorBitmap) {
        try {
            if (link == null || into == null) return;
            Glide.with(MainApplication.get()).load(link).apply(new RequestOptions().placeholder(placeHolderBitmap).error(errorBitmap)).into(into);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFacebookProfileUrl(String facebook_id) {
        return "http://graph.facebook.com/" + facebook_id + "/picture?width=300";
    }
}
