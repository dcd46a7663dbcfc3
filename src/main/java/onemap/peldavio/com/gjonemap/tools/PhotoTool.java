/*
 * Takes a photo with the system camera or picks one from the gallery, once storage and camera
 * permissions are held, and returns the resulting file through PhotoCallBack. A camera shot is
 * written to a timestamped file under the Origin folder whose path is held in filePath. When the
 * result comes back, onResult or onActivityResult reads that path, clears it, and turns the image
 * upright from its EXIF orientation. It then stamps the coordinates and capture time on it,
 * overwrites the file and passes it to ImageTool.compressImage. Gallery picks skip all of that.
 * Permission refusals arrive only if the host forwards onRequestPermissionsResult here.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import tools.guojiao.com.gjtools.PermissionUtils;
import onemap.peldavio.com.gjonemap.Base.ActivityBase;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.DimenUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.callback.ImageCompressCallback;

/**
 * Registered as the result listener when the host is an ActivityBase; otherwise the host or
 * fragment must forward its results to onActivityResult.
 */
public class PhotoTool implements ActivityBase.OnActivityResultListener {

    public static final int CAMERA_RESULT = 100;
    public static final int PICTURE_RESULT = 110;

    public static final int PERMISSION_CODE = 1001;

    /**
     * Every entry must be granted before either the camera or the gallery is opened; one missing
     * permission triggers a request for all three.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,};


    private final Activity activity;
    /**
     * Stays null with the one-argument constructor, in which case processed photos are produced
     * but reported to nobody.
     */
    private PhotoCallBack photoCallBack;
    /**
     * Set just before the camera is launched and reset to empty by whichever result handler runs
     * first, so a later duplicate delivery finds it empty and stops.
     */
    private String filePath;

    /**
     * The activity given here is used later for preferences, dialogs, compression and the
     * FileProvider URI, even when a different host starts the capture.
     */
    public PhotoTool(Activity activity) {
        this.activity = activity;
    }

    public PhotoTool(Activity activity, PhotoCallBack photoCallBack) {
        this.activity = activity;
        this.photoCallBack = photoCallBack;
    }

    /**
     * 根据图片路径创建文件夹
     *
     * @param filePath 路径
     */
    public static void createFileDirectorys(String filePath) {
        // Walks each prefix of the path and creates it with mkdir, which makes only one level, so
        // parents exist before children. For "/a/b/", split gives "", "a", "b" (the trailing empty
        // piece is dropped), yielding "/", "//a", "//a/b"; File collapses the doubled separator.
        String[] pathArr = filePath.split("\\/");
        String absolutePath = "";
        for (int i = 0; i < pathArr.length; i++) {
            absolutePath = absolutePath + "/" + pathArr[i];
            File imageDirectory = new File(absolutePath);
            if (!imageDirectory.exists()) {
                imageDirectory.mkdir();
            }
        }

    }

