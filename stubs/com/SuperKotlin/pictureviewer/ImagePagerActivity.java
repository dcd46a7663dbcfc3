// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer): full-screen pager over images, with page number and download.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImagePagerActivity extends Activity {
    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;
    private ViewPager pager;
    private TextView numberText;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new PictureConfig.Builder().build();
        }
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new ImageAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        numberText = new TextView(this);
        numberText.setTextColor(Color.WHITE);
        numberText.setTextSize(16);
        numberText.setPadding(pad, pad, pad, pad);
        numberText.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        root.addView(numberText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        TextView download = new TextView(this);
        download.setText("下载");
        download.setTextColor(Color.WHITE);
        download.setPadding(pad, pad, pad, pad);
        download.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCurrent();
            }
        });
        root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        int start = Math.max(0, Math.min(config.position, config.listData.size() - 1));
        pager.setCurrentItem(start, false);
        showNumber(start);
    }

    private void showNumber(int position) {
        numberText.setText((position + 1) + "/" + config.listData.size());
    }

    /** Saves the shown image in the download folder, on a worker thread. */
    private void downloadCurrent() {
        if (config.listData.isEmpty()) {
            return;
        }
        final String source = config.listData.get(pager.getCurrentItem());
        final File folder = new File(config.downloadPath == null
                ? getExternalFilesDir(null) + "/download" : config.downloadPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = source.substring(source.lastIndexOf('/') + 1);
                int query = name.indexOf('?');
                if (query >= 0) {
                    name = name.substring(0, query);
                }
                if (name.isEmpty()) {
                    name = "image_" + System.currentTimeMillis() + ".jpg";
                }
                final File target = new File(folder, name);
                boolean saved;
                try {
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    copy(source, target);
                    saved = true;
                } catch (IOException e) {
                    saved = false;
                }
                final boolean ok = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagePagerActivity.this,
                                ok ? "图片已保存至" + target.getAbsolutePath() : "图片保存失败",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "ImagePagerDownload").start();
    }

    private static void copy(String source, File target) throws IOException {
        HttpURLConnection connection = null;
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + code);
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source.startsWith("file://") ? source.substring(7) : source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePagerActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            RequestOptions options = new RequestOptions();
            if (config.placeHolder != 0) {
                options = options.placeholder(config.placeHolder).error(config.placeHolder);
            }
            Glide.with(ImagePagerActivity.this).load(config.listData.get(position)).apply(options).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
