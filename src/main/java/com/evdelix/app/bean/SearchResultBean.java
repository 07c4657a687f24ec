/*
 * Represents one search hit that an Android list can show in several layouts and that can be
 * passed between components as a Parcelable. Nine values are written to and read from a Parcel in
 * one fixed order. The multi-type adapter calls getItemType, which maps the text moduleType to one
 * of five view-type constants. The only declared constructor reads from a Parcel, so the class has
 * no no-argument constructor.
 */
package com.evdelix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchResultBean implements Parcelable,MultiItemEntity {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering a field, or
     * adding one on only one side, shifts every later value into the wrong field.
     */
    protected SearchResultBean(Parcel in) {
        keyWord = in.readString();
        moduleType = in.readString();
        moudleDesc = in.readString();
        publishName = in.readString();
        publishPhoto = in.readString();
        title = in.readString();
        time = in.readString();
        imageContents = in.createStringArray();
        skipUrl = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates the array and leaves
     * each slot null.
     */
    public static final Creator<SearchResultBean> CREATOR = new Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel in) {
            return new SearchResultBean(in);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };

    /**
     * Writes the nine values in the same order the Parcel constructor reads them. The string array
     * goes through writeStringArray, matching createStringArray on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyWord);
        dest.writeString(moduleType);
        dest.writeString(moudleDesc);
        dest.writeString(publishName);
        dest.writeString(publishPhoto);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeStringArray(imageContents);
        dest.writeString(skipUrl);
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * View-type codes returned by getItemType; GOODS shares the value 0 with the fallback case.
     */
    public static final int GOODS = 0;
    public static final int JOB = 1;
    public static final int PARTNER = 2;
    public static final int NATIVE = 3;
    public static final int VIDEO = 4;

    private String keyWord;
    private String moduleType;
    private String moudleDesc;
    private String publishName;
    private String publishPhoto;
    private String title;
    private String time;
    private String[] imageContents;
    private String skipUrl;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getModuleType() {
        return moduleType;
    }

    /**
     * Sets moduleType, which drives getItemType, although the method name drops the Type suffix.
     */
    public void setModule(String module) {
        this.moduleType = module;
    }

    public String getMoudleDesc() {
        return moudleDesc;
    }

    public void setMoudleDesc(String moudleDesc) {
        this.moudleDesc = moudleDesc;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getPublishPhoto() {
        return publishPhoto;
    }

    public void setPublishPhoto(String publishPhoto) {
        this.publishPhoto = publishPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time =time;
    }

    public String[] getImageContents() {
        return imageContents;
    }

    public void setImageContents(String[] imageContents) {
        this.imageContents = imageContents;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
    /**
     * Not written to the Parcel; getItemType recomputes it from moduleType on every call.
     */
    private int itemType;
    @Override
    public int getItemType() {
        // Maps codes by string equality. For example, moduleType "7" gives PARTNER (2) and "14"
        // gives NATIVE (3). A null code, or any code not listed such as "1", falls through to 0,
        // the same value "4" gives for GOODS.
        if ("3".equals(moduleType)){
            itemType = JOB;
        }else if ("4".equals(moduleType)){
            itemType = GOODS;
        }else if ("5".equals(moduleType)){
            itemType = VIDEO;
        }else if ("7".equals(moduleType)){
            itemType = PARTNER;
        }else if ("14".equals(moduleType)){
            itemType = NATIVE;
        }else {
            itemType = 0;
        }
        return itemType;
    }


}