    /**
     * 获取图片的方向参数
     *
     * @param path 图片路径
     * @return 图片的方向参数
     */
    public static int getBitmapDegree(String path) {
        // Returns 0 for normal orientation, for mirrored or transposed EXIF values, and when the
        // file cannot be read.
        int degree = 0;
        try {
            //从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            //获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * Both folder paths end with a separator, so the callers' extra "/" before the file name
     * yields a doubled separator, which File tolerates.
     */
    private String getFileCompressPath() {
        return FileUtils.getRootPath() + File.separator + PhoneUtils.getFolderName() + File.separator + "Picture" + File.separator + "Compress" + File.separator;
    }

    private String getFileOriginPath() {
        return FileUtils.getRootPath() + File.separator + PhoneUtils.getFolderName() + File.separator + "Picture" + File.separator + "Origin" + File.separator;
    }

    /**
     * 按照指定角度旋转Bitmap对象
     *
     * @param bitmap 原Bitmap对象
     * @param degree 旋转的角度
     * @return 旋转bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        Bitmap newBitmap = null;

        try {
            // With filtering on, the rotated copy gets the rotated bounds, so a 4000x3000 image
            // turned 90 degrees becomes 3000x4000.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true);
        } catch (OutOfMemoryError err) {

        }
        // If allocation failed, or createBitmap handed back the source itself (as it can for a
        // 0-degree identity matrix), the input is returned unrecycled; otherwise the input is
        // recycled and callers must use only the return value.
        if (newBitmap == null) {
            newBitmap = bitmap;
        }
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }

        return newBitmap;

    }

    /**
     * 拍照
     */
    public void takePhoto(Activity activity) {
        // Without all permissions the method only requests them; nothing relaunches the camera
        // after a grant, so the caller must invoke it again.
        boolean granted = PermissionUtils.hasPermissions(activity, permissions);
        if (!granted) {
            PermissionUtils.requestPermissions(activity, permissions, PERMISSION_CODE);
        } else {
            String suffix = "yyyyMMdd_HHmmss";
            String _s = DateUtils.formatNow(suffix);
            // Name is the formatted current time, an underscore, a random 0–999 and ".jpg", so two
            // shots in the same second rarely collide.
            String s = _s + "_" + new Random().nextInt(1000) + ".jpg";
            String ASCompressPath = getFileCompressPath();
            String dataPath = getFileOriginPath();
            //文件路径
            File fileUri = new File(dataPath + "/" + s);
            // The remembered path is what the result handler reopens; the camera app writes to it
            // through the output URI below.
            filePath = dataPath + "/" + s;

            Uri imageUri;

            //创建目录
            createFileDirectorys(dataPath);
            createFileDirectorys(ASCompressPath);

            //临时意图
            Intent fromFile = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //权限处理，7.0兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0解除Uri以File的方式传输
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The camera app needs read access to the content URI; the FileProvider authority
                // must match the one declared in the manifest or getUriForFile throws.
                fromFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //输出uri
                imageUri = FileProvider.getUriForFile(activity, "onemap.peldavio.com.gjonemap.fileprovider", fileUri);
            } else {
                //输出uri以老方法进行存储
                imageUri = Uri.fromFile(fileUri);
            }

            // With EXTRA_OUTPUT set, the full-size image goes to the file and the returned Intent
            // is not read for camera results.
            fromFile.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            if (activity instanceof ActivityBase) {
                ((ActivityBase) activity).startActivityForResultWithListener(fromFile, CAMERA_RESULT, this);
            } else {
                // A plain Activity host must call onActivityResult on this tool itself, or
                // filePath is never processed.
                activity.startActivityForResult(fromFile, CAMERA_RESULT);
            }

        }
    }

    /**
     * 拍照
     */
    public void takePhoto(ActivityBase activity) {
        boolean granted = PermissionUtils.hasPermissions(activity, permissions);
        if (!granted) {
            PermissionUtils.requestPermissions(activity, permissions, PERMISSION_CODE);
        } else {
            String suffix = "yyyyMMdd_HHmmss";
            String _s = DateUtils.formatNow(suffix);
            String s = _s + "_" + new Random().nextInt(1000) + ".jpg";
            String ASCompressPath = getFileCompressPath();
            String dataPath = getFileOriginPath();
            //文件路径
            File fileUri = new File(dataPath + "/" + s);
            filePath = dataPath + "/" + s;

            Uri imageUri;

            //创建目录
            createFileDirectorys(dataPath);
            createFileDirectorys(ASCompressPath);

            //临时意图
            Intent fromFile = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //权限处理，7.0兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0解除Uri以File的方式传输
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                fromFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //输出uri
                imageUri = FileProvider.getUriForFile(activity, "onemap.peldavio.com.gjonemap.fileprovider", fileUri);
            } else {
                //输出uri以老方法进行存储
                imageUri = Uri.fromFile(fileUri);
            }

            fromFile.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // The ActivityBase variant always routes the result to onResult through the listener
            // registration.
            activity.startActivityForResultWithListener(fromFile, CAMERA_RESULT, this);

        }
    }

