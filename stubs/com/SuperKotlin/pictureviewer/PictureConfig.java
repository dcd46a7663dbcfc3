// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer): what ImagePagerActivity shows.
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig implements Serializable {
    final ArrayList<String> listData;
    final int position;
    final String downloadPath;
    final boolean isShowNumber;
    final boolean needDownload;
    final int placeHolder;

    private PictureConfig(Builder builder) {
        this.listData = builder.listData;
        this.position = builder.position;
        this.downloadPath = builder.downloadPath;
        this.isShowNumber = builder.isShowNumber;
        this.needDownload = builder.needDownload;
        this.placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath;
        private boolean isShowNumber = true;
        private boolean needDownload;
        private int placeHolder;

        /** The images: URLs or file paths. */
        public Builder setListData(List<String> listData) {
            this.listData = listData == null ? new ArrayList<String>() : new ArrayList<>(listData);
            return this;
        }

        /** The image shown first. */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** The folder a downloaded image is saved in. */
        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /** Show "n/total" above the image. */
        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        /** Show a button that saves the current image. */
        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        /** Drawable shown while an image loads. */
        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
