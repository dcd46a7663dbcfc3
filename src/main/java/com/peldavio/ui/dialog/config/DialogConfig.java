/*
 * Collects text, color, icon, cancel and timer settings for a dialog through a fluent Builder and
 * freezes them into a DialogConfig whose public fields the dialog code reads directly. Callers
 * chain setters on one Builder and then call build(), which hands the builder to the constructor;
 * the constructor copies every builder field into the matching public field.
 */
package com.peldavio.ui.dialog.config;

import android.text.SpannableString;

import java.io.Serializable;

public class DialogConfig {

    /**
     * Plain-text body; the styled body is held separately in contents, and both are copied as
     * given with no rule here choosing between them.
     */
    public String content;
    public SpannableString contents;
    public String toast;
    public String sure;
    public String cancel;
    public String toastColor;
    public String title;
    public String hint;
    public String hintColor;
    public String contentColor;
    public String titleColor;
    public String sureColor;
    public String cancelColor;

    /**
     * Defaults to true because the Builder constructor sets it; every other field starts at Java's
     * default of null, false or 0 unless a setter is called.
     */
    public boolean cancelable;
    public boolean cancelableType;
    public boolean isTimes;

    /**
     * times and isTimes are set by separate setters, so either can be set without the other and
     * nothing in this class checks that they agree.
     */
    public int times;
    public int iconId;

    /**
     * Values are copied when the config is built, so later builder setter calls leave this config
     * unchanged, though the SpannableString and String references are shared rather than cloned.
     */
    public DialogConfig(Builder builder) {
        title = builder.mTitle;
        titleColor = builder.mTitleColor;
        contents = builder.mContents;
        content=builder.mContent;
        contentColor=builder.mContentColor;
        toast = builder.mToast;
        toastColor = builder.mToastColor;
        hint=builder.mHint;
        hintColor=builder.mHintColor;
        sure=builder.mSure;
        sureColor=builder.mSureColor;
        cancel=builder.mCancel;
        cancelColor=builder.mCancelColor;
        cancelable = builder.mCancelable;
        cancelableType = builder.mCancelableType;
        isTimes = builder.mIsTimes;
        times=builder.mTimes;
        iconId=builder.mIconId;
    }

    public static class Builder implements Serializable {
        protected int mIconId;
        protected int mTimes;
        protected String mContent;
        protected String mTitle;
        protected String mContentColor;
        protected String mTitleColor;
        protected SpannableString mContents;
        protected String mToast;
        protected String mToastColor;
        protected String mHint;
        protected String mHintColor;
        protected String mSure;
        protected String mSureColor;
        protected String mCancel;
        protected String mCancelColor;
        protected boolean mCancelable;
        protected boolean mCancelableType;
        protected boolean mIsTimes;

        /**
         * Only the cancelable flag gets a non-default start value, so a config built with no
         * setters is cancelable and has every text and color null.
         */
        public Builder() {
            mCancelable = true;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Despite its parameter name, this stores the title color, not the title text.
         */
        public Builder setTitleColor(String title) {
            mTitleColor = title;
            return this;
        }

        public Builder setContents(SpannableString contents) {
            mContents = contents;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setContentColor(String color) {
            mContentColor = color;
            return this;
        }

        public Builder setToast(String toast) {
            mToast = toast;
            return this;
        }

        public Builder setToastColor(String color) {
            mToastColor = color;
            return this;
        }

        public Builder setSure(String sure){
            mSure=sure;
            return this;
        }

        public Builder setSureColor(String color){
            mSureColor=color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCancelableType(boolean cancelableType) {
            mCancelableType = cancelableType;
            return this;
        }

        public Builder setCancel(String cancel){
            mCancel=cancel;
            return this;
        }
        public Builder setCancelColor(String color){
            mCancelColor=color;
            return this;
        }
        public Builder setHint(String hint){
            mHint=hint;
            return this;
        }
        public Builder setHintColor(String hint){
            mHintColor=hint;
            return this;
        }

        public Builder setTime(int times) {
            mTimes = times;
            return this;
        }

        public Builder setIsTime(boolean is) {
            mIsTimes = is;
            return this;
        }

        public Builder setIcon(int id){
            mIconId=id;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs, and later setter calls affect only configs built afterwards.
         */
        public DialogConfig build() {
            return new DialogConfig(this);
        }
    }
}