    /**
     * 拍照
     */
    public void takePhoto(Fragment fragment) {
        boolean granted = PermissionUtils.hasPermissions(activity, permissions);
        if (!granted) {
            PermissionUtils.requestPermissions(activity, permissions, PERMISSION_CODE);
        } else {
            String suffix = "yyyyMMdd_HHmmss";
            String _s = DateUtils.formatNow(suffix);
            String s = _s + "_" + new Random().nextInt(1000) + ".jpg";
            String ASCompressPath = getFileCompressPath();
            String dataPath = getFileOriginPath();
            //文件路径
            File fileUri = new File(dataPath + "/" + s);
            filePath = dataPath + "/" + s;

            Uri imageUri;

            //创建目录
            createFileDirectorys(dataPath);
            createFileDirectorys(ASCompressPath);

            //临时意图
            Intent fromFile = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //权限处理，7.0兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0解除Uri以File的方式传输
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                fromFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //输出uri
                imageUri = FileProvider.getUriForFile(activity, "onemap.peldavio.com.gjonemap.fileprovider", fileUri);
            } else {
                //输出uri以老方法进行存储
                imageUri = Uri.fromFile(fileUri);
            }

            fromFile.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // The result lands in the fragment's onActivityResult, which has to forward it to this
            // tool's onActivityResult.
            fragment.startActivityForResult(fromFile, CAMERA_RESULT);

        }
    }

    /**
     * Only PERMISSION_CODE is handled, and it is shared by the camera and gallery requests, so the
     * dialog cannot tell which action was refused.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PERMISSION_CODE == requestCode) {
            boolean permission = true;
            //检测是否有权限未打开
            for (int grantResult : grantResults) {
                // An empty grantResults array, as when the request is interrupted, leaves
                // permission true and returns silently.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                    break;
                }
            }

            //权限全部打开则直接返回
            if (permission) {
                return;
            }

            // Reached when at least one permission was refused; the caller still has to retry the
            // action itself.
            RxDialogTool.initDialogSurePermission(activity, "请您先打开存储和拍照权限");
        }
    }

    /**
     * 打开图库
     */
    public void pickPhoto(ActivityBase activity) {
        // Same permission set as the camera, so gallery access also requires the camera grant.
        boolean granted = PermissionUtils.hasPermissions(activity, permissions);
        if (!granted) {
            PermissionUtils.requestPermissions(activity, permissions, PERMISSION_CODE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // If no installed app handles ACTION_PICK, nothing is launched and no message is
            // shown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResultWithListener(intent, PICTURE_RESULT, this);
            }
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_RESULT) {
            //相机
            // An ActivityBase host hands the shot to onResult and may forward it here as well: the first takes it.
            if (StringUtils.isEmpty(filePath)) {
                return;
            }

            // A cancelled shot clears filePath so a duplicate delivery is ignored as well.
            if (resultCode != Activity.RESULT_OK) {
                ToastUtils.showInfo("操作已取消");
                filePath = "";
                return;
            }

            File file = new File(filePath);
            // Cleared before any decoding, so an exception below still leaves the tool ready for
            // the next capture.
            filePath = "";

            LoggerUtils.logI("ActivityCollect", "照片大小：" + file.length());
            if (file.exists()) {
                double mLatitude = 0;
                double mLongitude = 0;

                //经纬度
                if (StringUtils.isEmpty(SpUtils.getString(activity, "mLatitude")) || StringUtils.isEmpty(SpUtils.getString(activity, "mLongitude"))) {

                } else {
                    // Both preference values must be present; otherwise the stamp shows 0.000000
                    // for each coordinate.
                    mLatitude = Double.parseDouble(SpUtils.getString(activity, "mLatitude"));
                    mLongitude = Double.parseDouble(SpUtils.getString(activity, "mLongitude"));
                }

                //矫正旋转
                int degree = getBitmapDegree(file.getPath());
                Bitmap rotateBitmap = DimenUtils.decodeFile(file);
                // Decoding comes after reading EXIF, because rotating here makes the saved pixels
                // upright and the orientation tag no longer applies to them.
                Bitmap bitmap = rotateBitmapByDegree(rotateBitmap, degree);

                // Box anchors 300 dp from the right edge: width 3000 at density 3 gives left =
                // 3000 - 900 = 2100, and the rectangle spans x 2040–2970, y 30–330 in raw pixels.
                float left = bitmap.getWidth() - DimenUtils.dp2px(300);
                float mLeftButtom = 150F;
                String UserPhone = "上报人手机号：" + SpUtils.getString(activity, "phone");
                String latlng = "经纬度：" + String.format("%.6f", mLongitude) + " , " + String.format("%.6f", mLatitude);
                String time = "拍摄时间：" + DateUtils.getNowTime();

                int textsize = DimenUtils.dp2px(18);

                // Drawing needs a mutable copy; the rotated bitmap itself is left untouched.
                Bitmap bitmapMarker = bitmap.copy(bitmap.getConfig(), true);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Canvas canvas = new Canvas(bitmapMarker);
                paint.setColor(Color.parseColor("#351616"));
                // Replaces the colour set on the previous line with the same RGB at alpha 163 of
                // 255, about 64% opaque.
                paint.setARGB(163, 53, 22, 22);
                canvas.drawRect(left - 60, 30, bitmap.getWidth() - 30, 330, paint);
                bitmapMarker = DimenUtils.drawText(bitmapMarker, latlng, textsize, Color.parseColor("#FFFFFF"), 255, left, mLeftButtom);
                // Second line sits 30 dp below the first baseline, e.g. 150 + 90 = 240 at density
                // 3.
                mLeftButtom += DimenUtils.dp2px(30);
                bitmapMarker = DimenUtils.drawText(bitmapMarker, time, textsize, Color.parseColor("#FFFFFF"), 255, left, mLeftButtom);

                // The stamped image replaces the original file, so compression below reads the
                // stamped version.
                DimenUtils.saveBitmap(bitmapMarker, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG);

                // Only onSuccess reaches photoCallBack; a failed compression reports nothing to
                // the caller.
                ImageTool.compressImage(activity, mLongitude, mLatitude, file, new ImageCompressCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (photoCallBack != null) {
                            photoCallBack.onPhotoCallBack(file);
                        }
                    }

                    @Override
                    public void onError(File file) {

                    }
                });

            } else {
                ToastUtils.showInfo("未获取到照片");
            }

        } else if (requestCode == PICTURE_RESULT) {

            //相册
            if (resultCode != Activity.RESULT_OK) {
                // Gallery results are not tied to filePath, so a duplicate delivery of a pick
                // would reach the callback twice.
                ToastUtils.showInfo("操作已取消");
                return;
            }

            // data is read only after RESULT_OK.
            Uri imageUri = data.getData();

            if (imageUri == null) {
                ToastUtils.showError("图片选择出错了.");
                return;
            }

            // Picked images are passed on as-is, with no rotation, stamp or compression.
            File file1 = FileUtils.getFileFromUri(activity, imageUri);
            if (photoCallBack != null) {
                photoCallBack.onPhotoCallBack(file1);
            }
        }

    }

    /**
     * Entry point for hosts that forward results by hand; it handles camera results only, so
     * gallery picks must come through onResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_RESULT) {
            //相机
            // An ActivityBase host hands the shot to onResult and may forward it here as well: the first takes it.
            if (StringUtils.isEmpty(filePath)) {
                return;
            }

            // Same cancel handling as onResult: the path is cleared so a second delivery stops at
            // the empty check.
            if (resultCode != Activity.RESULT_OK) {
                ToastUtils.showInfo("操作已取消");
                filePath = "";
                return;
            }

            File file = new File(filePath);
            filePath = "";

            LoggerUtils.logI("ActivityCollect", "照片大小：" + file.length());

            if (file.exists()) {
                double mLatitude = 0;
                double mLongitude = 0;

                //经纬度
                if (StringUtils.isEmpty(SpUtils.getString(activity, "mLatitude")) || StringUtils.isEmpty(SpUtils.getString(activity, "mLongitude"))) {

                } else {
                    mLatitude = Double.parseDouble(SpUtils.getString(activity, "mLatitude"));
                    mLongitude = Double.parseDouble(SpUtils.getString(activity, "mLongitude"));
                }

                //矫正旋转
                int degree = getBitmapDegree(file.getPath());
                Bitmap rotateBitmap = DimenUtils.decodeFile(file);
                Bitmap bitmap = rotateBitmapByDegree(rotateBitmap, degree);

                //添加经纬度
                //判断其中一个是否为空
                if (mLatitude == 0 || mLongitude == 0) {
                    if (GpsUtils.getInstance().hasGps()) {
                        mLongitude = Double.parseDouble(GpsUtils.getInstance().lng);
                        mLatitude = Double.parseDouble(GpsUtils.getInstance().lat);
                    }
                }

                // Overlay geometry and text are the same as in onResult; a change to the stamp
                // must be made in both places.
                float left = bitmap.getWidth() - DimenUtils.dp2px(300);
                float mLeftButtom = 150F;
                String UserPhone = "上报人手机号：" + SpUtils.getString(activity, "phone");
                String latlng = "经纬度：" + String.format("%.6f", mLongitude) + " , " + String.format("%.6f", mLatitude);
                String time = "拍摄时间：" + DateUtils.getNowTime();

                int textsize = DimenUtils.dp2px(18);

                Bitmap bitmapMarker = bitmap.copy(bitmap.getConfig(), true);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Canvas canvas = new Canvas(bitmapMarker);
                paint.setColor(Color.parseColor("#351616"));
                paint.setARGB(163, 53, 22, 22);
                canvas.drawRect(left - 60, 30, bitmap.getWidth() - 30, 330, paint);
                bitmapMarker = DimenUtils.drawText(bitmapMarker, latlng, textsize, Color.parseColor("#FFFFFF"), 255, left, mLeftButtom);
                mLeftButtom += DimenUtils.dp2px(30);
                bitmapMarker = DimenUtils.drawText(bitmapMarker, time, textsize, Color.parseColor("#FFFFFF"), 255, left, mLeftButtom);

                // Overwrites the original capture before compression.
                DimenUtils.saveBitmap(bitmapMarker, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG);

                ImageTool.compressImage(activity, mLongitude, mLatitude, file, new ImageCompressCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Receives the file produced by compressImage, which may differ from the
                        // captured one.
                        if (photoCallBack != null) {
                            photoCallBack.onPhotoCallBack(file);
                        }
                    }

                    @Override
                    public void onError(File file) {

                    }
                });


            } else {
                // Reached when the camera reported success but wrote no file at the remembered
                // path.
                ToastUtils.showInfo("未获取到照片");
            }

        }
    }

    /**
     * Implemented by callers to receive the final file: the compressed camera image or the gallery
     * pick.
     */
    public interface PhotoCallBack {

        void onPhotoCallBack(File file);
    }

}
